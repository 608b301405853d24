/*
 * Reads two ApolloSdk toggles: one named for switching storage to MMKV and one for optimizing
 * SharedPreferences.
 */
package com.didi.sdk.foundation.storage

import com.didichuxing.apollo.sdk.ApolloSdk

internal class Toggles {
  internal companion object {
    private const val KFDRIVER_STORAGE_SWITCH_TO_MMKV = "kfdriver_storage_switch_to_mmkv"
    private const val KFDRIVER_PREFERENCES_OPTIMIZATION = "kfdriver_preferences_optimization"

    internal fun shouldSwitchToMMKV() : Boolean {
      val toggle = ApolloSdk.getToggle(KFDRIVER_STORAGE_SWITCH_TO_MMKV, false)
      // A null toggle counts as off, so each check returns a plain Boolean.
      return toggle?.isOn ?: false
    }

    internal fun shouldOptimizeSharedPreferences() : Boolean {
      val toggle = ApolloSdk.getToggle(KFDRIVER_PREFERENCES_OPTIMIZATION, false)
      // This check follows the same null rule as shouldSwitchToMMKV.
      return toggle?.isOn ?: false
    }
  }
}
