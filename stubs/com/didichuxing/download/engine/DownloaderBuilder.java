// Stand-in for the download engine's builder (outside code).
package com.didichuxing.download.engine;

import android.content.Context;

import com.didichuxing.download.engine.task.StorageHelper;

public class DownloaderBuilder {
    public DownloaderBuilder(Context context) {
        StorageHelper.getInstance().init(context.getApplicationContext());
    }

    public Downloader build() {
        return new Downloader();
    }
}
