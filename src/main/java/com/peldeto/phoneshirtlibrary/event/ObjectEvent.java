/*
 * Holds one untyped payload beside the BaseEvent type; getInt and getString return null rather
 * than failing when the payload is null or of another type.
 */
package com.peldeto.phoneshirtlibrary.event;

import com.peldeto.hairsalonstyles.base.BaseEvent;

class ObjectEvent extends BaseEvent {

    private Object object;

    public ObjectEvent(int type, Object object) {
        super(type);
        this.object = object;
    }

    public Integer getInt() {
        return (object instanceof Integer) ? (Integer) object : null;
    }

    public String getString() {
        return (object instanceof String) ? (String) object : null;
    }

    public Object getObject() {
        return object;
    }
}
