/*
 * Mirrors one JSON document for eye cosmetics: a few metadata strings, a list of MagicEyeBean
 * items and a nested MagicSubscribeDicBean with category data. No field has an initializer, so
 * anything never set stays null, including the MagicEye list. The nested MagicEyeBean is a static
 * class, so items can be created on their own without an outer CosmeticJsonBean.
 */
package com.peldeto.hairsalonstyles.bean.face;

import com.peldeto.hairsalonstyles.bean.json.MagicSubscribeDicBean;

import java.util.List;

/*************************************************************
 * 描述: 美瞳bean
 *
 *************************************************************/
public class CosmeticJsonBean {

    /**
     * 时间戳
     */
    private String create;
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
     * 眼影
     */
    private List<MagicEyeBean> MagicEye;
    /**
     * 美妆分类json
     */
    private MagicSubscribeDicBean SubscribeDic;

    /**
     * Returns the nested category bean as stored; it is null until setSubscribeDic is called.
     */
    public MagicSubscribeDicBean getSubscribeDic() {
        return SubscribeDic;
    }

    public void setSubscribeDic(MagicSubscribeDicBean SubscribeDic) {
        this.SubscribeDic = SubscribeDic;
    }

    public String getCreate() {
        return create;
    }

    public void setCreate(String create) {
        this.create = create;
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

    /**
     * Returns the live list, not a copy, so adding or removing items changes this bean; it is null
     * until setMagicEye is called.
     */
    public List<MagicEyeBean> getMagicEye() {
        return MagicEye;
    }

    public void setMagicEye(List<MagicEyeBean> MagicEye) {
        this.MagicEye = MagicEye;
    }


    /**
     * Holds one eye item with every value kept as a String, so flags such as pay and CanBuy must
     * be compared with equals, for example "1".equals(item.getPay()), not with ==.
     */
    public static class MagicEyeBean {
        private String id;
        /**
         * 付费类型
         */
        private String Type;
        /**
         * 0免费1收费
         */
        private String pay;
        /**
         * 是否可使用1可以使用
         */
        private String CanBuy;
        /**
         * 小图
         */
        private String small;
        /**
         * 样式
         */
        private String style;
        /**
         * 名称类型
         */
        private String nameclass;
        /**
         * 是否可用
         */
        private boolean isRes = false;

        /**
         * The flag is false on every new item and changes only through setRes; in bean naming,
         * isRes and setRes form a boolean property named res.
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
    }
}
