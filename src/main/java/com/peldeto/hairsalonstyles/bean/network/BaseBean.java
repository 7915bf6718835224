package com.peldeto.hairsalonstyles.bean.network;

/**
 * Base of the server response beans: the response state and its message.
 */
public class BaseBean {

    private int state;
    private String info;

    public BaseBean() {
    }

    public BaseBean(int state, String info) {
        this.state = state;
        this.info = info;
    }
}
