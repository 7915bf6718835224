/*
 * Loads a table of per-face eye coordinates from the bundled asset json/StarFaceEye.json with Gson
 * and looks entries up by id and sex. The constructor parses the whole file once into a
 * StarFaceEyeBean, whose list holds one JsonFaceBean per record. findFaceBeanById scans that list
 * and returns the FaceBean that the matching record builds lazily from its stored eye points. The
 * parsed table is held per instance, so each new StarFaceEyeUtils reads and parses the asset
 * again.
 */
package com.peldeto.hairsalonstyles.utils.json;

import android.graphics.PointF;

import com.ralsato.utils.detection.FaceBean;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.peldeto.hairsalonstyles.utils.other.FileUtils;

import java.util.List;

public class StarFaceEyeUtils {
    /**
     * One JSON record. Gson fills these fields by matching JSON keys to the field names, so
     * renaming a field stops it from loading unless the JSON keys change to match.
     */
    static class JsonFaceBean {
        private int id;
        private int sex;
        private int leftEyePointX;
        private int leftEyePointY;
        private int rightEyePointX;
        private int rightEyePointY;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getLeftEyePointX() {
            return leftEyePointX;
        }

        public void setLeftEyePointX(int leftEyePointX) {
            this.leftEyePointX = leftEyePointX;
        }

        public int getLeftEyePointY() {
            return leftEyePointY;
        }

        public void setLeftEyePointY(int leftEyePointY) {
            this.leftEyePointY = leftEyePointY;
        }

        public int getRightEyePointX() {
            return rightEyePointX;
        }

        public void setRightEyePointX(int rightEyePointX) {
            this.rightEyePointX = rightEyePointX;
        }

        public int getRightEyePointY() {
            return rightEyePointY;
        }

        public void setRightEyePointY(int rightEyePointY) {
            this.rightEyePointY = rightEyePointY;
        }

        @Override
        public String toString() {
            return "JsonFaceBean{" +
                    "id=" + id +
                    ", sex=" + sex +
                    ", leftEyePointX=" + leftEyePointX +
                    ", leftEyePointY=" + leftEyePointY +
                    ", rightEyePointX=" + rightEyePointX +
                    ", rightEyePointY=" + rightEyePointY +
                    ", faceBean=" + faceBean +
                    '}';
        }

        /**
         * Cache for getFaceBean. It stays null until that method first runs, so toString prints
         * null before then.
         */
        private FaceBean faceBean;
        /**
         * Builds the FaceBean on the first call and returns that same instance afterwards. The int
         * coordinates widen to floats, e.g. leftEyePointX 120 and leftEyePointY 80 become
         * PointF(120.0, 80.0). Setter changes made after the first call do not reach the cached
         * bean.
         */
        public  FaceBean getFaceBean() {
            if (null == faceBean) {
                faceBean = new FaceBean(
                        id,
                        new PointF(),
                        null,
                        new PointF(leftEyePointX, leftEyePointY),
                        new PointF(rightEyePointX, rightEyePointY),
                        null
                );
            }
            return faceBean;
        }
    }

    /**
     * Root JSON object. Its key starFaceEyeBeans must hold the array of records.
     */
    static class StarFaceEyeBean {
        private List<JsonFaceBean> starFaceEyeBeans;

        public StarFaceEyeBean() {
        }

        public StarFaceEyeBean(List<JsonFaceBean> starFaceEyeBeans) {
            this.starFaceEyeBeans = starFaceEyeBeans;
        }

        public List<JsonFaceBean> getStarFaceEyeBeans() {
            return starFaceEyeBeans;
        }

        public void setStarFaceEyeBeans(List<JsonFaceBean> starFaceEyeBeans) {
            this.starFaceEyeBeans = starFaceEyeBeans;
        }
    }

    StarFaceEyeBean starFaceEyeBean;
    public StarFaceEyeUtils() {
        Gson gson = new Gson();
        // On malformed JSON the stack trace is printed, the constructor still returns normally,
        // and starFaceEyeBean stays null.
        try {
            starFaceEyeBean = gson.fromJson(FileUtils.getAssestJsonString("json/StarFaceEye.json"), StarFaceEyeBean.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * Linear scan that returns the first record matching both id and sex, or null when none does.
     * For id 3 and sex 1, a record with id 3 and sex 0 is skipped.
     */
    public FaceBean findFaceBeanById(int id, int sex) {
        for (JsonFaceBean bean : starFaceEyeBean.getStarFaceEyeBeans()) {
            if (bean.getId() == id && bean.getSex() == sex) {
                return bean.getFaceBean();
            }
        }
        return null;
    }
}
