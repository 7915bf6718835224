/*
 * Post-list event with two codes and an optional payload read through ObjectEvent's typed getters.
 */
package com.peldeto.hairsalonstyles.event;

public class PostEvent extends ObjectEvent {

    //刷新帖子列表
    public final static int REFRESH_POSTS = 1000;

    //设置关注数据
    public final static int SET_FOLLOW_LIST = 1001;

    public PostEvent(int tag) {
        super(tag);
    }

    public PostEvent(int tag, Object object) {
        super(tag, object);
    }
}
