/*
 * An empty subclass of JPush's JCommonService, so all of its behaviour comes from the base class.
 */
package com.obnorel.client_android.service;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
