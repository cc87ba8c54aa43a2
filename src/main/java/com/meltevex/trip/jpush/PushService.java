/*
 * Subclasses the push SDK's JCommonService unchanged, inheriting all of its behaviour.
 */
package com.meltevex.trip.jpush;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
