package com.kf.universal.pay.onecar.manager

/**
 * Contravariant in T; a handler accepting a broader intent type can serve a narrower one.
 */
interface IHandleBillIntent<in T> {
  /**
   * 本次BillIntent中携带的参数类似于HandleViewIntent，是M层面的事件.<br>
   * 带入的数据应无 UI 相关参数，作为业务数据在 M 层之间进行最后一道预加工 <br>
   * 连接点 -> [IHandleViewIntent] || 数据发送 ->[IPublishSubject]
   */
  fun handleBillIntent(intent: T)
}
