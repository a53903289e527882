/* Stand-in for the ad-controller SDK (com.mcd), which no registry serves: its init callback. */
package com.mcd.component.ad.core;

import com.mcd.component.ad.core.error.Error;

public interface SdkInitListener {
    void onSuccess();

    void onFail(Error error);
}
