/*
 * Checks how ParamsManager puts providers into the holders and how its singleton lives in
 * InstanceCache. A registered ParamProvider is wrapped so that the common params carry its token
 * under the key token beside its own entries. Registering null still yields a provider whose map
 * holds only an empty token. Header providers are stored exactly as given, and dropping the cache
 * entry makes getInstance build a new manager.
 */
package com.kf.universal.base.params;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.content.Context;

import com.kf.universal.base.holder.CommonParamsHolder;
import com.kf.universal.base.holder.HeaderParamsHolder;
import com.kf.universal.base.params.provider.HeaderProvider;
import com.kf.universal.base.params.provider.ParamProvider;
import com.kf.universal.base.cache.InstanceCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ParamsManagerTest {

    @Test
    public void registersParamsWithTokenAndHeaders() {
        Context context = RuntimeEnvironment.getApplication();
        ParamsManager manager = ParamsManager.getInstance();
        manager.registerParams(new ParamProvider() {
            public String getToken(Context c) { return "tk"; }
            public HashMap<String, Object> getParams(Context c) {
                HashMap<String, Object> p = new HashMap<>();
                p.put("city", 5);
                return p;
            }
        });
        // Map.of equality needs exactly the keys token and city, so the wrapper adds no other
        // entries.
        assertEquals(Map.of("token", "tk", "city", 5), CommonParamsHolder.getParamProvider().getParams(context));
        manager.registerParams(null);
        // A null registration does not leave the holder empty: it still returns a provider, and
        // that provider gives only an empty token.
        assertEquals(Map.of("token", ""), CommonParamsHolder.getParamProvider().getParams(context));

        HeaderProvider headers = HashMap::new;
        manager.registerHeaders(headers);
        assertSame(headers, HeaderParamsHolder.getHeaderProvider());

        // getInstance stores the manager in InstanceCache under its class, so removing that entry
        // forces the next call to build a fresh instance.
        assertSame(manager, InstanceCache.getInstance(ParamsManager.class));
        InstanceCache.remove(ParamsManager.class);
        assertNotSame(manager, ParamsManager.getInstance());
    }
}
