/*
 * Singleton giving the log folder paths: a "log" folder in the app's internal files directory and
 * another in its cache directory.
 */
package com.didi.sdk.business.api;

import java.io.File;

public final class DirectoryService {
    private static final DirectoryService INSTANCE = new DirectoryService();

    private DirectoryService() {
    }

    public static DirectoryService getInstance() {
        return INSTANCE;
    }

    /**
     * Returns the path only; the folder is not created here.
     */
    public File getLogDir() {
        return new File(ContextProviderService.getInstance().getAppContext().getFilesDir(), "log");
    }

    public File getExtraLogDir() {
        return new File(ContextProviderService.getInstance().getAppContext().getCacheDir(), "log");
    }
}
