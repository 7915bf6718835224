package com.peldeto.hairsalonstyles.base;

/**
 * Base of the EventBus events; type is the event code subscribers switch on.
 */
public class BaseEvent {

    private final int type;

    public BaseEvent(int tag) {
        this.type = tag;
    }

    public int getType() {
        return type;
    }
}
