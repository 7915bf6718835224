/*
 * Holds five strings for one detection question: an id, the question text and the values named
 * yes, no and previous.
 */
package com.peldeto.hairsalonstyles.bean.face;

/*************************************************************
 * 描述: 发际线检测bean
 *
 *************************************************************/

public class HairDetectionBean {

    /**
     * Unlike HairBean, no field here has an initializer, so every getter returns null until a
     * value is set.
     */
    private String mId;
    private String mQuestion;
    private String mYes;
    private String mNo;
    private String mPrevious;

    public HairDetectionBean() {
    }

    /**
     * Stores the arguments in the given order; nothing is checked, so null or empty values pass
     * through unchanged.
     */
    public HairDetectionBean(String mId, String mQuestion, String mYes, String mNo, String mPrevious) {
        this.mId = mId;
        this.mQuestion = mQuestion;
        this.mYes = mYes;
        this.mNo = mNo;
        this.mPrevious = mPrevious;
    }

    public String getmId() {
        return mId;
    }

    public void setmId(String mId) {
        this.mId = mId;
    }

    public String getmQuestion() {
        return mQuestion;
    }

    public void setmQuestion(String mQuestion) {
        this.mQuestion = mQuestion;
    }

    public String getmYes() {
        return mYes;
    }

    public void setmYes(String mYes) {
        this.mYes = mYes;
    }

    public String getmNo() {
        return mNo;
    }

    public void setmNo(String mNo) {
        this.mNo = mNo;
    }

    public String getmPrevious() {
        return mPrevious;
    }

    public void setmPrevious(String mPrevious) {
        this.mPrevious = mPrevious;
    }
}
