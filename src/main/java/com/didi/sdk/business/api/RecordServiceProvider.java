/*
 * Defines the contract for an audio recording service and the nested types it hands out. The
 * provider is a hub: callers start it with an Activity and order id or with a ProviderCallback,
 * then reach the session, the record controller, the permission controller, the event reporter and
 * the serving session through getters. Placement of the permission alert is described by an
 * immutable LocationProvider made only by its Builder. AudioRecordConfig is either parsed from
 * JSON off the main thread by fromJson or filled with constants by createDefault, and its
 * millisecond getters multiply stored seconds by 1000.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;

import androidx.annotation.IntDef;
import androidx.core.view.GravityCompat;

import com.didi.sdk.business.api.serving.session.ServingSession;
import com.didichuxing.foundation.spi.annotation.Ubiquitous;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;

/**
 * Each getter returns a separate collaborator, so a caller holds one reference to the provider and
 * fetches sessions, controllers and config from it instead of building them.
 */
@Ubiquitous
public interface RecordServiceProvider {

    /**
     * get current Activity RecordSession
     *
     * @return
     */
    public RecordSession getSession();

    /**
     * request permission which used to record
     *
     * @param activity the {@link android.app.Activity ctrl} request this permission. can't be null.
     */
    public void start(Activity activity, String orderId);

    /**
     * the point of access to {@link PermissionController PermissionController}
     */
    public PermissionController getPermissionController();

    /**
     * Callback for {@code RecordServiceProvider}
     */
    public interface ProviderCallback {
        /**
         * Receives the provider itself, so the caller can use it from inside the callback without
         * keeping its own reference.
         */
        void onSuccess(RecordServiceProvider provider);
    }

    /**
     * Overload of start that takes no Activity or order id and reports through ProviderCallback
     * instead of returning a value.
     */
    public void start(ProviderCallback callback);

    public void release();

    /**
     * Returns an AudioRecordConfig, which may come from fromJson or createDefault; the two differ
     * for keys missing from the JSON, as noted at fromJson.
     */
    public AudioRecordConfig getAudioRecordConfig();

    /**
     * 是否正在录音中
     *
     * @return true 表示正在录音中， 否则返回 false
     */
    public boolean isRecording();

    public RecordController getRecordController();

    public EventReporter getEventReporter();

    public ServingSession getServingSession();

    /**
     * 录音服务提供录音管理类
     */
    public abstract class RecordSession {
        /**
         * Stays null when the no-argument constructor is used; subclasses must check it before
         * sending events.
         */
        protected RecordSessionEvents.Listener
                listener;

        public RecordSession() {
        }

        /**
         * Stores the listener as given, with no null check, so getListener returns whatever was
         * passed here.
         */
        public RecordSession(RecordSessionEvents.Listener listener) {
            this.listener = listener;
        }

        /**
         * 开始录音
         */
        public abstract void start();

        /**
         * 结束录音
         */
        public abstract void stop();

        /**
         * 录音是否在进行中
         *
         * @return true表示正在录音中
         */
        public abstract boolean isRecording();

        /**
         * 由于手机无法录音，比如电话过来，语音附近将自动暂停，这种情况下需要恢复
         */
        public abstract void resume();

        /**
         * 录音文件直接上传
         */
        public abstract void flush();

        /**
         * 录音文件是否已上传
         */
        public abstract boolean isFinished();

        /**
         * Returns the stored listener, which is null for sessions built with the no-argument
         * constructor.
         */
        public RecordSessionEvents.Listener getListener() {
            return listener;
        }
    }

    /**
     * Takes a single int result; RecordController registers it through its own addListener
     * overload, separate from RecordStateListener.
     */
    public interface ResultCallback {

        public void onResult(int result);
    }

    /**
     * Four callbacks that pair with RecordController start, pause and stop, plus onResume.
     */
    public interface RecordStateListener {
        public void onStart();

        public void onPause();

        public void onStop();

        public void onResume();
    }


    /**
     * Holds two separate listener kinds, state listeners and result callbacks, each with its own
     * add and remove overload, chosen at compile time by the argument type.
     */
    public interface RecordController {
        public boolean isActive();

        public void start();

        public void pause();

        public void stop();

        public void addListener(RecordStateListener listener);

        public void removeListener(RecordStateListener listener);

