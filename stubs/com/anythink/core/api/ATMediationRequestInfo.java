package com.anythink.core.api;

/** Stand-in for AnyThink's request info of a mediated network. */
public class ATMediationRequestInfo {
    protected String adSourceId;

    public void setAdSourceId(String adSourceId) {
        this.adSourceId = adSourceId;
    }
}
