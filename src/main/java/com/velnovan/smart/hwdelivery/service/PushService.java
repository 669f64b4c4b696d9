/*
 * Empty subclass of the JPush `JCommonService`, so all push-service behavior is inherited
 * unchanged.
 */
package com.velnovan.smart.hwdelivery.service;

import cn.jpush.android.service.JCommonService;

public class PushService  extends JCommonService {
}