        /**
         * Overload resolution picks this one when the argument is a ResultCallback; an object
         * implementing both interfaces would need a cast to choose.
         */
        public void addListener(ResultCallback listener);

        public void removeListener(ResultCallback listener);
    }

    /**
     * the controller of permission what use for this module.
     */
    public interface PermissionController {

        /**
         * Passes a LocationProvider so the implementation can place its alert view from the
         * gravity, position, mode and active region in it.
         */
        void requestPermission(Activity activity, LocationProvider onProvider);

        void requestPermission(Activity activity);

        /**
         * Separate from the two requestPermission overloads; both take the Activity as context.
         */
        void checkPermission(Activity activity);

        /**
         * the provider show us how to locate the current alert view, when the params was setted.
         */
        public final class LocationProvider {
            // no instance
            private LocationProvider(int gravity, int x, int y, int mode, Rect activeRegion) {
                // Called only from Builder.build, so every instance carries the Builder's values
                // at the moment build ran.
                this.gravity = gravity;
                mX = x; mY = y;
                mMode = mode;
                mActiveRegion = activeRegion;
            }

            /**
             * Collects optional settings in fields and hands them to the private constructor in
             * build; each setter returns this for chaining.
             */
            public static class Builder {
                /**
                 * Shared by every Builder; setDefaultActiveRegion stores this same Rect instance,
                 * so a provider built that way exposes it through getActiveRegion.
                 */
                private final static Rect DEFAULT_ACTIVE_REGION;
                static {
                    // Read once when the Builder class is first loaded, from system display
                    // metrics, giving a region from 0,0 to the screen width and height in pixels
                    // at that moment; a later rotation or resize does not update it.
                    final DisplayMetrics mDisplayMetrics = Resources.getSystem().getDisplayMetrics();
                    DEFAULT_ACTIVE_REGION = new Rect(0, 0
                            , mDisplayMetrics.widthPixels
                            , mDisplayMetrics.heightPixels);
                }

                /**
                 * Used when setGravity is never called; the flags are OR-ed into one int,
                 * anchoring to the end and bottom edges.
                 */
                private int mGravity = Gravity.END | Gravity.BOTTOM | GravityCompat.END;
                /**
                 * Left at 0 unless setPosition runs; mode 0 matches neither MODE_DEFAULT nor
                 * MODE_NONE.
                 */
                private int mX, mY, mMode;
                /**
                 * Null until setActiveRegion or setDefaultActiveRegion is called, which build
                 * requires.
                 */
                private Rect mActiveRegion;

                /**
                 * 浮动view的位置关系
                 * @param gravity {@link GravityFlag}
                 * @return this instance
                 */
                @Deprecated
                public Builder setGravity(int gravity) {
                    // Stores the raw int with no check; the GravityFlag annotation on the
                    // parameter javadoc is advisory only.
                    mGravity = gravity;
                    return this;
                }

                /**
                 * set the location, is use absolute position.
                 * @param x
                 * @param y
                 * @return this instance
                 */
                public Builder setPosition(int x, int y) {
                    // Delegates with MODE_DEFAULT, so setPosition(100, 200) yields x 100, y 200,
                    // mode -1.
                    return setPosition(x, y, MODE_DEFAULT);
                }

                /**
                 * set the location, can use absolute position or relative position.
                 * @param x
                 * @param y
                 * @param mode {@link #MODE_DEFAULT}, meaning you can't change location. and other value just for {@link #gravity}.
                 * @return
                 */
                public Builder setPosition(int x, int y, int mode) {
                    // Overwrites any earlier position and mode; the last call before build wins.
                    mX = x; mY = y;
                    mMode = mode;
                    return this;
                }

                /**
                 * set the active region what helpful for locating
                 * @param activeRegion
                 * @return this instance
                 */
                public Builder setActiveRegion(Rect activeRegion) {
                    // Keeps the caller's Rect reference, so later changes to that Rect show
                    // through the built provider.
                    mActiveRegion = activeRegion;
                    return this;
                }

                public Builder setDefaultActiveRegion() {
                    return setActiveRegion(DEFAULT_ACTIVE_REGION);
                }

                /**
                 * Copies the current field values into a new LocationProvider; the Builder can be
                 * reused and changed afterwards without affecting providers already built.
                 */
                public LocationProvider build() {
                    // A Java assert, which only fires when assertions are enabled; without them a
                    // null region is passed to the constructor unchanged.
                    assert null != mActiveRegion;
                    return new LocationProvider(mGravity, mX, mY, mMode, mActiveRegion);
                }
            }

