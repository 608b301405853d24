/*
 * Maps POI request enums to numeric codes, writes country data onto POI result lists, and converts
 * between the two request types AddressParam and PoiSelectParam. The two converters mirror each
 * other and copy field by field, so a field added to both types has to be added to both methods or
 * it is dropped in one direction. No method keeps state. The country setters change the entries of
 * the lists they are given, in place.
 */
package com.sdk.poibase;

import android.text.TextUtils;

import com.sdk.poibase.model.RpcPoi;

import java.util.ArrayList;

public class PoiParamUtils {
    /**
     * param must be non-null because its field is read without a check. The -1 default stays for
     * any value the switch has no case for, such as 0 or 5.
     */
    public static int getAddressTypeCode(AddressParam param) {
        // address type 3 maps to 1, 4 maps to 2, everything else to -1
        int addressType = -1;
        switch (param.addressType) {
            case 3:
                addressType = 1;
                break;
            case 4:
                addressType = 2;
                break;
        }
        return addressType;
    }

    /**
     * Applies the same mapping to PoiSelectParam.addressType. A null param throws
     * NullPointerException when the field is read.
     */
    public static int getAddressTypeCode(PoiSelectParam param) {
        // address type 3 maps to 1, 4 maps to 2, everything else to -1
        int addressType = -1;
        switch (param.addressType) {
            case 3:
                addressType = 1;
                break;
            case 4:
                addressType = 2;
                break;
        }
        return addressType;
    }

    /**
     * Overwrites countryId and countryCode on the base_info of each POI in each given list,
     * changing those objects in place. A null varargs array and null lists are skipped, and POIs
     * whose base_info is null keep their values.
     */
    public static void setCountryInfo(int countryId, String countryCode, ArrayList<RpcPoi>... pois) {
        if (pois != null) {
            for (ArrayList<RpcPoi> poiList : pois) {
                if (poiList != null) {
                    for (RpcPoi poi : poiList) {
                        if (poi.base_info != null) {
                            poi.base_info.countryId = countryId;
                            poi.base_info.countryCode = countryCode;
                        }
                    }
                }
            }
        }
    }

    /**
     * Does the same in-place update as setCountryInfo and skips the same cases: null array, null
     * lists and POIs lacking base_info.
     */
    public static void setCountryInfoList(int countryId, String countryCode, ArrayList<RpcPoi>... pois) {
        if (pois != null) {
            for (ArrayList<RpcPoi> poiList : pois) {
                if (poiList != null) {
                    for (RpcPoi poi : poiList) {
                        if (poi.base_info != null) {
                            poi.base_info.countryId = countryId;
                            poi.base_info.countryCode = countryCode;
                        }
                    }
                }
            }
        }
    }

    //1:bd09
    //2:gcj02, empty or unknown
    //3:wgs84
    public static int getCoordTypeCode(String coordType) {
        // Starting at 2 lets any unrecognised non-empty string fall through to the gcj02 code. The
        // switch on String is case-sensitive, so "WGS84" also yields 2, not 3.
        int code = 2;
        // Returning early here keeps a null string out of the switch, where a null String would
        // throw NullPointerException.
        if (TextUtils.isEmpty(coordType)) {
            return 2;
        } else {
            switch (coordType) {
                case "bd09":
                    code = 1;
                    break;
                case "gcj02":
                    code = 2;
                    break;
                case "wgs84":
                    code = 3;
                    break;
            }
        }
        return code;
    }

