/*
 * Declares the contract that an order selector implementation registers for discovery, plus the
 * Gson-mapped models its data is parsed into. Tabs compare by type and name. Diversion info turns
 * a server-supplied refresh interval in seconds into milliseconds, and falls back to a
 * three-minute default when the value is below a ten-second floor.
 */
package com.didi.sdk.business.api.orderselector;

import android.content.Context;

import com.didi.sdk.business.api.OrderSelectorApi;
import com.didichuxing.foundation.spi.annotation.ServiceInterface;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@ServiceInterface
public interface OrderSelectorServiceProvider {

    /**
     * Any interval below this many seconds is replaced by the default, including zero and negative
     * values.
     */
    long MIN_REFRESH_INTERVAL_SECONDS = 10;
    long ONE_MINUTE_MILLIS = 60 * 1000;
    /**
     * 3 × 60,000 = 180,000 ms.
     */
    long DEFAULT_REFRESH_INTERVAL_MILLIS = 3 * ONE_MINUTE_MILLIS;
    long MILLIS_PER_SECOND = 1000;

    OrderSelectorApi.SelectorInfo getOrderSelectorData();

    void showOrderSelector(int mode, Context context, String source, String traceId, String originId, String destId);
    /*
     * Tab information
     */
    class OrderSelectorTab {
        /**
         * JSON keys are taken from these annotations, so a field can be renamed without affecting
         * parsing, but changing the annotation string does affect it.
         */
        @SerializedName("type")
        public int type = 0;
        @SerializedName("name")
        public String name;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof OrderSelectorTab)) return false;

            OrderSelectorTab that = (OrderSelectorTab) o;

            if (type != that.type) return false;
            // A null name equals only another null name.
            return name != null ? name.equals(that.name) : that.name == null;

        }

        @Override
        public int hashCode() {
            // Combines type and name in the same way equals compares them, so equal tabs hash
            // alike; a null name contributes 0.
            int result = type;
            result = 31 * result + (name != null ? name.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "OrderSelectorTab{" +
                    "type=" + type +
                    ", name='" + name + '\'' +
                    '}';
        }
    }

    class OrderSelectorData {
        /**
         * The JSON key differs from the field name, so match server data by the annotation, not by
         * the field.
         */
        @SerializedName("choose_order_diversion_url")
        public String imageUrl;
        @SerializedName("tabs")
        public List<OrderSelectorTab> tabs;
    }

    /**
     * Serializable, so any field added here must be serializable too; the current fields are all
     * primitives or strings.
     */
    class CyborgDiversionInfo implements Serializable {
        @SerializedName("time_interval")
        public long refreshIntervalInSeconds;
        @SerializedName("text")
        public String text;
        @SerializedName("bg_start_color")
        public String bgStartColor;
        @SerializedName("bg_end_color")
        public String bgEndColor;
        @SerializedName("icon_url")
        public String iconUrl;
        @SerializedName("arrows_icon_url")
        public String arrowsIconUrl;

        /**
         * Get refresh interval in milli-Seconds
         */
        public long getRefreshIntervalMillis() {
            // Example: 30 s gives 30,000 ms, and exactly 10 s gives 10,000 ms. 5 s fails the >= 10
            // check and yields 180,000 ms, as does 0 when the key is absent from the JSON and the
            // field keeps its default.
            return refreshIntervalInSeconds >= MIN_REFRESH_INTERVAL_SECONDS ?
                    refreshIntervalInSeconds * MILLIS_PER_SECOND : DEFAULT_REFRESH_INTERVAL_MILLIS;
        }
    }
}