            /**
             * if you want to change the position arbitrarily, you can sets this. means you can drag that.
             */
            public static final int MODE_DEFAULT = -1;

            /**
             * don't need a mode, as same as {@link #MODE_DEFAULT}.
             */
            public static final int MODE_NONE = -2;

            /**
             * Flags indicating how a view adheres to the edges of a container. See {@link Gravity} for
             * the actual {@link android.view.Gravity} values.
             */
            @IntDef({Gravity.NO_GRAVITY, Gravity.AXIS_SPECIFIED, Gravity.AXIS_PULL_BEFORE, Gravity.AXIS_PULL_AFTER, Gravity.AXIS_CLIP
            , Gravity.TOP, Gravity.BOTTOM, Gravity.LEFT, Gravity.RIGHT, Gravity.END, Gravity.START
            , Gravity.CENTER_VERTICAL, Gravity.FILL_HORIZONTAL, Gravity.CENTER_HORIZONTAL, Gravity.FILL_VERTICAL, Gravity.FILL, Gravity.CENTER
            , Gravity.DISPLAY_CLIP_VERTICAL, Gravity.DISPLAY_CLIP_HORIZONTAL, Gravity.RELATIVE_LAYOUT_DIRECTION, Gravity.HORIZONTAL_GRAVITY_MASK
            , Gravity.VERTICAL_GRAVITY_MASK, Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK, GravityCompat.RELATIVE_LAYOUT_DIRECTION
            , GravityCompat.RELATIVE_HORIZONTAL_GRAVITY_MASK, GravityCompat.START, Gravity.START, GravityCompat.END, Gravity.END})
            @Retention(RetentionPolicy.SOURCE)
            public @interface GravityFlag {}

            /**
             * GravityFlag has source retention, so it guides lint and the IDE only and nothing
             * checks the value at run time.
             */
            @GravityFlag
            private final int gravity;

            public int getGravity() {
                return gravity;
            }
            public int getX() {
                return mX;
            }
            public int getY() {
                return mY;
            }
            public int getMode() {
                return mMode;
            }
            /**
             * Returns the stored Rect itself, not a copy.
             */
            public Rect getActiveRegion() {
                return mActiveRegion;
            }

            /**
             * Fixed at construction; no setters exist on this class.
             */
            private final int mX, mY;
            /**
             * Not final, but the shown code assigns it only in the constructor.
             */
            private int mMode;
            private final Rect mActiveRegion;

            /**
             * Prints the gravity as its raw int, not as flag names.
             */
            @Override
            public String toString() {
                return "LocationProvider{" +
                        "mGravity=" + gravity +
                        ", mX=" + mX +
                        ", mY=" + mY +
                        ", mMode=" + mMode +
                        ", mActiveRegion=" + mActiveRegion +
                        '}';
            }
        }
    }

    /**
     * Fields map to JSON keys through SerializedName, so Gson fills them by key name and ignores
     * the Java field names; a renamed field keeps working as long as the annotation stays.
     */
    public static class AudioRecordConfig {
        @SerializedName("upload_url")
        private String mUploadUrl;
        @SerializedName("max_retry")
        private int mMaxUploadRetry;
        @SerializedName("max_save_day")
        private int mAudioExpiredDay;
        @SerializedName("auto_split_length")
        private int mAudioSegmentLen;

        /**
         * Written by setGuardTravelTimeSplit and defaulted to DEFAULT_GUARD_SPLIT by
         * createDefault; toString does not print it.
         */
        @SerializedName("guard_travel_split_length")
        private int mGuardTravelTimeSplit;

        @SerializedName("sensitive_words_upload_url")
        private String mSensitiveWordsUploadUrl;

        /**
         * seconds
         */
        @SerializedName("microphone_no_response_time")
        private int mGrantPermisTimeout;

        /**
         * seconds
         */
        @SerializedName("prolonged_duration")
        private int mProlongedRecordTime;

        /**
         * seconds
         */
        @SerializedName("prolonged_duration2")
        private int mProlongedRecordTime2;

        /**
         * microphone block info
         */
        @SerializedName("microphone_block")
        private MicrophoneBlock mMicrophoneBlock;

