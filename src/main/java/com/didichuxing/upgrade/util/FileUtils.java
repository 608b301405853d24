/*
 * File helpers for the upgrade download: checking a file's MD5, deleting a file, making a file in
 * the app's private "upgrade" folder, and handing an apk to the system installer. The installer
 * gets the file through a FileProvider whose authority is the package name plus a suffix from
 * TrackKeys. checkMd5 and createFile log their failures and return false or null instead of
 * throwing.
 */
package com.didichuxing.upgrade.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.didichuxing.upgrade.track.TrackKeys;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FileUtils {
    private static final String TAG = "UpgradeSDK_File";

    /** True when the file exists and its MD5 (hex, any case) equals md5. */
    public static boolean checkMd5(String md5, File file) {
        // An empty expected value, or a path that is not a regular file, fails without reading
        // anything.
        if (md5 == null || md5.isEmpty() || file == null || !file.isFile()) {
            return false;
        }
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buf = new byte[8192];
            // Reads 8192-byte chunks until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buf)) > 0; ) {
                digest.update(buf, 0, n);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                // Gives two lowercase hex digits per byte, with negative bytes as unsigned (-1
                // gives "ff"), so the 16-byte digest becomes 32 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString().equalsIgnoreCase(md5);
        } catch (IOException | NoSuchAlgorithmException e) {
            UpgradeLogger.log(TAG, "md5 failed: " + e);
            return false;
        }
    }

    public static void deleteFile(File file) {
        if (file != null && file.exists()) {
            file.delete();
        }
    }

    /** A new empty file of that name in the app's upgrade folder, or null when it can't be made. */
    public static File createFile(Context context, String name) {
        File file = new File(new File(context.getFilesDir(), "upgrade"), name);
        try {
            // The mkdirs result is not checked; if the folder is missing, createNewFile throws
            // IOException, which leads to null.
            file.getParentFile().mkdirs();
            // A file that already exists is returned as it is, with its content.
            if (!file.exists() && !file.createNewFile()) {
                return null;
            }
            return file;
        } catch (IOException e) {
            UpgradeLogger.log(TAG, "create failed: " + e);
            return null;
        }
    }

    /** Hands the apk to the system installer through the upgrade FileProvider. */
    public static void installApk(Context context, String path) {
        // The authority must match a FileProvider declared for this package with the same suffix.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + TrackKeys.FILE_PROVIDER_SUFFIX, new File(path));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI. NEW_TASK is needed because the
        // context need not be an activity.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
