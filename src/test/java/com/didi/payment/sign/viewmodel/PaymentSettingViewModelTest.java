/*
 * Checks that PaymentSettingViewModel.queryBankCard sends nothing while tokenLiveData is empty.
 * Once a token is set, it is expected to fetch the card list from a BackendStub and post it to
 * bankCardLiveData.
 */
package com.didi.payment.sign.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.didi.payment.sign.server.bean.BankCardInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stub.backend.BackendStub;

@RunWith(RobolectricTestRunner.class)
public class PaymentSettingViewModelTest {

    @Test
    public void queriesBankCardsOnlyWithAToken() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BackendStub server = BackendStub.start(app);
        // Removing the recorded request key first means its absence below shows that no query_list
        // request reached the stub, rather than reflecting an earlier run.
        server.store.remove("pay.request.query_list");
        PaymentSettingViewModel vm = new PaymentSettingViewModel(app);
        vm.queryBankCard();
        // A fixed wait plus one looper idle gives a request time to arrive before the check that
        // none did.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(server.store.containsKey("pay.request.query_list"));
        assertNull(vm.bankCardLiveData.getValue());

        // The stub answers with these card categories; the loop below then polls up to 1000 times,
        // 10 ms apart, until the LiveData is set.
        server.store.put("pay.cards", List.of("credit"));
        vm.tokenLiveData.setValue("tk");
        vm.queryBankCard();
        for (int i = 0; i < 1000 && vm.bankCardLiveData.getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        BankCardInfo info = vm.bankCardLiveData.getValue();
        assertEquals("credit", info.cards.get(0).cardCategory);
        assertFalse(info.cards.get(0).autopay);
        // Removed so the card list is not left in the stub's store.
        server.store.remove("pay.cards");
    }
}
