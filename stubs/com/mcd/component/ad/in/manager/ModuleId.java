/* Stand-in for the ad-controller SDK (com.mcd), which no registry serves: the modules it switches. */
package com.mcd.component.ad.in.manager;

public enum ModuleId {
    VIDEO, NEWS, NEWS_LOVE_WIFI, NEWS_WIFI_ASSISTANT, SPLASH, WALLPAPER
}
