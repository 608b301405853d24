/*
 * Holds process-wide static settings, shared state and pluggable suppliers for the upgrade module,
 * so any class can read them without passing objects around. Each supplier interface has one
 * no-argument getter, so the host can hand over a lambda or object that works its value out when
 * asked. Apart from the defaults written here, fields start as null, false or 0.0 until something
 * assigns them.
 */
package com.didichuxing.upgrade.core;

import java.util.Map;

public class UpgradeContext {
    public static boolean enabled;

    public static TextSource networkSource;
    public static OperatorSource operatorSource;
    public static ChannelSource channelSource;
    public static IdSource idSource;
    public static TaskIdSource taskIdSource;
    public static VersionSource versionSource;
    public static UrlSource urlSource;

    public static com.didichuxing.upgrade.data.StatusHolder statusHolder;
    public static com.didichuxing.upgrade.data.FileStore fileStore;


    public static Map<String, String> extras;

    public static double progress;


    public static IntProvider versionProvider;
    /**
     * Defaults to empty strings rather than null, so reading these before they are set gives ""
     * instead of null.
     */
    public static String deviceId = "";
    public static String appVersion = "";
    public static AppInfo appInfo;
    public static StringProvider tagProvider;
    /**
     * Defaults to 2 until something changes it.
     */
    public static int threadCount = 2;
    public static com.didichuxing.upgrade.data.TaskInfo taskInfo;



    /**
     * Groups the running app's version name and code, signature and channel into one supplier
     * instead of four separate sources.
     */
    public interface AppInfo{
        String getVersionName();

        String getSignature();

        int getVersionCode();

        String getChannel();

    }


    public interface TaskIdSource {

        String get();
    }

    public interface OperatorSource {

        String get();
    }

    public interface ChannelSource {

        String get();
    }
    public interface IdSource {

        String get();
    }

    public interface UrlSource {

        String get();
    }

    public interface TextSource {

        String get();
    }
    public interface VersionSource {

        String get();
    }
    public interface StringProvider {

        String get();
    }

    public interface IntProvider {

        int get();
    }

}
