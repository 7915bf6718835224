/*
 * Toast request whose tag is one of five SHOW_TOAST_ codes from 1030 to 1034, with its content
 * riding as the ObjectEvent payload and a payload required by the only constructor.
 */
package com.peldeto.hairsalonstyles.event;

public class ToastEvent extends ObjectEvent {

    public final static int SHOW_TOAST_I = 1030;
    public final static int SHOW_TOAST_W = 1031;
    public final static int SHOW_TOAST_E = 1032;
    public final static int SHOW_TOAST_N = 1033;
    public final static int SHOW_TOAST_S = 1034;

    public ToastEvent(int tag, Object object) {
        super(tag, object);
    }
}
