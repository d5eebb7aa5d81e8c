/*
 * Static helpers that post Event objects on the default EventBus, so callers need not build events
 * themselves. Only the home-tab event carries a payload; the rest carry none.
 */
package com.dormelix.user.eventbus;

import org.greenrobot.eventbus.EventBus;

public class EventFactory {
	/**
	 * 切换首页tab
	 */
	public static void sendTransitionHomeTab(int id) {
		// The int id is boxed into an Integer payload, which subscribers read back through
		// getExtraData.
		EventBus.getDefault().post(new Event<Integer>(EventType.HOME_INDEX, id));
	}
	public static void sendShareWeixinFinish() {
		EventBus.getDefault().post(new Event<>(EventType.SHARE_WEIXIN_FINISH));
	}
	public static void sendPayWeixinFinish() {
		EventBus.getDefault().post(new Event<>(EventType.PAY_WEIXIN_FINISH));
	}
	public static void sendBandingWeixinFinish() {
		EventBus.getDefault().post(new Event<>(EventType.BANDING_WEIXIN_FINISH));
	}
	public static void sendStoreLocalData() {
		EventBus.getDefault().post(new Event<>(EventType.STORE_LOCAL_DATA));
	}
}
