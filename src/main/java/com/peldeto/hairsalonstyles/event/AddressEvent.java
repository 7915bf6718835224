/*
 * Event that carries one of two address tag codes, with an optional payload held by ObjectEvent
 * and read through its typed getters.
 */
package com.peldeto.hairsalonstyles.event;

public class AddressEvent extends ObjectEvent {

    //刷新收货地址
    public final static int REFRESH_DATA = 1000;
    //发送收货地址
    public final static int SEND_ADDRESS = 1001;

    public AddressEvent(int tag) {
        super(tag);
    }

    public AddressEvent(int tag, Object object) {
        super(tag, object);
    }
}
