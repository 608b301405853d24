/*
 * Lets an implementer be handed the RxJava PublishSubject, limited to IManagerIntent subtypes,
 * that serves as the bus.
 */
package com.kf.universal.pay.onecar.manager

import io.reactivex.subjects.PublishSubject

interface IPublishSubject<T : IManagerIntent> {
  /**
   * c层面有业务进展，通过该方法把最新的加工结果，在总线中流动<br>
   * 连接点 -> [IHandleBillIntent] || 数据发送 ->[IPublishSubject]
   */
  fun setPublishSubject(subject: PublishSubject<T>)
}
