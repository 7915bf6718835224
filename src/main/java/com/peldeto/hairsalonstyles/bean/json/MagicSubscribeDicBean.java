/*
 * Holds cosmetic category data: two web root strings, a list of CategoryBean entries and a list of
 * CategoryDataBean entries. Both entry classes carry a nameclass string alongside their other text
 * fields.
 */
package com.peldeto.hairsalonstyles.bean.json;

import java.util.List;

/*************************************************************
 * 描述: MagicSubscribeDic.json 美妆分类JSON
 *
 *************************************************************/
public class MagicSubscribeDicBean {

    /**
     * web相对路径
     */
    private String rooturl;
    /**
     * web相对路径中文
     */
    private String rooturlCH;
    /**
     * 美妆分类
     */
    private List<CategoryBean> Category;
    /**
     * 美妆功能类型
     */
    private List<CategoryDataBean> CategoryData;

    /**
     * Returns the root as stored; it is null until setRooturl is called, since no field here has
     * an initializer.
     */
    public String getRooturl() {
        return rooturl;
    }

    public void setRooturl(String rooturl) {
        this.rooturl = rooturl;
    }

    public String getRooturlCH() {
        return rooturlCH;
    }

    public void setRooturlCH(String rooturlCH) {
        this.rooturlCH = rooturlCH;
    }

    /**
     * Non-static inner class, so an instance needs an enclosing MagicSubscribeDicBean, as in
     * dic.new CategoryBean(); every field is null until set.
     */
    public class CategoryBean {

        private String nameclass;
        private String nameEN;
        private String nameCH;

        public String getNameEN() {
            return nameEN;
        }

        public void setNameEN(String nameEN) {
            this.nameEN = nameEN;
        }

        public String getNameCH() {
            return nameCH;
        }

        public void setNameCH(String nameCH) {
            this.nameCH = nameCH;
        }

        public String getNameclass() {
            return nameclass;
        }

        public void setNameclass(String nameclass) {
            this.nameclass = nameclass;
        }

    }

    /**
     * Also non-static; holds nameclass, ImageName, small and pay, all as strings, so a pay value
     * is compared with equals rather than ==.
     */
    public class CategoryDataBean {
        /**
         * 命名规则
         */
        private String nameclass;
        /**
         * Keeps its capital first letter; the accessors are getImageName and setImageName.
         */
        private String ImageName;
        private String small;
        private String pay;

        public String getPay() {
            return pay;
        }

        public void setPay(String pay) {
            this.pay = pay;
        }

        public String getSmall() {
            return small;
        }

        public void setSmall(String small) {
            this.small = small;
        }

        public String getImageName() {
            return ImageName;
        }

        public void setImageName(String ImageName) {
            this.ImageName = ImageName;
        }

        public String getNameclass() {
            return nameclass;
        }

        public void setNameclass(String nameclass) {
            this.nameclass = nameclass;
        }

    }
}
