/*
 * Keeps the listen-mode protocol response and the driver's order-mode settings in one process-wide
 * instance backed by a named key-value storage. updateResponse() wipes the stored JSON, the memory
 * copy and the destination fields, then saves the new response and seeds order mode, auto-grab
 * flag, receive level and destination from it. The first getResponse() call runs from the
 * constructor and replays any stored JSON through that same path, so the protocol values are
 * applied again each time the instance is built. The other getters and setters each read or write
 * one storage key, with its own default when the key is absent.
 */
package com.didi.sdk.business.modesettings;

import com.didi.sdk.business.api.StorageServiceProvider;
import com.didi.sdk.business.modesettings.model.ListenModeResponse;
import com.didi.sdk.business.modesettings.model.OtherData;
import com.didi.sdk.business.modesettings.model.RealItems;
import com.didi.sdk.tools.utils.TextUtil;
import com.google.gson.Gson;

/**
 * 1、负责当前 ListenModeResponse 数据维护缓存维护  (在收到新style协议后，更新此数据，同时缓存一份)
 * 2、负责 order_mode 的数据维护和缓存
 */

public final class ModeSettings {
    /**
     * Key inside the MODE_SETTING_CONFIG storage under which the whole response is kept as Gson
     * JSON; clearCache() removes only this key, not the individual setting keys.
     */
    private static final String SP_NAME = "mode_setting_sp";
    private static final String LOG_TAG = "ModeSettingSP -> ";
    private final StorageServiceProvider.Storage sp;

    private final static String MODE_SETTING_CONFIG = "mode_setting_config";

    public static final String ORDER_MODE = "order_mode";
    public static final String FLAG_SHOW_AUTO_GRAB = "flag_show_auto_grab";

    public static final String ORDER_ASSIGN_GRAB = "order_assign_grab";

    public static final String AUTO_GRAB_FLAG = "auto_grab_flag";

    public static final String ORDER_SHOW_ASSIGN = "order_show_assign";

    private static final String ORDER_SHOW_LISTEN = "order_set_show_listen_mode";

    private static final String DEFAULT_GRAB_MODE = "default_grab_mode";
    private static final String DEFAULT_AUTO_GRAB_FLAG = "default_auto_grab_flag";

    private static final String SHOW_LISTEN_DEST = "show_listen_dest";
    private static final String LISTEN_DEST_FLAG = "listen_dest_flag";
    private static final String SHOW_LISTEN_AIRPORT_STATION = "show_listen_airport_station";
    private static final String LISTEN_AIRPORT_STATION_FLAG = "listen_airport_station_flag";
    private static final String RECEIVE_LEVELS_TYPE = "receiveLevelsType";

    private static final String DEST_NAME = "dest_name";
    private static final String DEST_ADDRESS = "dest_address";
    private static final String DEST_LAT = "dest_lat_d";
    private static final String DEST_LNG = "dest_lng_d";

    private static ModeSettings instance;
    /**
     * Memory copy of the destination name; getDestName() prefers it over storage, and only
     * setDestName() keeps the two in step.
     */
    private String destName;
    //反参缓存
    private ListenModeResponse cachedResponse;

    /**
     * Returned by getReceiveLevelsType() when no value has been stored yet.
     */
    private static final int DEFAULT_RECEIVE_LEVELS_TYPE = 268435456;
    /**
     * Also the upper bound of what setOrderMode() accepts, and the value that resetAll() writes
     * back.
     */
    public static final int DEFAULT_ORDER_MODE = 3;

    /**
     * The storage must be assigned before getResponse(). On an empty cache, getResponse() loads
     * the stored JSON and, when there is one, replays updateResponse() with it.
     */
    private ModeSettings() {
        sp = ModeSettingsUtils.getStorage(MODE_SETTING_CONFIG);
        cachedResponse = getResponse();
    }

    /**
     * Synchronized on the class object, the same lock getResponse() takes, so the constructor's
     * nested getResponse() call re-enters that lock and no second instance can be built meanwhile.
     */
    public static synchronized ModeSettings getInstance() {
        if (instance == null) {
            instance = new ModeSettings();
        }
        return instance;
    }

    /**
     * 外界调用updateResponse时会
     * 1：清除缓存，包括本地文件和内存缓存
     * 2：在正常情况下（有数据时）才设置此次的缓存数据
     */
    public void updateResponse(ListenModeResponse response) {
        // Runs even for a null response or one without data, so such a call leaves the settings
        // reset and later getResponse() calls returning null.
        resetAll();
        if (response == null || response.data == null) return;
        // Saved before the seeding below, which writes the setting keys but never SP_NAME.
        saveResponse(response);
        //根据反参数据初始化或者覆盖掉本地缓存数据，在初始化时用到，其它时候应使用此类属性set方法写入数据
        initCacheSpUseProtocol(response);
    }

