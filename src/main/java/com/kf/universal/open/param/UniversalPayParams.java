package com.kf.universal.open.param;

/** The order a payment is for: business id, order id and status, car level, prepay flag and source. */
public class UniversalPayParams {
    public int bid;
    public String oid;
    public int orderStatus;
    public String carLevel;
    public boolean isPrepay;
    public int source;
}
