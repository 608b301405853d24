// Stand-in for the download engine's task callback (outside code); called on the download thread.
package com.didichuxing.download.engine.task;

import java.io.File;

public interface DownloadCallback {
    void onStart();

    void onProgress(int progress);

    void onError(Throwable throwable, int code);

    void onSuccess(File file);
}