    public ListenModeResponse getResponse() {
        if (cachedResponse == null) {
            //DoubleCheck
            synchronized (ModeSettings.class) {
                // The stored JSON is read before updateResponse() clears it. If nothing is
                // stored, nothing is replayed, so the settings the user made are kept.
                if (cachedResponse == null) {
                    // 从本地缓存读取后重新走一遍更新流程
                    final ListenModeResponse stored = loadResponseFromSp();
                    // The replay clears the storage key first, then writes the same JSON back
                    // through saveResponse(), forces order mode 1 and re-applies the stored
                    // destination.
                    if (stored != null) updateResponse(stored);
                }
            }
        }
        return cachedResponse;
    }

    /**
     * Returns null when the key is absent or empty, or when Gson cannot parse it; a parse error is
     * logged and the stored text stays in place.
     */
    public ListenModeResponse loadResponseFromSp() {
        final String json = sp.getString(SP_NAME, null);
        if (TextUtil.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, ListenModeResponse.class);
        } catch (Exception e) {
            ModeSettingsUtils.logError("Failed to parse modesettings cache. ", e);
            return null;
        }
    }

    /**
     * After this, getResponse() finds nothing in storage and returns null, reading storage again
     * on every call until a new response is saved.
     */
    public void clearCache() {
        //内存
        cachedResponse = null;
        //sp
        sp.remove(SP_NAME);
    }

    public void setFlagShowAutoGrab(int flagShowAutoGrab) {
        sp.putInt(FLAG_SHOW_AUTO_GRAB, flagShowAutoGrab);
    }

    public int getFlagShowAutoGrab() {
        // -1 means no value has been stored.
        return sp.getInt(FLAG_SHOW_AUTO_GRAB, -1);
    }

    public void setOrderMode(int orderMode) {
        // Only 1, 2 or 3 are written; for example 0 or 4 return without writing, so the previous
        // value stays.
        if (orderMode <= 0 || orderMode >= 4) {
            return;
        }
        sp.putInt(ORDER_MODE, orderMode);
    }

    public int getOrderMode() {
        return sp.getInt(ORDER_MODE, DEFAULT_ORDER_MODE);
    }

    public void setOrderAssignGrab(int orderMode) {
        sp.putInt(ORDER_ASSIGN_GRAB, orderMode);
    }

    public int getOrderAssignGrab() {
        return sp.getInt(ORDER_ASSIGN_GRAB, -1);
    }

    public void setAutoGrabFlag(int autoGrabFlag) {
        sp.putInt(AUTO_GRAB_FLAG, autoGrabFlag);
    }

    public int getAutoGrabFlag() {
        return sp.getInt(AUTO_GRAB_FLAG, 0);
    }

    public void setOrderShowAssign(int flag) {
        sp.putInt(ORDER_SHOW_ASSIGN, flag);
    }

    public boolean isOrderShowAssign() {
        // An absent key reads as 1, so this returns true until a different value is stored.
        return sp.getInt(ORDER_SHOW_ASSIGN, 1) == 1;
    }

    public void setOrderSetShowListenMode(int mode) {
        sp.putInt(ORDER_SHOW_LISTEN, mode);
    }

    public int getOrderSetShowListenMode() {
        return sp.getInt(ORDER_SHOW_LISTEN, 0);
    }

    //默认听单模式下，抢单类型
    public int getDefaultGrabMode() {
        return sp.getInt(DEFAULT_GRAB_MODE, -1);
    }

    public void setDefaultGrabMode(int mode) {
        sp.putInt(DEFAULT_GRAB_MODE, mode);
    }

    //默认听单模式下，自动抢单设置
    public int getDefaultAutoGrabFlag() {
        return sp.getInt(DEFAULT_AUTO_GRAB_FLAG, -1);
    }

    public void setDefaultAutoGrabFlag(int flag) {
        sp.putInt(DEFAULT_AUTO_GRAB_FLAG, flag);
    }

    public void setShowListenDest(int flag) {
        sp.putInt(SHOW_LISTEN_DEST, flag);
    }

    public int getShowListenDest() {
        return sp.getInt(SHOW_LISTEN_DEST, -1);
    }

    public void setListenDestFlag(int flag) {
        sp.putInt(LISTEN_DEST_FLAG, flag);
    }

    public void setShowListenAirportStation(int flag) {
        sp.putInt(SHOW_LISTEN_AIRPORT_STATION, flag);
    }

    public int getShowListenAirportStation() {
        return sp.getInt(SHOW_LISTEN_AIRPORT_STATION, -1);
    }

    public void setListenAirportStationFlag(int flag) {
        sp.putInt(LISTEN_AIRPORT_STATION_FLAG, flag);
    }

    public int getListenAirportStationFlag() {
        return sp.getInt(LISTEN_AIRPORT_STATION_FLAG, 1);
    }

    public void setReceiveLevelsType(int flag) {
        sp.putInt(RECEIVE_LEVELS_TYPE, flag);
    }

    public int getReceiveLevelsType() {
        return sp.getInt(RECEIVE_LEVELS_TYPE, DEFAULT_RECEIVE_LEVELS_TYPE);
    }

    public void setDestName(String destName) {
        this.destName = destName;
        sp.putString(DEST_NAME, destName);
    }

    public void setDestAddress(String destAddress) {
        sp.putString(DEST_ADDRESS, destAddress);
    }

    public void setDestLat(double lat) {
        // Coordinates are kept as text: 39.9 is written as "39.9" and read back through
        // parseDouble().
        sp.putString(DEST_LAT, Double.toString(lat));
    }

    public void setDestLng(double lng) {
        sp.putString(DEST_LNG, Double.toString(lng));
    }

    public String getDestName() {
        // Storage is read only while the memory field is null, for example in a new instance
        // before any setDestName() call; an absent key yields an empty string.
        return destName != null ? destName : sp.getString(DEST_NAME, "");
    }

    public String getDestAddress() {
        return sp.getString(DEST_ADDRESS, "");
    }

    public double getDestLng() {
        // An absent key reads as "0", which parses to 0.0.
        return parseDouble(sp.getString(DEST_LNG, "0"));
    }

    public double getDestLat() {
        return parseDouble(sp.getString(DEST_LAT, "0"));
    }

    /**
     * Resets only the cached response, the destination fields, assign-grab and order mode; the
     * auto-grab flag, receive level and display flags keep their stored values.
     */
    public void resetAll() {
        clearCache();
        // Also nulls the memory destName, so getDestName() goes back to storage.
        setDestName(null);
        setDestAddress(null);
        setDestLat(0);
        setDestLng(0);
        setOrderAssignGrab(-1);
        setOrderMode(DEFAULT_ORDER_MODE);
    }

    /**
     * 存储新sty协议数据
     *
     * @param response
     */

    private void saveResponse(ListenModeResponse response) {
        // The memory copy is set before serializing, so it still holds the response when writing
        // the JSON fails.
        cachedResponse = response;
        try {
            sp.putString(SP_NAME, new Gson().toJson(response));
        } catch (Exception e) {
            ModeSettingsUtils.logError(LOG_TAG + "Failed to save mode settings json.", e);
        }
    }

    /**
     * 使用协议缓存数据进行初始化
     *
     * @param response
     */
    private void initCacheSpUseProtocol(ListenModeResponse response) {
        final ListenModeResponse.ResponseData responseData = response.data;
        OtherData otherData = responseData.otherData;
        // Without other_data, the auto-grab flag and receive level keep whatever was stored
        // before, since resetAll() does not touch them.
        if (otherData != null) {
            setAutoGrabFlag(otherData.autoGrabFlag);
            setReceiveLevelsType(otherData.receiveLevelType);
        }
        // Each accepted response forces order mode 1, replacing the default 3 that resetAll()
        // wrote just before.
        setOrderMode(1);
        final RealItems.Address destAddress = findDestAddress(responseData);
        if (destAddress != null) {
            setDestName(destAddress.destName);
            setDestAddress(destAddress.destAddress);
            // Null or unparseable coordinates become 0 through parseDouble().
            setDestLat(parseDouble(destAddress.destLat));
            setDestLng(parseDouble(destAddress.destLng));
        }
    }

    /**
     * Walks real_order.items.realDest.destSetBoxData.addrInfo and returns null at the first
     * missing link.
     */
    private RealItems.Address findDestAddress(ListenModeResponse.ResponseData responseData) {
        if (responseData.realOrder == null) return null;
        if (responseData.realOrder.items == null) return null;
        if (responseData.realOrder.items.realDest == null) return null;
        if (responseData.realOrder.items.realDest.destSetBoxData == null) return null;
        if (responseData.realOrder.items.realDest.destSetBoxData.addrInfo == null) return null;
        return responseData.realOrder.items.realDest.destSetBoxData.addrInfo.value;
    }

    /**
     * Any exception yields 0: null throws NullPointerException and "abc" throws
     * NumberFormatException, and both map to 0.
     */
    private double parseDouble(String str) {
        try {
            return Double.parseDouble(str);
        } catch (Exception ignored) {
            return 0;
        }
    }
}