        /**
         * Serializable, so a config's block can be placed in an Intent or Bundle; it is parsed
         * from the nested microphone_block JSON object.
         */
        public static class MicrophoneBlock implements Serializable {
            @SerializedName("text")
            private String mText;

            @SerializedName("tts")
            private String mTts;

            /**
             * Comes from the time_arr JSON array; null when the key is absent.
             */
            @SerializedName("time_arr")
            private int[] mTimeArr;

            @SerializedName("flag")
            private int mFlag;

            public String getText() {
                return mText;
            }

            public void setText(String text) {
                mText = text;
            }

            public String getTts() {
                return mTts;
            }

            public void setTts(String tts) {
                mTts = tts;
            }

            /**
             * Returns the stored array itself, so a caller's edits change this block.
             */
            public int[] getTimeArr() {
                return mTimeArr;
            }

            public void setTimeArr(int[] timeArr) {
                mTimeArr = timeArr;
            }

            public int getFlag() {
                return mFlag;
            }

            public void setFlag(int flag) {
                mFlag = flag;
            }

            @Override
            public String toString() {
                return "MicrophoneBlock{" +
                        "mText=" + mText +
                        ", mTts=" + mTts +
                        ", mTitmeArr=" + Arrays.toString(mTimeArr) +
                        ", mFlag=" + mFlag +
                        '}';
            }
        }

        /**
         * Multiplier used by the Ms getters to turn stored seconds into milliseconds.
         */
        public static final int MILLIS_PER_SECOND = 1000;

        public static final int DEFAULT_MAX_UPLOAD_RETRY = 5;

        /**
         * Ten minutes in seconds, 600, so getProlongedRecordTimeMs on a default config returns
         * 600000.
         */
        public static final int DEFAULT_PROLONGED_RECORD_TIME = 10 * 60;

        /**
         * Thirty minutes in seconds, the default of the second prolonged time.
         */
        public static final int DEFAULT_PROLONGED_RECORD_TIME2 = 30 * 60;

        /**
         * Three minutes in seconds, 180, so getGrantPermisTimeoutMs on a default config returns
         * 180000.
         */
        public static final int DEFAULT_GRANT_PERMISSION_TIMEOUT = 3 * 60;

        /**
         * Private defaults below are read only by createDefault; fromJson does not apply them.
         */
        private static final int DEFAULT_AUDIO_SPLIT = 5;

        private static final int DEFAULT_EXPIRED_DAY = 14;

        private static final int DEFAULT_GUARD_SPLIT = 30;

        public String getUploadUrl() {
            return mUploadUrl;
        }

        public void setUploadUrl(String uploadUrl) {
            mUploadUrl = uploadUrl;
        }

        public int getMaxUploadRetry() {
            return mMaxUploadRetry;
        }

        public void setMaxUploadRetry(int maxUploadRetry) {
            mMaxUploadRetry = maxUploadRetry;
        }

        public int getAudioExpiredDay() {
            return mAudioExpiredDay;
        }

        public void setAudioExpiredDay(int audioExpiredDay) {
            mAudioExpiredDay = audioExpiredDay;
        }

        public int getAudioSegmentLen() {
            return mAudioSegmentLen;
        }

        public void setAudioSegmentLen(int audioSegmentLen) {
            mAudioSegmentLen = audioSegmentLen;
        }

        public void setGuardTravelTimeSplit(int mGuardTravelTimeSplit) {
            this.mGuardTravelTimeSplit = mGuardTravelTimeSplit;
        }

        public int getGuardTravelTimeSplit() {
            return mGuardTravelTimeSplit;
        }

        public String getSensitiveWordsUploadUrl() {
            return mSensitiveWordsUploadUrl;
        }

        public void setSensitiveWordsUploadUrl(String sensitiveWordsUploadUrl) {
            mSensitiveWordsUploadUrl = sensitiveWordsUploadUrl;
        }

        /**
         * Multiplies in int arithmetic, so a stored value above 2147483 seconds overflows; 180
         * gives 180000.
         */
        public int getGrantPermisTimeoutMs() {
            return mGrantPermisTimeout * MILLIS_PER_SECOND;
        }

        public void setGrantPermisTimeout(int grantPermisTimeout) {
            mGrantPermisTimeout = grantPermisTimeout;
        }

        /**
         * Same seconds-to-milliseconds rule as getGrantPermisTimeoutMs; 600 gives 600000.
         */
        public int getProlongedRecordTimeMs() {
            return mProlongedRecordTime * MILLIS_PER_SECOND;
        }

