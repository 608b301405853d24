package com.didi.payment.sign.constant;

/** What the sign flow is opened with: the user's token. */
public class KFSignParms {
    /**
     * Starts null until the caller assigns it.
     */
    public String token;
}
