package com.kf.universal.pay.onecar.manager

/**
 * Contravariant in T, so a handler of a base intent type may be used wherever a handler of a
 * derived intent is expected.
 */
interface IHandleViewIntent<in T> {
  /**
   * 本次ViewIntent中携带的参数，在对应的项目中进行业务逻辑的处理<br>
   * 例如view的refesh/onActivityResult/onActivityRequest <br>
   *
   * 每个项目的数据接收可能在event中进行或者IResult/View中进行或者M层进行<br>
   * 很少的项目需要自己独立进行外部的Event接受使用Event接收
   *
   * 消息或者事件原理上来看，类似于 xml 解析，对外，不同的接口提供config或者tag<br>
   * 对内，不同的tag/config的内容在一个联合的业务逻辑中进行数据的转换
   */
  fun handleViewIntent(intent: T)
}