        public void setProlongedRecordTime(int prolonedRecordTime) {
            mProlongedRecordTime = prolonedRecordTime;
        }

        /**
         * Seconds times 1000 in int; the default 1800 s gives 1800000 ms.
         */
        public int getProlongedRecordTime2Ms() {
            return mProlongedRecordTime2 * MILLIS_PER_SECOND;
        }

        public void setProlongedRecordTime2(int prolonedRecordTime2) {
            mProlongedRecordTime2 = prolonedRecordTime2;
        }

        public MicrophoneBlock getMicrophoneBlock() {
            return mMicrophoneBlock;
        }

        public void setMicrophoneBlock(MicrophoneBlock block) {
            mMicrophoneBlock = block;
        }

        /**
         * 从 Json 数据实例化一个 {@code AudioRecordConfig}，通过 {@code Gson} 解析数据
         *
         * @param jsonStr 字符串格式的 json 数据
         * @return 实例，解析失败时返回 null
         * @throws NullPointerException 当 <tt>jsonStr</tt> 为空串
         */
        public static AudioRecordConfig fromJson(String jsonStr)
                throws NullPointerException, JsonParseException {
            // Compares the main Looper with this thread's Looper; a worker thread with no Looper
            // gets null here, which differs from the main Looper, so the parse goes ahead.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                throw new IllegalStateException("Failed to create AudioRecordConfig instance" +
                        ", shouldn't be invoke in main-thread.");
            }

            // TextUtils.isEmpty is true for both null and "", so either input throws here rather
            // than reaching Gson.
            if (TextUtils.isEmpty(jsonStr)) {
                throw new NullPointerException("Failed to create AudioRecordConfig instance" +
                        ", because of empty jsonStr.");
            }

