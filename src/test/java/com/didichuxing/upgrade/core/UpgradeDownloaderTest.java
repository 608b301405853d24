/*
 * Runs UpgradeDownloader against a loopback HTTP server that serves a 300,000-byte apk and, once
 * built, a patch made with bsdiff. Every listener callback is recorded as a string. download()
 * builds the config, starts the download and polls the main looper until the awaited callback
 * appears. The first test checks progress, the md5, the install intent and rebuilding the apk from
 * a patch. The second checks an md5 mismatch, a 404 and a cancel in mid-download. The apk, patch
 * and latch fields are shared between the server thread and the test.
 */
package com.didichuxing.upgrade.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.didichuxing.upgrade.model.DownloadConfig;
import com.sun.net.httpserver.HttpServer;

import io.sigpipe.jbsdiff.Diff;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class UpgradeDownloaderTest {
    /**
     * Starts as all zeros; tests change bytes before downloading, and the handler reads the array
     * at request time, so those changes reach the download.
     */
    private final byte[] apk = new byte[300_000];
    private final List<String> events = new CopyOnWriteArrayList<>();
    /**
     * Holds slow.apk after its first 100,000 bytes until counted down; stop() counts it down too,
     * so no handler is left waiting.
     */
    private final CountDownLatch release = new CountDownLatch(1);
    private final HttpServer server = serve();
    private File received;
    private byte[] patch;
    private String patchMd5;
    /** Records each callback as "name firstArg". */
    private final UpgradeListener listener = (UpgradeListener) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[]{UpgradeListener.class}, (p, m, a) -> {
                if (a != null && a[0] instanceof File) received = (File) a[0];
                // For example, onProgress(50) records "onProgress 50", and a call with no
                // arguments records just the method name.
                events.add(m.getName() + (a == null ? "" : " " + a[0]));
                return null;
            });

    /** Serves the patch under *.patch, the apk under any *.apk path (after a latch for slow.apk), 404 otherwise. */
    private HttpServer serve() {
        try {
            // Port 0 lets the system pick a free port, which download() reads back through
            // getAddress.
            HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            s.createContext("/", exchange -> {
                String path = exchange.getRequestURI().getPath();
                if (path.endsWith(".patch")) {
                    // The handler uses patch.length, so patch must be set before any .patch
                    // request.
                    exchange.sendResponseHeaders(200, patch.length);
                    exchange.getResponseBody().write(patch);
                    exchange.close();
                    return;
                }
                // Paths ending in .apk get 200 and any other path gets 404, each followed by the
                // same apk body.
                exchange.sendResponseHeaders(path.endsWith(".apk") ? 200 : 404, apk.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    // The body is sent in two writes, so slow.apk can pause after the first
                    // 100,000 bytes, by which time progress has been reported.
                    out.write(apk, 0, 100_000);
                    out.flush();
                    if (path.endsWith("slow.apk")) release.await();
                    out.write(apk, 100_000, apk.length - 100_000);
                } catch (Exception ignored) {
                }
            });
            s.start();
            return s;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @After
    public void stop() {
        release.countDown();
        server.stop(0);
    }

    private void download(String name, String md5, String awaited) throws InterruptedException {
        DownloadConfig config = new DownloadConfig();
        config.url = "http://127.0.0.1:" + server.getAddress().getPort() + "/" + name;
        config.apkMd5 = md5;
        config.patchMd5 = patchMd5;
        // With no patch md5 the config asks for a full update; the second half of the first test
        // sets patchMd5 to take the patch route.
        config.fullUpdate = patchMd5 == null;
        UpgradeDownloader.getInstance().download(RuntimeEnvironment.getApplication(), config, listener);
        // Up to 1000 rounds of idle plus a 10 ms sleep, about 10 s, waiting for any event that
        // starts with awaited. It returns without failing on timeout, so only the assertions that
        // follow catch a missing event.
        for (int i = 0; i < 1000 && events.stream().noneMatch(e -> e.startsWith(awaited)); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static String md5(byte[] bytes) throws Exception {
        // %032x zero-pads the digest to 32 lowercase hex digits, the usual text form of an md5.
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
    }

    @Test
    public void downloadsFullOrPatchedChecksMd5AndInstalls() throws Exception {
        // One nonzero byte makes the served content differ from an all-zero array.
        apk[12345] = 7;
        download("app.apk", md5(apk), "onSuccess");
        assertEquals("onStart", events.get(0));
        int last = 0;
        // Each event between onStart and onDownloadComplete must be onProgress, with values that
        // rise strictly and end at 100.
        for (String e : events.subList(1, events.indexOf("onDownloadComplete"))) {
            int progress = Integer.parseInt(e.substring("onProgress ".length()));
            assertTrue(progress > last);
            last = progress;
        }
        assertEquals(100, last);
        // The two events before the final one are onDownloadComplete and onPatchStart, so a full
        // download also passes through the patch-start step.
        assertEquals(List.of("onDownloadComplete", "onPatchStart"), events.subList(events.size() - 3, events.size() - 1));
        assertArrayEquals(apk, Files.readAllBytes(received.toPath()));
        // On success an install intent is started with the apk MIME type, and its data URI comes
        // from the upgrade file provider.
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.peltelin.huanghexing.driver.mas.upgrade.fileProvider", install.getData().getAuthority());

        // A patch upgrade: the installed apk with the downloaded patch gives the new apk.
        byte[] installed = new byte[apk.length];
        // Seeded, so the installed bytes are the same on each run; the new apk differs from them
        // in a single byte.
        new Random(1).nextBytes(installed);
        System.arraycopy(installed, 0, apk, 0, apk.length);
        apk[777] ^= 9;
        File source = File.createTempFile("installed", ".apk");
        Files.write(source.toPath(), installed);
        // Pointing sourceDir at the temp file makes it the installed apk that the patch is applied
        // to.
        RuntimeEnvironment.getApplication().getApplicationInfo().sourceDir = source.getPath();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The patch turns the installed bytes into the new apk; served as app.patch, it must come
        // out equal to apk byte for byte.
        Diff.diff(installed, apk, out);
        patch = out.toByteArray();
        patchMd5 = md5(patch);
        events.clear();
        download("app.patch", md5(apk), "onSuccess");
        assertArrayEquals(apk, Files.readAllBytes(received.toPath()));
    }

    @Test
    public void wrongMd5AndMissingFileEndInErrorsAndCancelStops() throws Exception {
        // A bad md5 on a full download ends in onPatchError with 7 as its first argument.
        download("app.apk", "0123", "onPatchError");
        assertTrue(events.contains("onPatchError 7"));
        // "missing" has no .apk suffix, so the server answers 404, which is reported as onError
        // 404.
        download("missing", "0123", "onError");
        assertTrue(events.contains("onError 404"));

        events.clear();
        // Returns at the first onProgress while the server holds back the rest. Then it cancels
        // and releases the latch, and the sleep and idle give any late callbacks time to run; none
        // may be onDownloadComplete.
        download("slow.apk", "0123", "onProgress");
        UpgradeDownloader.getInstance().cancel();
        release.countDown();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(events.contains("onDownloadComplete"));
    }
}
