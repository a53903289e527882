/* Stand-in for the ad-controller SDK (com.mcd), which no registry serves: the error its init reports. */
package com.mcd.component.ad.core.error;

public class Error {
}
