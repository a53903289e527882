package com.anythink.core.api;

/** Stand-in for AnyThink's info on a filled ad (never produced: the stand-ins answer no fill). */
public class ATAdInfo {
    private int networkFirmId;
    private Double publisherRevenue;

    public int getNetworkFirmId() {
        return networkFirmId;
    }

    public Double getPublisherRevenue() {
        return publisherRevenue;
    }
}
