/*
 * Models a JSON document for Gson: three top-level strings, three lists of ClassBean, and one list
 * of HairClassInfoBean. Under default naming, Gson matches each JSON key to the field with the
 * same name. That is why HairClassInfo and ImageType keep capitalised names and why classX needs
 * an explicit mapping. The two static nested classes hold the per-entry strings and share several
 * of them.
 */
package com.peldeto.hairsalonstyles.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchBean {

    private String create = "";
    private String modify = "";
    private String rooturl = "";
    /**
     * Because class is a Java keyword, the field is named classX, and this annotation makes Gson
     * read and write it under the JSON key "class". Renaming the field is harmless, but changing
     * the annotation value breaks the mapping.
     */
    @SerializedName("class")
    private List<ClassBean> classX = null;
    /**
     * The lists start as null, not empty. Gson runs the implicit no-argument constructor and
     * leaves any field whose key is absent at this default, so callers must check for null before
     * iterating.
     */
    private List<ClassBean> find = null;
    private List<ClassBean> addfind = null;
    /**
     * Under default naming, the capital H is part of the JSON key. Changing the case of the field
     * name would leave this list unfilled.
     */
    private List<HairClassInfoBean> HairClassInfo = null;

    public String getCreate() {
        return create;
    }

    public void setCreate(String create) {
        this.create = create;
    }

    public String getModify() {
        return modify;
    }

    public void setModify(String modify) {
        this.modify = modify;
    }

    public String getRooturl() {
        return rooturl;
    }

    public void setRooturl(String rooturl) {
        this.rooturl = rooturl;
    }

    public List<ClassBean> getClassX() {
        return classX;
    }

    public void setClassX(List<ClassBean> classX) {
        this.classX = classX;
    }

    public List<ClassBean> getFind() {
        return find;
    }

    public void setFind(List<ClassBean> find) {
        this.find = find;
    }

    public List<ClassBean> getAddfind() {
        return addfind;
    }

    public void setAddfind(List<ClassBean> addfind) {
        this.addfind = addfind;
    }

    public List<HairClassInfoBean> getHairClassInfo() {
        return HairClassInfo;
    }

    public void setHairClassInfo(List<HairClassInfoBean> hairClassInfo) {
        HairClassInfo = hairClassInfo;
    }

    /**
     * Static, so instances need no enclosing SearchBean. Each element of the HairClassInfo list
     * becomes one of these, with every string starting empty.
     */
    public static class HairClassInfoBean {

        /**
         * Like HairClassInfo, this field keeps a capital first letter, so under default naming it
         * reads the JSON key "ImageType".
         */
        private String ImageType = "";
        private String big = "";
        private String womanUrl = "";
        private String manUrl = "";
        private String name = "";
        private String namech = "";
        private String gclass = "";

        public String getImageType() {
            return ImageType;
        }

        public void setImageType(String ImageType) {
            this.ImageType = ImageType;
        }

        public String getBig() {
            return big;
        }

        public void setBig(String big) {
            this.big = big;
        }

        public String getWomanUrl() {
            return womanUrl;
        }

        public void setWomanUrl(String womanUrl) {
            this.womanUrl = womanUrl;
        }

        public String getManUrl() {
            return manUrl;
        }

        public void setManUrl(String manUrl) {
            this.manUrl = manUrl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNamech() {
            return namech;
        }

        public void setNamech(String namech) {
            this.namech = namech;
        }

        public String getGclass() {
            return gclass;
        }

        public void setGclass(String gclass) {
            this.gclass = gclass;
        }
    }

    /**
     * Element type of the class, find and addfind lists. It shares big, name, namech and gclass
     * with HairClassInfoBean, adds searname, dict and parent, and likewise starts every string
     * empty.
     */
    public static class ClassBean {

        private String big = "";
        private String name = "";
        private String namech = "";
        private String searname = "";
        private String gclass = "";
        private String dict = "";
        private String parent = "";

        public String getBig() {
            return big;
        }

        public void setBig(String big) {
            this.big = big;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNamech() {
            return namech;
        }

        public void setNamech(String namech) {
            this.namech = namech;
        }

        public String getSearname() {
            return searname;
        }

        public void setSearname(String searname) {
            this.searname = searname;
        }

        public String getGclass() {
            return gclass;
        }

        public void setGclass(String gclass) {
            this.gclass = gclass;
        }

        public String getDict() {
            return dict;
        }

        public void setDict(String dict) {
            this.dict = dict;
        }

        public String getParent() {
            return parent;
        }

        public void setParent(String parent) {
            this.parent = parent;
        }
    }
}
