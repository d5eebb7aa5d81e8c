/*
 * Carries one EventBus message: an EventType that subscribers switch on, plus an optional typed
 * payload that stays null when the type-only constructor is used.
 */
package com.dormelix.user.eventbus;

public class Event<T> {

	/**
	 * Optional payload; for example, HOME_INDEX events carry the tab id as an Integer.
	 */
	private T extraData;
	private EventType eventType;
	public Event(EventType rentType) {
		super();
		this.eventType = rentType;
	}

	public Event(EventType rentType, T data) {
		super();
		this.eventType = rentType;
		this.extraData = data;
	}
	public T getExtraData() {
		return extraData;
	}

	public void setExtraData(T extraData) {
		this.extraData = extraData;
	}

	public EventType getEventType() {
		return eventType;
	}

	public void setEventType(EventType eventType) {
		this.eventType = eventType;
	}

	@Override
	public String toString() {
		return "Event [extraData=" + extraData + ", eventType=" + eventType + "]";
	}
}
