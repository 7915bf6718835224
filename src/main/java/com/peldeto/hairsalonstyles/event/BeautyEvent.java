/*
 * Event for beauty-effect display changes: tag codes 1001-1007 pick the action, and data travels
 * either as the generic ObjectEvent payload or as a separate list of face objects.
 */
package com.peldeto.hairsalonstyles.event;

import com.peldeto.hairsalonstyles.ui.weight.face.base.BaseFaceObject;

import java.util.List;

public class BeautyEvent extends ObjectEvent {

    //展示美颜特效
    public final static int SHOW_MAGIC_EYE = 1001;
    //隐藏美颜特效
    public final static int HIDE_MAGIC_EYE = 1002;
    //显示头发
    public final static int SHOW_HAIR = 1003;
    //隐藏头发
    public final static int HIDE_HAIR = 1004;
    //显示饰品
    public final static int SHOW_ORNAMENT = 1005;
    //隐藏饰品
    public final static int HIDE_ORNAMENT = 1006;
    //发送人脸矩形
    public final static int SEND_FACE_RECT = 1007;

    /**
     * Kept apart from the generic payload; only the list constructor and the setter fill it, so
     * events built with the other constructors report null here.
     */
    private List<BaseFaceObject> faceObjectList;

    public BeautyEvent(int tag) {
        super(tag);
    }

    public BeautyEvent(int tag, Object object) {
        super(tag, object);
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes by the sender show through,
     * and it leaves the ObjectEvent payload null.
     */
    public BeautyEvent(int tag, List<BaseFaceObject> faceObjectList) {
        super(tag);
        this.faceObjectList = faceObjectList;
    }

    public List<BaseFaceObject> getFaceObjectList() {
        return faceObjectList;
    }

    public void setFaceObjectList(List<BaseFaceObject> faceObjectList) {
        this.faceObjectList = faceObjectList;
    }
}
