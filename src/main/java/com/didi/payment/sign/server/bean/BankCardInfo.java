package com.didi.payment.sign.server.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The user's bank cards with their auto-pay state. */
public class BankCardInfo extends BaseResponse {
    /**
     * Gson leaves it null when the response has no cards field, so check before iterating.
     */
    public List<Card> cards;

    public static class Card {
        @SerializedName("card_category")
        public String cardCategory;
        public boolean autopay;
    }
}
