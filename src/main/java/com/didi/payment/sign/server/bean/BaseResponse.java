/*
 * Error number and message that the payment answer beans inherit.
 */
package com.didi.payment.sign.server.bean;

public class BaseResponse {
    public int errno;
    public String errmsg;
}
