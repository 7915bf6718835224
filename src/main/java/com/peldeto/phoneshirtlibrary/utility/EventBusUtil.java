/*
 * Thin static wrappers over the default EventBus: register only when not yet registered,
 * unregister, post any event, or post a MainEvent built from a type code.
 */
package com.peldeto.phoneshirtlibrary.utility;

import com.peldeto.phoneshirtlibrary.event.MainEvent;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtil {

    public static void register(Object object) {
        // EventBus rejects a second register of the same subscriber, so this check lets callers
        // register more than once.
        if (!EventBus.getDefault().isRegistered(object)) {
            EventBus.getDefault().register(object);
        }
    }

    public static void unregister(Object object) {
        EventBus.getDefault().unregister(object);
    }

    public static void post(Object object) {
        EventBus.getDefault().post(object);
    }

    public static void postMainEvent(int type) {
        EventBus.getDefault().post(new MainEvent(type));
    }
}
