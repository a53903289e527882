package com.anythink.network.gdt;

import com.anythink.core.api.ATMediationRequestInfo;

/** Stand-in for AnyThink's GDT network request info. */
public class GDTATRequestInfo extends ATMediationRequestInfo {
    /**
     * Both arguments are dropped, while the SDK's class keeps them as the network's request
     * settings.
     */
    public GDTATRequestInfo(String appId, String appKey) {
    }
}
