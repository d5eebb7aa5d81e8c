/*
 * Kinds of events that EventFactory posts and subscribers tell apart.
 */
package com.dormelix.user.eventbus;

public enum EventType {

	/***
	 * 首页会切换到的tag
	 */
	HOME_INDEX,

	SHARE_WEIXIN_FINISH,
	PAY_WEIXIN_FINISH,
	BANDING_WEIXIN_FINISH,

	STORE_LOCAL_DATA,
}
