/*
 * Groups what one hair update needs: a small face bitmap, a hair bitmap, a Matrix for the hair,
 * the face data and the hair style entry. It holds references only and does no drawing itself.
 */
package com.peldeto.hairsalonstyles.bean.face;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.ralsato.utils.detection.FaceBean;
import com.peldeto.hairsalonstyles.bean.json.JsonBean;

/*************************************************************
 * 描述: 墙面更新 bean类
 *
 *************************************************************/

public class WallUpdateHairBean {

    //小图
    private Bitmap smallFaceBmp;
    //头发资源
    private Bitmap hairBmp;
    //头发矩阵
    private Matrix hairMatrix;
    //人脸信息
    private FaceBean smallFaceBean;
    //头发信息
    private JsonBean.HairStyleBean hairStyleBean;

    /**
     * Leaves all five references null; set each one before anything reads it.
     */
    public WallUpdateHairBean() {

    }

    /**
     * Stores each argument as given, so the bean shares the caller's Bitmap and Matrix objects
     * rather than copies of them.
     */
    public WallUpdateHairBean(Bitmap smallFaceBmp, Bitmap hairBmp, Matrix hairMatrix, FaceBean smallFaceBean, JsonBean.HairStyleBean hairStyleBean) {
        this.smallFaceBmp = smallFaceBmp;
        this.hairBmp = hairBmp;
        this.hairMatrix = hairMatrix;
        this.smallFaceBean = smallFaceBean;
        this.hairStyleBean = hairStyleBean;
    }

    public Bitmap getSmallFaceBmp() {
        return smallFaceBmp;
    }

    public void setSmallFaceBmp(Bitmap smallFaceBmp) {
        this.smallFaceBmp = smallFaceBmp;
    }

    public Bitmap getHairBmp() {
        return hairBmp;
    }

    public void setHairBmp(Bitmap hairBmp) {
        this.hairBmp = hairBmp;
    }

    /**
     * Returns the same Matrix object, so calling its mutating methods changes the value this bean
     * holds.
     */
    public Matrix getHairMatrix() {
        return hairMatrix;
    }

    public void setHairMatrix(Matrix hairMatrix) {
        this.hairMatrix = hairMatrix;
    }

    public FaceBean getSmallFaceBean() {
        return smallFaceBean;
    }

    public void setSmallFaceBean(FaceBean smallFaceBean) {
        this.smallFaceBean = smallFaceBean;
    }

    public JsonBean.HairStyleBean getHairStyleBean() {
        return hairStyleBean;
    }

    public void setHairStyleBean(JsonBean.HairStyleBean hairStyleBean) {
        this.hairStyleBean = hairStyleBean;
    }
}