    /**
     * Builds a fresh AddressParam from a PoiSelectParam and returns null for null input.
     * Object-valued fields such as currentAddress and the two callbacks are assigned by reference,
     * so both params afterwards point at the same objects.
     */
    public static AddressParam toAddressParam(PoiSelectParam poiSelectParam) {
        if (poiSelectParam == null) {
            return null;
        }

        AddressParam param = new AddressParam();
        param.city_id = poiSelectParam.city_id;
        param.departure_time = poiSelectParam.departure_time;
        param.query = poiSelectParam.query;
        param.order_type = poiSelectParam.order_type;
        param.assist = poiSelectParam.assist;
        param.mansearch = poiSelectParam.mansearch;
        param.is_no_cache = poiSelectParam.is_no_cache;
        param.is_test = poiSelectParam.is_test;
        param.productid = poiSelectParam.productid;
        param.accKey = poiSelectParam.accKey;
        param.mapType = poiSelectParam.mapType;
        param.coordinate_type = poiSelectParam.coordinateType;
        param.requester_type = poiSelectParam.requesterType;
        param.currentAddress = poiSelectParam.currentAddress;
        // Only a present start POI sets targetAddress, and it is the same base_info object, not a
        // duplicate. Otherwise targetAddress keeps the value a new AddressParam starts with.
        if (poiSelectParam.hasStartPoi()) {
            param.targetAddress = poiSelectParam.startPoiAddressPair.rpcPoi.base_info;
        }

        param.addressType = poiSelectParam.addressType;
        param.showSelectCity = poiSelectParam.showSelectCity;
        param.canSelectCity = poiSelectParam.canSelectCity;
        param.isCrossCity = poiSelectParam.isCrossCity;
        param.showAllCity = poiSelectParam.showAllCity;
        param.fontScale = poiSelectParam.fontScale;
        param.hideHomeCompany = poiSelectParam.hideHomeCompany;
        param.isGlobalRequest = poiSelectParam.isGlobalRequest;
        param.searchHint = poiSelectParam.searchHint;
        param.passengerType = poiSelectParam.passengerType;
        param.managerCallback = poiSelectParam.managerCallback;
        param.getUserInfoCallback = poiSelectParam.getUserInfoCallback;
        param.setExtra(poiSelectParam.getExtra());
        return param;
    }

    /**
     * Reverse of toAddressParam: null in gives null out, and object-valued fields are again
     * assigned by reference.
     */
    public static PoiSelectParam toPoiSelectParam(AddressParam addressParam) {
        if (addressParam == null) {
            return null;
        }

        PoiSelectParam poiSelectParam = new PoiSelectParam();
        poiSelectParam.city_id = addressParam.city_id;
        poiSelectParam.departure_time = addressParam.departure_time;
        poiSelectParam.query = addressParam.query;
        poiSelectParam.order_type = addressParam.order_type;
        poiSelectParam.assist = addressParam.assist;
        poiSelectParam.mansearch = addressParam.mansearch;
        poiSelectParam.is_no_cache = addressParam.is_no_cache;
        poiSelectParam.is_test = addressParam.is_test;
        poiSelectParam.productid = addressParam.productid;
        poiSelectParam.accKey = addressParam.accKey;
        poiSelectParam.mapType = addressParam.mapType;
        poiSelectParam.coordinateType = addressParam.coordinate_type;
        poiSelectParam.requesterType = addressParam.requester_type;
        poiSelectParam.currentAddress = addressParam.currentAddress;

        // A start pair is built on every call, even when targetAddress is null. In that case the
        // wrapping RpcPoi carries a null base_info.
        PoiSelectPointPair startPoiAddressPair = new PoiSelectPointPair();
        RpcPoi rpcPoi = new RpcPoi();
        rpcPoi.base_info = addressParam.targetAddress;
        startPoiAddressPair.rpcPoi = rpcPoi;

        poiSelectParam.startPoiAddressPair = startPoiAddressPair;
        poiSelectParam.addressType = addressParam.addressType;
        poiSelectParam.showSelectCity = addressParam.showSelectCity;
        poiSelectParam.canSelectCity = addressParam.canSelectCity;
        poiSelectParam.isCrossCity = addressParam.isCrossCity;
        poiSelectParam.showAllCity = addressParam.showAllCity;
        poiSelectParam.fontScale = addressParam.fontScale;
        poiSelectParam.hideHomeCompany = addressParam.hideHomeCompany;
        poiSelectParam.isGlobalRequest = addressParam.isGlobalRequest;
        poiSelectParam.searchHint = addressParam.searchHint;
        poiSelectParam.passengerType = addressParam.passengerType;
        poiSelectParam.managerCallback = addressParam.managerCallback;
        poiSelectParam.getUserInfoCallback = addressParam.getUserInfoCallback;
        poiSelectParam.setExtra(addressParam.getExtra());
        return poiSelectParam;
    }
}
