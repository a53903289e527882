package com.anythink.network.toutiao;

import com.anythink.core.api.ATMediationRequestInfo;

/** Stand-in for AnyThink's Toutiao (Pangle) network request info. */
public class TTATRequestInfo extends ATMediationRequestInfo {
    /**
     * All three arguments are dropped, while the SDK's class keeps them as the network's request
     * settings.
     */
    public TTATRequestInfo(String appId, String slotId, boolean allowDownload) {
    }
}
