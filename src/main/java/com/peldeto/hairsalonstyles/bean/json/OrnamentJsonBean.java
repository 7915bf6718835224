/*
 * Holds a web root string and a list of OrnamentsBean items. Each item carries the same eight
 * fields as CosmeticJsonBean.MagicEyeBean: id, Type, pay, CanBuy, small, style and nameclass as
 * strings, plus an isRes flag that starts false.
 */
package com.peldeto.hairsalonstyles.bean.json;

import java.util.List;

/*************************************************************
 * 描述: Ornament.json 描记实体bean
 *
 *************************************************************/
public class OrnamentJsonBean {

    /**
     * web相对路径
     */
    private String rooturl;
    /**
     * 描记
     */
    private List<OrnamentsBean> Ornaments;

    public String getRooturl() {
        return rooturl;
    }

    public void setRooturl(String rooturl) {
        this.rooturl = rooturl;
    }

    /**
     * Returns the stored list itself; it has no initializer, so it is null until setOrnaments is
     * called, unlike the empty list a new JsonBean starts with.
     */
    public List<OrnamentsBean> getOrnaments() {
        return Ornaments;
    }

    public void setOrnaments(List<OrnamentsBean> Ornaments) {
        this.Ornaments = Ornaments;
    }

    /**
     * Static nested class, so items can be built without an OrnamentJsonBean, unlike the inner
     * classes of HairDefalutColorBean.
     */
    public static class OrnamentsBean {

        private String id;
        private String Type;
        private String pay;
        private String CanBuy;
        private String small;
        private String style;
        private String nameclass;
        private boolean isRes = false;

        /**
         * False on each new item; only setRes changes it.
         */
        public boolean isRes() {
            return isRes;
        }

        public void setRes(boolean res) {
            isRes = res;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return Type;
        }

        public void setType(String Type) {
            this.Type = Type;
        }

        /**
         * Returns pay as text; compare it with equals, never ==.
         */
        public String getPay() {
            return pay;
        }

        public void setPay(String pay) {
            this.pay = pay;
        }

        public String getCanBuy() {
            return CanBuy;
        }

        public void setCanBuy(String CanBuy) {
            this.CanBuy = CanBuy;
        }

        public String getSmall() {
            return small;
        }

        public void setSmall(String small) {
            this.small = small;
        }

        public String getStyle() {
            return style;
        }

        public void setStyle(String style) {
            this.style = style;
        }

        public String getNameclass() {
            return nameclass;
        }

        public void setNameclass(String nameclass) {
            this.nameclass = nameclass;
        }

        /**
         * Lists all eight fields, including isRes, which the toString of JsonBean.HairStyleBean
         * leaves out.
         */
        @Override
        public String toString() {
            return "OrnamentsBean{" +
                    "id='" + id + '\'' +
                    ", Type='" + Type + '\'' +
                    ", pay='" + pay + '\'' +
                    ", CanBuy='" + CanBuy + '\'' +
                    ", small='" + small + '\'' +
                    ", style='" + style + '\'' +
                    ", nameclass='" + nameclass + '\'' +
                    ", isRes=" + isRes +
                    '}';
        }
    }
}
