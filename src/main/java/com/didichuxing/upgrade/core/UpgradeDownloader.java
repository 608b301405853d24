/*
 * Runs app-update downloads through one shared instance and turns the result into an installable
 * package. download builds an engine task for the configured url and md5. The engine callbacks and
 * the post-download checks never call the listener directly: they post Message codes to a
 * main-looper Handler, which updates the downloading flag, calls the listener and starts
 * installation once a package is ready. For a full update the downloaded file is the package.
 * Otherwise the download is a patch, merged with the installed apk, checked by md5 and then
 * renamed into place.
 */
package com.didichuxing.upgrade.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.didichuxing.download.engine.task.StorageHelper;
import com.didichuxing.download.engine.task.DownloadTask;
import com.didichuxing.upgrade.util.UpgradeLogger;
import com.didichuxing.upgrade.util.SpaceUtils;

import java.io.File;

import io.sigpipe.jbsdiff.ui.FileUI;

/**
 * 主要工作  1.  创建 下载 任务
 *          2.  添加 回调 监听 ，通过 handle 回调到 主线程
 */

public class UpgradeDownloader {
    private static final String TAG = "UpgradeSDK_DownLoad";

    /**
     * These stage codes continue after the download codes 1 to 4, so both sets can share the one
     * Handler switch.
     */
    private static final int MSG_PATCH_START = 5;//开始文件校验
    private static final int MSG_PATCH_ERROR = 6;//校验或处理失败
    private static final int MSG_APK_READY = 7;//安装包就绪

    //======  下载回调 ==============================
    private static final int MSG_START = 1;//下载开始
    private static final int MSG_PROGRESS = 2;//下载进度
    private static final int MSG_DOWNLOAD_SUCCESS = 3;//下载成功
    private static final int MSG_DOWNLOAD_ERROR = 4;//下载失败

    /**
     * Rebuilt on each download call, so cancel stops whichever engine was built last.
     */
    private com.didichuxing.download.engine.Downloader downloader;
    /**
     * Only the main-thread Handler writes this: MSG_START or any progress sets it to true, and a
     * download success or error sets it to false. The patch stages leave it unchanged.
     */
    private boolean downloading = false;//是否 正在启动下载任务标志

    private UpgradeListener listener;
    private Context context;

    // 单任务处理
    private static UpgradeDownloader instance;

    /**
     * The check outside the lock skips locking once the instance exists. The check inside the lock
     * stops two threads that both saw null from creating two instances.
     */
    public static UpgradeDownloader getInstance() {
        if (instance == null) {
            synchronized (UpgradeDownloader.class) {
                if (instance == null) {
                    instance = new UpgradeDownloader();
                }
            }
        }
        return instance;
    }

    private UpgradeDownloader() {
    }

    public boolean isDownloading() {
        return downloading;
    }

