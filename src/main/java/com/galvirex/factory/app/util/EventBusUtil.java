package com.galvirex.factory.app.util;

import com.galvirex.factory.app.model.BaseBusBean;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's one event bus, EventBus.getDefault(). The pay SDK posts its own messages on the same
 * bus.
 */
public class EventBusUtil {

    /**
     * A second register of the same subscriber is skipped, since EventBus would throw.
     */
    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    /**
     * Delivered to every registered subscriber of BaseBusBean; each tells the events apart by Type.
     */
    public static void sendEvent(BaseBusBean event) {
        EventBus.getDefault().post(event);
    }
}
