package com.anythink.network.ks;

import com.anythink.core.api.ATMediationRequestInfo;

/** Stand-in for AnyThink's KS network request info. */
public class KSATRequestInfo extends ATMediationRequestInfo {
    /**
     * Both arguments are dropped, while the SDK's class keeps them as the network's request
     * settings.
     */
    public KSATRequestInfo(String appId, String appKey) {
    }
}
