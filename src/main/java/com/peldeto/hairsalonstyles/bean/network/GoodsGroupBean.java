/*
 * Models a goods-category response: a group name, two timestamps and four lists of GroupBean items
 * for hot, quality, all and free-purchase entries. GroupBean holds one item, and its price, rent
 * and description getters switch to alternate values when InitApp.isShowChinese() is true. Those
 * values come from a JSON string in ext, from separate fields, or from the base values as a
 * fallback. Both classes implement Parcelable, so each writeToParcel and its Parcel constructor
 * must handle the same values in the same order. GroupBean also implements MultiItemEntity, which
 * exposes itemType to a multi-type list adapter.
 */
package com.peldeto.hairsalonstyles.bean.network;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.peldeto.hairsalonstyles.InitApp;
import com.peldeto.hairsalonstyles.utils.other.Arith;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品列表
 * <p>
 */

public class GoodsGroupBean extends BaseBean implements Parcelable{

    private String create;
    private String modify;
    /**
     * 分类名称
     */
    private String groupname;
    /**
     * 热销
     */

    private List<GroupBean> hot;
    /**
     * 精品
     */
    private List<GroupBean> quality;
    /**
     * 全部
     */
    private List<GroupBean> list;
    /**
     * 自由购买组商品
     */
    private List<GroupBean> glist;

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