            // Gson builds the object with the implicit no-arg constructor, so keys missing from
            // the JSON leave fields at 0 or null instead of the DEFAULT values; a payload without
            // max_retry gives a retry count of 0.
            AudioRecordConfig config = null;
            try {
                // Malformed JSON raises JsonParseException, caught below; the literal JSON null
                // yields a null result without an exception.
                config = new Gson().fromJson(jsonStr, AudioRecordConfig.class);
            } catch (JsonParseException e) {
                Log.w("AudioRecordConfig", "Failed to parse AudioRecordConfig.", e);
                // suppressed
            }
            // Null after a caught parse failure, so callers must null-check and may fall back to
            // createDefault.
            return config;
        }

        /**
         * Fills every numeric setting from the class constants: segment 5, expiry 14, guard split
         * 30, retry 5, permission timeout 180 s, prolonged times 600 s and 1800 s.
         */
        public static AudioRecordConfig createDefault() {
            final AudioRecordConfig config = new AudioRecordConfig();
            config.setAudioSegmentLen(DEFAULT_AUDIO_SPLIT);
            config.setAudioExpiredDay(DEFAULT_EXPIRED_DAY);
            config.setGuardTravelTimeSplit(DEFAULT_GUARD_SPLIT);
            config.setMaxUploadRetry(DEFAULT_MAX_UPLOAD_RETRY);
            config.setGrantPermisTimeout(DEFAULT_GRANT_PERMISSION_TIMEOUT);
            // mMicrophoneBlock stays null on a default config.
            config.setProlongedRecordTime(DEFAULT_PROLONGED_RECORD_TIME);
            config.setProlongedRecordTime2(DEFAULT_PROLONGED_RECORD_TIME2);

            // Both URLs are set to null, so code that uploads must check them before use.
            config.setUploadUrl(null);
            config.setSensitiveWordsUploadUrl(null);
            return config;
        }

        @Override
        public String toString() {
            return "AudioRecordConfig{" +
                    "mUploadUrl='" + mUploadUrl + '\'' +
                    ", mMaxUploadRetry=" + mMaxUploadRetry +
                    ", mAudioExpiredDay=" + mAudioExpiredDay +
                    ", mAudioSegmentLen=" + mAudioSegmentLen +
                    ", mSensitiveWordsUploadUrl=" + mSensitiveWordsUploadUrl +
                    ", mGrantPermisTimeout=" + mGrantPermisTimeout +
                    ", mProlongedRecordTime=" + mProlongedRecordTime +
                    ", mMicrophoneBlock=" + mMicrophoneBlock +
                    '}';
        }
    }

    /**
     * Four overloads with growing argument lists, from event only to event, content, error and
     * message.
     */
    public interface EventReporter {
        public void report(int event);
        public void report(int event, String content);
        public void report(int event, String content, String error);
        public void report(int event, String content, String error, String message);
    }

    /**
     * Adds no members, so any RecordStateObserver can be passed wherever a RecordStateListener is
     * expected, including RecordController.addListener.
     */
    public interface RecordStateObserver extends RecordStateListener {

    }

    public interface RecordCodes {
        /**
         * CODE_1 through CODE_20 hold the consecutive values 1 through 20, so each name's number
         * matches its value.
         */
        int CODE_1 = 0x01;
        int CODE_2 = 0x02;
        int CODE_3 = 0x03;
        int CODE_4 = 0x04;
        int CODE_5 = 0x05;
        int CODE_6 = 0x06;
        int CODE_7 = 0x07;
        int CODE_8 = 0x08;
        int CODE_9 = 0x09;
        int CODE_10 = 0x0A;
        int CODE_11 = 0x0B;
        int CODE_12 = 0x0C;
        int CODE_13 = 0x0D;
        int CODE_14 = 0x0E;
        int CODE_15 = 0x0F;
        int CODE_16 = 0x10;
        int CODE_17 = 0x11;
        int CODE_18 = 0x12;
        int CODE_19 = 0x13;
        int CODE_20 = 0x14;

        /**
         * Despite its name it holds both String and int constants, and many share a value, such as
         * VALUE_1_1 through VALUE_1_13 all equal to "1", so comparing by value cannot tell which
         * constant a caller used.
         */
        public static interface Strings {
            String VALUE_5_1 = "5";
            String VALUE_6_1 = "6";
            String VALUE_1_1 = "1";
            int INT_1_1 = 1;
            int INT_2_1 = 2;
            int INT_3_1 = 3;
            int INT_4_1 = 4;
            int INT_0_1 = 0;
            int INT_1_2 = 1;
            int INT_2_2 = 2;
            int INT_3_2 = 3;
            int INT_4_2 = 4;
            int INT_5_1 = 5;
            int INT_6_1 = 6;
            int INT_7_1 = 7;
            String VALUE_2_1 = "2";
            String VALUE_3_1 = "3";
            String VALUE_5_2 = "5";
            String VALUE_10_1 = "10";
            String VALUE_0_1 = "0";
            String VALUE_2_2 = "2";
            String VALUE_6_2 = "6";
            String VALUE_1_2 = "1";
            String VALUE_2_3 = "2";
            String VALUE_11_1 = "11";
            String VALUE_2_4 = "2";
            String VALUE_1_3 = "1";
            String VALUE_2_5 = "2";
            String VALUE_1_4 = "1";
            String VALUE_2_6 = "2";
            String VALUE_7_1 = "7";
            String VALUE_1_5 = "1";
            String VALUE_1_6 = "1";
            String VALUE_4_1 = "4";
            String VALUE_9_1 = "9";
            String VALUE_8_1 = "8";
            String VALUE_0_2 = "0";
            String VALUE_3_2 = "3";
            String VALUE_4_2 = "4";
            int INT_1_3 = 1;
            String VALUE_1_7 = "1";
            String VALUE_1_8 = "1";
            /**
             * The only negative constant here, -1.
             */
            int INT_NEGATIVE_1 = -1;
            String VALUE_3_3 = "3";
            String VALUE_0_3 = "0";
            String VALUE_1_9 = "1";
            String VALUE_5_3 = "5";
            String VALUE_2_7 = "2";
            String VALUE_1_10 = "1";
            String VALUE_0_4 = "0";
            String VALUE_6_3 = "6";
            String VALUE_4_3 = "4";
            String VALUE_0_5 = "0";
            String VALUE_0_6 = "0";
            String VALUE_3_4 = "3";
            String VALUE_3_5 = "3";
            String VALUE_2_8 = "2";
            String VALUE_1_11 = "1";
            String VALUE_1_12 = "1";
            String VALUE_3_6 = "3";
            String VALUE_0_7 = "0";
            String VALUE_7_2 = "7";
            String VALUE_1_13 = "1";
            String VALUE_4_4 = "4";
            String VALUE_4_5 = "4";
        }
    }
}
