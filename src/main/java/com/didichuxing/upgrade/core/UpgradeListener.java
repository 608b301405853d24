package com.didichuxing.upgrade.core;

import java.io.File;

/**
 * 升级事件回调
 *
 * 当前事件包括
 * {@link #onStart()} 开始 下载升级包
 * {@link #onUpdateAvailable(boolean, com.didichuxing.upgrade.model.VersionInfo)} 检查 版本信息 结果 回调
 *    参数 {@link com.didichuxing.upgrade.model.VersionInfo} 版本信息
 */

public interface UpgradeListener {

    /**
     * 开始 下载升级包
     */
    void onStart();

    /**
     *   参数 {@link com.didichuxing.upgrade.model.VersionInfo} 版本信息
     * @param hasUpdate 是否有升级
     * @param versionInfo 版本信息 数据
     */
    void onUpdateAvailable(boolean hasUpdate, com.didichuxing.upgrade.model.VersionInfo versionInfo);

    /** 升级包下载完成 */
    void onDownloadComplete();

    /**
     * 下载进度更新
     * @param progress 当前进度
     */
    void onProgress(int progress);

    /**
     * 开始软件更新升级
     * @param apkFile 安装包文件
     */
    void onSuccess(File apkFile);

    /**
     * 错误回调
     * @param errorCode 错误码
     */
    void onError(int errorCode);

    /**
     * 下载错误回调
     * @param errorCode 错误码
     * @param errorMsg 错误信息
     */
    void onError(int errorCode, String errorMsg);

    /** 校验或安装包处理失败 */
    void onPatchError(int patchError);

    /**
     * 校验md5 文件
     */
    void onPatchStart();


}
