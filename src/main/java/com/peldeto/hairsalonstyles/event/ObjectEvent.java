/*
 * Base for most events here: it adds one untyped payload to BaseEvent, along with typed getters
 * that check the payload's runtime type before casting.
 */
package com.peldeto.hairsalonstyles.event;

import com.peldeto.hairsalonstyles.base.BaseEvent;

public class ObjectEvent extends BaseEvent {


    private Object object;

    public ObjectEvent(int tag) {
        super(tag);
    }
    public ObjectEvent(int tag, Object object) {
        super(tag);
        this.object = object;
    }

    /**
     * Returns null on a type mismatch or a null payload, so (tag, 5L) gives null here because a
     * Long is not an Integer.
     */
    public Integer getInt() {
        return object instanceof Integer ? (Integer) object : null;
    }

    public Integer[] getInts() {
        return object instanceof Integer[] ? (Integer[]) object : null;
    }

    public String getString() {
        return object instanceof String
                ? (String) object : null;
    }

    /**
     * Falls back to false, so a false result cannot tell a false payload from a missing or
     * non-Boolean one.
     */
    public boolean getBoolean() {
        return object instanceof Boolean ? (Boolean) object : false;
    }

    public Object getObject() {
        return object;
    }
}
