// Stand-in for the download engine (outside code): fetches a URL into a file on a worker thread,
// reporting progress in percent; stop() ends it without further callbacks.
package com.didichuxing.download.engine;

import com.didichuxing.download.engine.task.DownloadCallback;
import com.didichuxing.download.engine.task.DownloadTask;
import com.didichuxing.download.engine.task.StorageHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Downloader {
    private volatile boolean stopped;

    public void download(final DownloadTask task) {
        stopped = false;
        new Thread(() -> run(task), "download-engine").start();
    }

    public void stop() {
        stopped = true;
    }

    private void run(DownloadTask task) {
        DownloadCallback cb = task.callback;
        int code = -1;
        try {
            cb.onStart();
            HttpURLConnection conn = (HttpURLConnection) new URL(task.url).openConnection();
            code = conn.getResponseCode();
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code);
            }
            String name = task.md5 != null && !task.md5.isEmpty() ? task.md5 : Integer.toHexString(task.url.hashCode());
            File file = StorageHelper.getInstance().getDownloadFile(name + ".tmp");
            long total = conn.getContentLengthLong();
            long done = 0;
            long lastReport = 0;
            byte[] buf = new byte[8192];
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                for (int n; (n = in.read(buf)) > 0; ) {
                    if (stopped) {
                        return;
                    }
                    out.write(buf, 0, n);
                    done += n;
                    long now = System.currentTimeMillis();
                    if (total > 0 && now - lastReport >= task.progressInterval) {
                        lastReport = now;
                        cb.onProgress((int) (done * 100 / total));
                    }
                }
            }
            if (stopped) {
                return;
            }
            cb.onProgress(100);
            cb.onSuccess(file);
        } catch (IOException | RuntimeException e) {
            if (!stopped) {
                cb.onError(e, code);
            }
        }
    }
}