    public String getGroupname() {
        return groupname;
    }

    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }

    public List<GroupBean> getHot() {
        return hot;
    }

    public void setHot(List<GroupBean> hot) {
        this.hot = hot;
    }

    public List<GroupBean> getQuality() {
        return quality;
    }

    public void setQuality(List<GroupBean> quality) {
        this.quality = quality;
    }

    public List<GroupBean> getList() {
        return list;
    }

    public void setList(List<GroupBean> list) {
        this.list = list;
    }

    public List<GroupBean> getGlist() {
        return glist;
    }

    public void setGlist(List<GroupBean> glist) {
        this.glist = glist;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes create, modify, groupname, hot and quality in exactly the order the Parcel
        // constructor reads them. A change here must be mirrored there, or later values are read
        // into the wrong fields.
        dest.writeString(this.create);
        dest.writeString(this.modify);
        dest.writeString(this.groupname);
        dest.writeList(this.hot);
        dest.writeList(this.quality);
    }

    /**
     * Android rebuilds instances through this static CREATOR field: createFromParcel delegates to
     * the protected Parcel constructor, and newArray allocates typed arrays.
     */
    public static final Parcelable.Creator<GoodsGroupBean> CREATOR = new Parcelable.Creator<GoodsGroupBean>() {
        @Override
        public GoodsGroupBean createFromParcel(Parcel source) {
            return new GoodsGroupBean(source);
        }

        @Override
        public GoodsGroupBean[] newArray(int size) {
            return new GoodsGroupBean[size];
        }
    };

    /**
     * BaseBean state is not in the parcel, so the base is given 0 and an empty string. hot and
     * quality start as empty ArrayLists because readList appends into an existing list, and the
     * GroupBean class loader lets the reader resolve each element. list and glist are not read and
     * stay null.
     */
    protected GoodsGroupBean(Parcel in) {
        super(0, "");
        this.create = in.readString();
        this.modify = in.readString();
        this.groupname = in.readString();
        this.hot = new ArrayList<>();
        in.readList(this.hot, GroupBean.class.getClassLoader());
        this.quality = new ArrayList<>();
        in.readList(this.quality, GroupBean.class.getClassLoader());
    }

    /**
     * One goods item, filled by setters or by the Parcel constructor; itemType, 4 by default,
     * selects its layout in a multi-type adapter.
     */
    public static class GroupBean implements Parcelable, MultiItemEntity {

        /**
         * 商品ID
         */
        private String gpubid;
        /**
         * 商品属性 默认为0
         */
        private int gclass;
        /**
         * 商品名称
         */
        private String name;
        /**
         * 售价
         */
        private double price;
        /**
         * 租金
         */
        private double newp;
        /**
         * 描述
         */
        private String des;
        /**
         * 被喜欢数量
         */
        private int lovers;
        /**
         * 评价次数
         */
        private int coms;
        /**
         * 销售次数
         */
        private int sales;
        /**
         * 缩略图
         */
        private String small;
        /**
         * 详情图片
         */
        private String big;

        private int x;

        private int y;
        private int app;
        private String authpid;
        private String authname;
        private String headurl;
        private String ext;
        private String create;
        private String modify;
        private String type;

        public String getGpubid() {
            return gpubid;
        }

        public void setGpubid(String gpubid) {
            this.gpubid = gpubid;
        }

        public int getGclass() {
            return gclass;
        }

        public void setGclass(int gclass) {
            this.gclass = gclass;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Returns the display price as text. In Chinese mode it formats getPricech(); otherwise,
         * or when that formatting gives null, it formats price. Example: in Chinese mode with ext
         * null, pricech 0 and price 12.5, getPricech falls back to 12.5, so both paths format the
         * same number.
         */
        public String getPrice() {
            String string = null;
            if (InitApp.isShowChinese()) {
                string = Arith.formatDouble2ToStr(getPricech());
            }
            return string == null ? Arith.formatDouble2ToStr(price) : string;
        }

        /**
         * Chooses the alternate price. With ext null, the pricech field wins unless it is 0, in
         * which case price is returned. With ext set, ext must be a JSON object holding a numeric
         * "pricech", so {"pricech":30} gives 30.0. Invalid JSON or a missing key throws
         * JSONException, which is logged, and the pricech field is then returned even if it is 0.
         */
        public Double getPricech() {
            if (getExt() == null) {
                if (pricech != 0) {
                    return pricech;
                } else
                    return price;
            } else {
                try {
                    return new JSONObject(getExt()).getDouble("pricech");
                } catch (JSONException e) {
                    e.printStackTrace();
                    return pricech;
                }
            }
        }

        public void setPrice(double price) {
            this.price = price;
        }

        /**
         * Outside Chinese mode the result is newp unchanged. In Chinese mode it takes getNewpch()
         * and, only when that is exactly 0, uses Arith.mul(newp, 3.5) instead. Example: with ext
         * {"newpch":0} and newp 4, getNewpch returns 0, so the result is 4 multiplied by 3.5. With
         * ext null and newpch 0, getNewpch already returns newp, so the multiplier applies only
         * when newp is also 0.
         */
        public double getNewp() {
            double value = newp;
            if (InitApp.isShowChinese())  {
                value = getNewpch();
                if (0 == value) {
                    value = Arith.mul(newp, 3.5);
                }
            }

            return value;
        }

        public void setNewp(double newp) {
            this.newp = newp;
        }

        /**
         * In Chinese mode desch is used whenever it is non-null, even if it is empty; otherwise
         * des is returned.
         */
        public String getDes() {
            return InitApp.isShowChinese() && getDesch() != null ? desch : des;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public int getLovers() {
            return lovers;
        }

        public void setLovers(int lovers) {
            this.lovers = lovers;
        }

        public int getComs() {
            return coms;
        }

        public void setComs(int coms) {
            this.coms = coms;
        }

        public int getSales() {
            return sales;
        }

        public void setSales(int sales) {
            this.sales = sales;
        }

        public String getSmall() {
            return small;
        }

        public void setSmall(String small) {
            this.small = small;
        }

        public String getBig() {
            return big;
        }

        public void setBig(String big) {
            this.big = big;
        }

        public int getX() {
            return x;
        }

        public void setX(int x) {
            this.x = x;
        }

        public int getY() {
            return y;
        }

        public void setY(int y) {
            this.y = y;
        }

        public int getApp() {
            return app;
        }

        public void setApp(int app) {
            this.app = app;
        }

        public String getAuthpid() {
            return authpid;
        }

        public void setAuthpid(String authpid) {
            this.authpid = authpid;
        }

        public String getAuthname() {
            return authname;
        }

        public void setAuthname(String authname) {
            this.authname = authname;
        }

        public String getHeadurl() {
            return headurl;
        }

        public void setHeadurl(String headurl) {
            this.headurl = headurl;
        }

        public String getExt() {
            return ext;
        }

        public void setExt(String ext) {
            this.ext = ext;
        }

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

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Gives a multi-line dump for logging, one field per line, that includes itemType and the
         * fields declared below the Parcelable members.
         */
        @Override
        public String toString() {
            return "GroupBean{" +
                    "itemType=" + itemType +
                    ",\ngpubid='" + gpubid + '\'' +
                    ",\ngclass=" + gclass +
                    ",\nname='" + name + '\'' +
                    ",\nprice=" + price +
                    ",\nnewp=" + newp +
                    ",\ndes='" + des + '\'' +
                    ",\nlovers=" + lovers +
                    ",\ncoms=" + coms +
                    ",\nsales=" + sales +
                    ",\nsmall='" + small + '\'' +
                    ",\nbig='" + big + '\'' +
                    ",\nx=" + x +
                    ",\ny=" + y +
                    ",\napp=" + app +
                    ",\nauthpid='" + authpid + '\'' +
                    ",\nauthname='" + authname + '\'' +
                    ",\nheadurl='" + headurl + '\'' +
                    ",\next='" + ext + '\'' +
                    ",\ncreate='" + create + '\'' +
                    ",\nmodify='" + modify + '\'' +
                    ",\ntype='" + type + '\'' +
                    ",\nnamech='" + namech + '\'' +
                    ",\ndesch='" + desch + '\'' +
                    ",\nauthid='" + authid + '\'' +
                    ",\nnewpch=" + newpch +
                    ",\npricech=" + pricech +
                    ",\ntaobaoUrl='" + taobaoUrl + '\'' +
                    '}';
        }

        /**
         * Writes 21 values. GroupBean(Parcel) reads them back in the same order and with matching
         * types (int, double or string), so any reordering or type change must be made in both
         * places.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.gpubid);
            dest.writeInt(this.gclass);
            dest.writeString(this.name);
            dest.writeDouble(this.price);
            dest.writeDouble(this.newp);
            dest.writeString(this.des);
            dest.writeInt(this.lovers);
            dest.writeInt(this.coms);
            dest.writeInt(this.sales);
            dest.writeString(this.small);
            dest.writeString(this.big);
            dest.writeInt(this.x);
            dest.writeInt(this.y);
            dest.writeInt(this.app);
            dest.writeString(this.authpid);
            dest.writeString(this.authname);
            dest.writeString(this.headurl);
            dest.writeString(this.ext);
            dest.writeString(this.create);
            dest.writeString(this.modify);
            dest.writeString(this.type);
        }

        /**
         * Used when code builds an item and fills it through setters; itemType keeps its default
         * of 4.
         */
        public GroupBean() {
        }

        /**
         * Reads fields in the order writeToParcel wrote them. itemType is not in the parcel, so it
         * takes its field initializer value of 4.
         */
        protected GroupBean(Parcel in) {
            this.gpubid = in.readString();
            this.gclass = in.readInt();
            this.name = in.readString();
            this.price = in.readDouble();
            this.newp = in.readDouble();
            this.des = in.readString();
            this.lovers = in.readInt();
            this.coms = in.readInt();
            this.sales = in.readInt();
            this.small = in.readString();
            this.big = in.readString();
            this.x = in.readInt();
            this.y = in.readInt();
            this.app = in.readInt();
            this.authpid = in.readString();
            this.authname = in.readString();
            this.headurl = in.readString();
            this.ext = in.readString();
            this.create = in.readString();
            this.modify = in.readString();
            this.type = in.readString();
        }

        /**
         * Parcelable requires this CREATOR. The outer class's readList also relies on it when it
         * rebuilds GroupBean elements from hot and quality.
         */
        public static final Creator<GroupBean> CREATOR = new Creator<GroupBean>() {
            @Override
            public GroupBean createFromParcel(Parcel source) {
                return new GroupBean(source);
            }

            @Override
            public GroupBean[] newArray(int size) {
                return new GroupBean[size];
            }
        };
        /**
         * getItemType reports this value, and the int constructor sets it.
         */
        int itemType = 4;

        /**
         * Creates an item with a given view type, for an adapter that maps each itemType value to
         * its own layout.
         */
        public GroupBean(int itemType) {
            this.itemType = itemType;
        }

        @Override
        public int getItemType() {
            return itemType;
        }


        private String namech;

        public String getNamech() {
            return namech;
        }

        public void setNamech(String namech) {
            this.namech = namech;
        }

        private String desch;

        public String getDesch() {
            return desch;
        }

        public void setDesch(String desch) {
            this.desch = desch;
        }

        private String authid;

        public String getAuthid() {
            return authid;
        }

        public void setAuthid(String authid) {
            this.authid = authid;
        }

        private double newpch;
        /**
         * Follows the same lookup as getPricech, but for rent. With ext null it returns newpch
         * unless that is 0, and then newp. With ext set it reads "newpch" from the JSON and falls
         * back to the newpch field on JSONException. getNewp treats a 0 result as absent.
         */
        public Double getNewpch() {
            if (getExt() == null) {
                if (newpch != 0) {
                    return newpch;
                }else
                    return newp;
            } else {
                try {
                    return new JSONObject(getExt()).getDouble("newpch");
                } catch (JSONException e) {
                    e.printStackTrace();
                    return newpch;
                }
            }
        }

        /**
         * The Double argument is unboxed into a primitive field, so passing null throws
         * NullPointerException; setPricech behaves the same way.
         */
        public void setNewpch(Double newpch) {
            this.newpch = newpch;
        }

        /**
         * Has no plain getter; it is read through getPricech, which prefers the value in the ext
         * JSON whenever ext is set.
         */
        private double pricech;
        public void setPricech(Double pricech) {
            this.pricech = pricech;
        }

        private String taobaoUrl;
        public String getTaobaoUrl() {
            return taobaoUrl;
        }

        public void setTaobaoUrl(String taobaoUrl) {
            this.taobaoUrl = taobaoUrl;
        }
    }
}
