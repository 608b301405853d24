// Stand-in for the download engine's storage helper (outside code): where downloads and apks go.
package com.didichuxing.download.engine.task;

import android.content.Context;

import java.io.File;

public class StorageHelper {
    private static final StorageHelper INSTANCE = new StorageHelper();
    private File dir;

    public static StorageHelper getInstance() {
        return INSTANCE;
    }

    /** Set by DownloaderBuilder; the download folder under the app's files. */
    public void init(Context context) {
        dir = new File(context.getFilesDir(), "download");
        dir.mkdirs();
    }

    public File getDownloadFile(String name) {
        return dir == null ? null : new File(dir, name);
    }

    /** The apk file for a version name ("" for the plain upgrade apk); null before init. */
    public File getApkFile(String version) {
        return getDownloadFile("upgrade" + version + ".apk");
    }
}
