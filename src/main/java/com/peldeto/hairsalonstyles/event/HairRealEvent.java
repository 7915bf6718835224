/*
 * Event that carries a required payload under code 1001 or 1002, read through ObjectEvent's typed
 * getters.
 */
package com.peldeto.hairsalonstyles.event;

public class HairRealEvent extends ObjectEvent {

    //显示真实画面
    public final static int SHOW_DRAWABLE = 1001;
    //按下做路头发
    public final static int SHOW_PATH = 1002;

    public HairRealEvent(int tag, Object object) {
        super(tag, object);
    }
}
