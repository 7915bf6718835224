/*
 * Models a hair style JSON document: metadata strings, three web root variants and a list of
 * HairStyleBean entries, plus string constants for sex and pay values. Each HairStyleBean keeps
 * all its data as strings, along with an isRes flag that starts false. getMUrl is the one accessor
 * with logic: it trims the stored URL and turns blank text into null.
 */
package com.peldeto.hairsalonstyles.bean.json;

import java.util.ArrayList;
import java.util.List;

/*************************************************************
 * 描述: HairStyle.json 实体bean
 *
 *************************************************************/
public class JsonBean {

    /**
     * 时间戳
     */
    private String create;
    /**
     * 修改日志戳
     */
    private String modify;
    /**
     * 标签
     */
    private String tag;
    /**
     * 资源识别号
     */
    private String dtcid;
    /**
     * web相对路径
     */
    private String rooturl;
    /**
     * web相对路径 英文
     */
    private String rooturlEN;
    /**
     * web相对路径 中文
     */
    private String rooturlCH;
    /**
     * 性别
     */
    public static final String H_SEX_MAN = "0";
    /**
     * The constants are strings, not ints, so compare them with equals, for example
     * JsonBean.H_SEX_WOMAN.equals(value).
     */
    public static final String H_SEX_WOMAN = "1";
    /**
     * 是否是付费类型
     */
    public static final String H_NOT_PAY = "0";
    /**
     * Pairs with H_NOT_PAY; as with the sex values, test with JsonBean.H_PAY.equals(value), since
     * two equal strings need not be the same object.
     */
    public static final String H_PAY = "1";
    /**
     * 发型
     * Type : 发型类型
     * pay : 0 ，1 需要购买类型
     * CanBuy : 0 ，1 需要购买，但不是所有用户都需要购买就1，如果0默认所有用户需要购买
     * big : 大格式
     * small : 小格式
     * style : 风格
     * nameclass : 命名
     * url : webView显示地址
     */
    private List<HairStyleBean> HairStyle = new ArrayList<>();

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

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getDtcid() {
        return dtcid;
    }

    public void setDtcid(String dtcid) {
        this.dtcid = dtcid;
    }

    public String getRooturl() {
        return rooturl;
    }

    public void setRooturl(String rooturl) {
        this.rooturl = rooturl;
    }

    public String getRooturlEN() {
        return rooturlEN;
    }

    public void setRooturlEN(String rooturlEN) {
        this.rooturlEN = rooturlEN;
    }

    public String getRooturlCH() {
        return rooturlCH;
    }

    public void setRooturlCH(String rooturlCH) {
        this.rooturlCH = rooturlCH;
    }

    /**
     * Returns the live list; on a new bean it is an empty ArrayList, not null, until setHairStyle
     * stores something else, and changes made to it change this bean.
     */
    public List<HairStyleBean> getHairStyle() {
        return HairStyle;
    }

    /**
     * Replaces the list reference; passing null makes getHairStyle return null afterwards.
     */
    public void setHairStyle(List<HairStyleBean> HairStyle) {
        this.HairStyle = HairStyle;
    }

    /**
     * One hair style entry; it is static, so it can be created without an enclosing JsonBean.
     */
    public static class HairStyleBean {
        /**
         * 付费类型
         */
        private String Type;
        /**
         * 付费类型
         * 0免费
         * 1收费
         */
        private String pay;
        /**
         * 付费种类
         * 0不限制
         * 1需要付费
         */
        private String CanBuy;

        private String big;
        private String small;
        private String style;
        private String nameclass;
        private String mUrl;
        private String gclass;
        /**
         * x and y are kept as text; parse them before any arithmetic.
         */
        private String x;
        private String y;

        /**
         * 是否可见，包含资源
         */
        private boolean isRes = false;

        public String getType() {
            return Type;
        }

        public void setType(String type) {
            Type = type;
        }

        public String getPay() {
            return pay;
        }

        public void setPay(String pay) {
            this.pay = pay;
        }

        /**
         * Returns CanBuy as stored, with no parsing; it is null when the value was never set.
         */
        public String getCanBuy() {
            return CanBuy;
        }

        public void setCanBuy(String CanBuy) {
            this.CanBuy = CanBuy;
        }

        public String getBig() {
            return big;
        }

        public void setBig(String big) {
            this.big = big;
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
         * Trims and writes the result back into mUrl, so reading also changes the field. Traces:
         * null gives null; "  a/b  " stores and returns "a/b"; "   " stores "" and returns null.
         */
        public String getMUrl() {
            if (mUrl == null) {
                return null;
            }
            mUrl = mUrl.trim();
            if (mUrl == null || "".equals(mUrl)) {
                return null;
            }
            return mUrl.trim();
        }

        public void setMUrl(String mUrl) {
            this.mUrl = mUrl;
        }

        public String getGclass() {
            return gclass;
        }

        public void setGclass(String gclass) {
            this.gclass = gclass;
        }

        public String getX() {
            return x;
        }

        public void setX(String x) {
            this.x = x;
        }

        public String getY() {
            return y;
        }

        public void setY(String y) {
            this.y = y;
        }

        /**
         * False on every new entry and changed only through setRes.
         */
        public boolean isRes() {
            return isRes;
        }

        public void setRes(boolean res) {
            isRes = res;
        }

        /**
         * Prints the raw mUrl field, so the output shows the untrimmed text until getMUrl has run
         * once; isRes is left out.
         */
        @Override
        public String toString() {
            return "HairStyleBean{" +
                    "Type='" + Type + '\'' +
                    ", pay='" + pay + '\'' +
                    ", CanBuy='" + CanBuy + '\'' +
                    ", big='" + big + '\'' +
                    ", small='" + small + '\'' +
                    ", style='" + style + '\'' +
                    ", nameclass='" + nameclass + '\'' +
                    ", mUrl='" + mUrl + '\'' +
                    ", gclass='" + gclass + '\'' +
                    ", x='" + x + '\'' +
                    ", y='" + y + '\'' +
                    '}';
        }
    }
}
