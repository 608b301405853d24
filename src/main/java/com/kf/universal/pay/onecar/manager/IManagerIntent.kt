package com.kf.universal.pay.onecar.manager

/**
 * ViewIntent&BillIntent&ResultIntent 的通用接口
 *
 * 例如：all In One
 * view 的一次交互，1组数据，1个业务逻辑，放在一个ViewIntent中
 * 产生的业务，始终和view与外部交互有关，所以我们可以对应产生 ViewIntent
 *
 * 一次ViewIntent 经过某些业务逻辑的处理之后，如果继续需要data的变型或者业务的继续处理，那么我们需要把
 * BillIntent 放到bus中，来进行这部分内容的继续处理,BillIntent 不会向View产生最终数据.
 *
 * ResultIntent 面向的使用对象是外部类
 */
interface IManagerIntent
