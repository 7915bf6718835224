/*
 * Wall-update event built either as a tag with an optional payload or with a bundle of a small
 * bitmap, a hair bitmap, a face bean, a hair matrix and a hair style bean. The six-argument
 * constructor fills the bundle and leaves the payload null, while the shorter constructors leave
 * every bundle field null. WallType supplies the tag values.
 */
package com.peldeto.hairsalonstyles.event;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.ralsato.utils.detection.FaceBean;
import com.peldeto.hairsalonstyles.bean.json.JsonBean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**这个广播控制墙布的更新
 * tag 表示需要更新墙布的范围，比如替换了所有墙布就使用replace all的方式，只替换当前的选中的墙布就使用
 * replace current的方式。
 * */
public class WallEvent extends ObjectEvent {

    /**
     * Filled only by the six-argument constructor or by the setters.
     */
    private Bitmap smallBmp;
    private Bitmap hairBmp;
    private FaceBean smallFaceBean;
    private Matrix hairMatrix;
    private JsonBean.HairStyleBean hairStyleBean;

    /**
     * SOURCE retention means the compiler discards the annotation, and its members are implicitly
     * public static final ints, read as WallType.REPLACE_ALL or WallType.REPLACE_CURRENT.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WallType {
        int REPLACE_ALL = 1000;
        int REPLACE_CURRENT = 1001;
    }

    public WallEvent(int tag) {
        super(tag);
    }

    public WallEvent(int tag, Object object) {
        super(tag, object);
    }


    /**
     * Fields are assigned by position, and the bitmaps and matrix are stored by reference, so
     * later changes by the sender show through to the receivers.
     */
    public WallEvent(int tag, Bitmap smallBmp, Bitmap hairBmp, FaceBean smallFaceBean, Matrix hairMatrix, JsonBean.HairStyleBean hairStyleBean) {
        super(tag);
        this.smallBmp = smallBmp;
        this.hairBmp = hairBmp;
        this.smallFaceBean = smallFaceBean;
        this.hairMatrix = hairMatrix;
        this.hairStyleBean = hairStyleBean;
    }


    public Bitmap getSmallBmp() {
        return smallBmp;
    }

    public void setSmallBmp(Bitmap smallBmp) {
        this.smallBmp = smallBmp;
    }

    public Bitmap getHairBmp() {
        return hairBmp;
    }

    public void setHairBmp(Bitmap hairBmp) {
        this.hairBmp = hairBmp;
    }

    public FaceBean getSmallFaceBean() {
        return smallFaceBean;
    }

    public void setSmallFaceBean(FaceBean smallFaceBean) {
        this.smallFaceBean = smallFaceBean;
    }

    public Matrix getHairMatrix() {
        return hairMatrix;
    }

    public void setHairMatrix(Matrix hairMatrix) {
        this.hairMatrix = hairMatrix;
    }

    public JsonBean.HairStyleBean getHairStyleBean() {
        return hairStyleBean;
    }

    public void setHairStyleBean(JsonBean.HairStyleBean hairStyleBean) {
        this.hairStyleBean = hairStyleBean;
    }
}
