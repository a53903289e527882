package com.anythink.network.baidu;

import com.anythink.core.api.ATMediationRequestInfo;

/** Stand-in for AnyThink's Baidu network request info. */
public class BaiduATRequestInfo extends ATMediationRequestInfo {
    /**
     * Both arguments are dropped, while the SDK's class keeps them as the network's request
     * settings.
     */
    public BaiduATRequestInfo(String appId, String appKey) {
    }
}
