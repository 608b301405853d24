package com.kf.universal.base.omega

import com.kf.universal.open.param.UniversalPayParams

/** The pay params of the current payment, added to each tracked event while set. */
object PayParamsHolder {
  /**
   * Starts null and is never cleared here, so it keeps the last value set until something resets
   * it.
   */
  var params: UniversalPayParams? = null
}
