/*
 * Builds dialogs for an Activity from a resource id and an int type, optionally with a cancel
 * listener, and reports an int display type for a Context. The TYPE_ constants are the int codes
 * offered for the type argument.
 */
package com.didi.common.map.internal;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public interface MapDialogs {

	/**
	 * Interface fields, so every implementer and caller shares these values; compare them by int
	 * value.
	 */
	public final static int TYPE_0 = 0;
	public final static int TYPE_1 = 1;
	public final static int TYPE_2 = 2;
	public final static int TYPE_3 = 3;
	public final static int TYPE_4 = 4;
	public final static int TYPE_5 = 5;
	public final static int TYPE_6 = 6;
	public final static int TYPE_7 = 7;
	public final static int TYPE_8 = 8;
	public final static int TYPE_9 = 9;
	public final static int TYPE_10 = 10;
	public final static int TYPE_11 = 11;
	/**
	 * Numbering skips 12: the constants jump from TYPE_11 to TYPE_13.
	 */
	public final static int TYPE_13 = 13;
	public final static int TYPE_14 = 14;
	public final static int TYPE_15 = 15;
	public final static int TYPE_16 = 16;
	public final static int TYPE_17 = 17;
	public final static int TYPE_18 = 18;
	public final static int TYPE_19 = 19;
	public final static int TYPE_20 = 20;


	/**
	 * create one dialog
	 */
	public Dialog createDialog(Activity ac, int resId, int type);

	/**
	 * create one dialog
	 */
	public Dialog createDialog(Activity ac, int resId, int type, DialogInterface.OnCancelListener listener);

	/**
	 * Takes a Context instead of an Activity; the interface does not tie the returned int to the
	 * TYPE_ constants.
	 */
	public int getDisplayType(Context context);

}
