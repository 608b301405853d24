// Stand-in for the download engine's task (outside code): what to fetch and whom to tell.
package com.didichuxing.download.engine.task;

public class DownloadTask {
    public final String url;
    public final String md5;
    public final int progressInterval;
    public final DownloadCallback callback;

    private DownloadTask(Builder b) {
        url = b.url;
        md5 = b.md5;
        progressInterval = b.progressInterval;
        callback = b.callback;
    }

    public static class Builder {
        private String url;
        private String md5;
        private int progressInterval;
        private DownloadCallback callback;

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setMd5(String md5) {
            this.md5 = md5;
            return this;
        }

        /** Least time in ms between two progress reports. */
        public Builder setProgressInterval(int progressInterval) {
            this.progressInterval = progressInterval;
            return this;
        }

        public Builder setCallback(DownloadCallback callback) {
            this.callback = callback;
            return this;
        }

        public DownloadTask build() {
            return new DownloadTask(this);
        }
    }
}
