/*
 * Declares a contravariant handler that takes intents of type T passed in from outside.
 */
package com.kf.universal.pay.onecar.manager

interface IHandleResultIntent<in T> {
  /**
   * 本次ResultIntent中携带的参数类似于暴露的接口，接收来自外部的参数
   */
  fun handleResultIntent(intent: T)
}
