/*
 * Extends the JPush common service unchanged, so the app has its own named service class.
 */
package com.ixnofen.wifi.push.jpush;

import cn.jpush.android.service.JCommonService;

public class CustomJCommonService extends JCommonService {
}