    /**
     * context and listener are stored on the shared instance and replaced by each call, so the
     * Handler reports every later message to the most recent listener.
     */
    public void download(final Context context, final com.didichuxing.upgrade.model.DownloadConfig config, final UpgradeListener listener) {
        this.context = context;
        this.listener = listener;

        downloader = new com.didichuxing.download.engine.DownloaderBuilder(context).build();

        // 只上报递增的进度
        final int[] lastProgress = {0};
        final DownloadTask task = new DownloadTask.Builder()
                .setCallback(new com.didichuxing.download.engine.task.DownloadCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onProgress(int progress) {
                        // lastProgress is a one-element array so the anonymous callback can update
                        // a captured local. Progress goes on only when it rises: 10, 10, 8, 12
                        // posts only 10 and 12.
                        if (progress <= lastProgress[0]) {
                            return;
                        }
                        lastProgress[0] = progress;
                        postMessage(MSG_PROGRESS, progress, null);

                    }

                    @Override
                    public void onError(Throwable throwable, int code) {
                        // When no throwable is given, the message falls back to an empty string.
                        String msg = throwable != null ? throwable.getMessage() : "";
                        postMessage(MSG_DOWNLOAD_ERROR, code, msg);
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Success is posted before the checks, so the listener gets
                        // onDownloadComplete before onPatchStart. onDownloaded then runs on
                        // whichever thread delivers this callback.
                        postEmpty(MSG_DOWNLOAD_SUCCESS);
                        downloader.stop();
                        onDownloaded(config, file);
                    }

                }).setProgressInterval(100)
                .setUrl(config.url)//设置url
                .setMd5(config.apkMd5)
                .build();
        // 下载开始 消息
        postEmpty(MSG_START);
        // MSG_START is queued before the task reaches the engine, so onStart reaches the listener
        // ahead of any progress message.
        downloader.download(task);
    }

    public void cancel() {
        if (downloader != null) {
            downloader.stop();
        }
    }

    /**
     * Each failing step posts MSG_PATCH_ERROR with its own arg1: 7 when the full package or the
     * merged apk fails md5, 6 when the patch fails md5, 5 when space is low, 9 when the output
     * file cannot be created, and 4 when the rename fails.
     */
    private void onDownloaded(com.didichuxing.upgrade.model.DownloadConfig config, File file) {
        //校验
        postEmpty(MSG_PATCH_START);
        if (config.fullUpdate) {
            //进行md5校验
            if (com.didichuxing.upgrade.util.FileUtils.checkMd5(config.apkMd5, file)) {
                postMessage(MSG_APK_READY, 0, file);
            } else {
                postMessage(MSG_PATCH_ERROR, 7, null);
            }
            // A full package skips the space check, the merge and the rename, and the downloaded
            // file itself is reported as ready.
            return;
        }
        if (!com.didichuxing.upgrade.util.FileUtils.checkMd5(config.patchMd5, file)) {
            UpgradeLogger.log(TAG, "patch md5 = ");
            postMessage(MSG_PATCH_ERROR, 6, null);
            return;
        }
        //2、文件空间大小 检查
        if (!SpaceUtils.hasEnoughSpace(config.fileSize)) {
            postMessage(MSG_PATCH_ERROR, 5, null);
            com.didichuxing.upgrade.util.FileUtils.deleteFile(file);
            UpgradeLogger.log(TAG, "文件空间不足");
            return;
        }
        //3、获取存储路径工具
        StorageHelper storageHelper = StorageHelper.getInstance();
        //4、生成 APK 文件
        File newApkFle = com.didichuxing.upgrade.util.FileUtils.createFile(context, "upgrade.apk");

        if (newApkFle == null) {
            UpgradeLogger.log(TAG, "文件创建失败");
            postMessage(MSG_PATCH_ERROR, 9, null);
            return;
        }

        //5、清理 apk 文件
        com.didichuxing.upgrade.util.FileUtils.deleteFile(newApkFle);
        // 合成 apk: the installed apk with the downloaded patch; a failed patch fails the md5 check
        try {
            // The output file was deleted just above, so nothing left over from an earlier run
            // ends up in the merged apk.
            FileUI.patch(new File(context.getApplicationInfo().sourceDir), newApkFle, file);
        } catch (Exception e) {
            UpgradeLogger.log(TAG, "patch failed: " + e);
        }

        //6、md5 校验apk得文件
        if (com.didichuxing.upgrade.util.FileUtils.checkMd5(config.apkMd5, newApkFle)) {
            // The target path comes from storageHelper.getApkFile. When that returns null, the
            // merged file keeps its current path.
            File tempFile = storageHelper.getApkFile("");
            if (tempFile == null) {
                tempFile = newApkFle;
            }
            //7、文件重新命名
            if (newApkFle.renameTo(tempFile)) {
                // The Handler passes this renamed file to onSuccess and then installs it.
                postMessage(MSG_APK_READY, 0, tempFile);
            } else {
                UpgradeLogger.log(TAG, "apk 重新命名失败");
                postMessage(MSG_PATCH_ERROR, 4, null);
            }
        } else {
            UpgradeLogger.log(TAG, "apk 文件md5 校验失败");
            postMessage(MSG_PATCH_ERROR, 7, null);
            com.didichuxing.upgrade.util.FileUtils.deleteFile(file);
        }


    }


    private void postEmpty(int msgWhat) {
        handler.sendEmptyMessage(msgWhat);
    }

    /**
     * A fresh Message carries a code or progress value in arg1 and a File or error text in obj.
     * postEmpty sends only the what value.
     */
    private void postMessage(int msgWhat, int arg1, Object obj) {
        Message msg = new Message();
        msg.what = msgWhat;
        msg.arg1 = arg1;
        msg.obj = obj;
        handler.sendMessage(msg);
    }

    /**
     * Bound to the main looper, so every listener call and every change to downloading happens on
     * the main thread, whatever thread posted the message.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_START:
                    downloading = true;
                    if (listener != null) {
                        listener.onStart();
                    }
                    break;
                case MSG_PROGRESS:
                    downloading = true;
                    if (listener != null) {
                        listener.onProgress(msg.arg1);
                    }
                    break;
                case MSG_DOWNLOAD_SUCCESS:
                    downloading = false;
                    if (listener != null) {
                        listener.onDownloadComplete();
                    }
                    break;
                case MSG_DOWNLOAD_ERROR:
                    downloading = false;
                    if (listener != null) {
                        // obj is the String posted from the engine's onError, which may be empty.
                        listener.onError(msg.arg1, (String) msg.obj);
                    }
                    break;
                case MSG_PATCH_START:
                    if (listener != null) {
                        listener.onPatchStart();
                    }
                    break;
                case MSG_PATCH_ERROR:
                    if (listener != null) {
                        listener.onPatchError(msg.arg1);
                    }
                    break;
                case MSG_APK_READY:
                    if (listener != null) {
                        File file = (File) msg.obj;
                        listener.onSuccess(file);
                        // Installation starts right after onSuccess, using the context saved by
                        // the last download call. It runs only when a listener is set.
                        com.didichuxing.upgrade.util.FileUtils.installApk(context, file.getAbsolutePath());
                    }
                    break;
            }
        }
    };
}
