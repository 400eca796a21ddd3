/*
 * Event holding min_price and shareImg strings, both null until assigned.
 */
package com.obnorel.client_android.event.bus.pojo;

public class FairMinPriceEvent {
        public String min_price;
        public String shareImg;
    }
