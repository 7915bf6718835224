/*
 * Event that carries a payload under the single code CHANGE_TOOLBAR_COLOR; it has no tag-only
 * constructor.
 */
package com.peldeto.hairsalonstyles.event;

public class SystemEvent extends ObjectEvent {

    //改变开发背景色
    public final static int CHANGE_TOOLBAR_COLOR = 1201;

    public SystemEvent(int tag, Object object) {
        super(tag, object);
    }
}
