package com.didichuxing.upgrade.model;

/** What to download: the package URL, the md5 of the full apk and of a patch, and the size. */
public class DownloadConfig {
    public String url;
    public String apkMd5;
    public String patchMd5;
    public boolean fullUpdate;
    public long fileSize;
}
