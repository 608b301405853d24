/*
 * Declares the callbacks for a waypoint editor: start, stop and refresh, an address picked or text
 * changed at an index, edit focus changes, and cleared markers.
 */
package com.sdk.address.waypoint;

import android.widget.EditText;

import com.sdk.poibase.AddressParam;

public interface WayPointCallback {
    void onStart();
    void onStop();
    void onRefresh();
    void onAddressSelected(int index, AddressParam address, String pickType);
    void onTextChanged(int index, String content);
    void onEditFocusChanged(boolean focus, EditText editText);
    void onMarkersCleared();
}
