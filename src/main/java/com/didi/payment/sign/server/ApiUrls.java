/*
 * Base URL constants; SignApiImpl falls back to PAY_URL when no pay host is configured.
 */
package com.didi.payment.sign.server;

public class ApiUrls {
    public static final String PAY_URL = "https://billing.example";
    public static final String COMMON_URL = "https://general.example";
}
