/*
 * Shop comment event with codes 100 and 101 and an optional payload read through ObjectEvent.
 */
package com.peldeto.hairsalonstyles.event;

public class ShopEvent extends ObjectEvent {
    public final static int LOAD_COMMENT = 100;
    public final static int OPEN_COMMENT = 101;

    public ShopEvent(int tag) {
        super(tag);
    }

    public ShopEvent(int tag, Object object) {
        super(tag, object);
    }
}
