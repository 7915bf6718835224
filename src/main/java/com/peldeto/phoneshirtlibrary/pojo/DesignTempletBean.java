/*
 * Wraps a JSON object string whose values each describe one design template, and turns it into
 * TempletBean objects. getTempletBean parses the string with org.json, walks the top-level keys
 * and hands each value's text to Gson, which fills TempletBean by field name. TempletBean is a
 * plain field holder. It can also travel between Android components as a Parcelable, written and
 * read back in one fixed field order.
 */
package com.peldeto.phoneshirtlibrary.pojo;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DesignTempletBean {

    /**
     * Raw JSON text. The keys of its top-level object are ignored, and only their values become
     * templates.
     */
    private String list;
    public DesignTempletBean(String list) {
        this.list = list;
    }
    public String getList() {
        return list;
    }

    public void setList(String list) {
        this.list = list;
    }

    // 从字符串转成list
    public List<TempletBean> getTempletBean() throws JSONException {
        // Empty or null text yields an empty list rather than an error. Text that is not a JSON
        // object throws JSONException from the JSONObject constructor below.
        List<TempletBean> templetBeans = new ArrayList<>();
        if(!TextUtils.isEmpty(getList())){
            JSONObject jsonObject = new JSONObject(getList());
            Iterator iterator  = jsonObject.keys();
            // One Gson instance is reused for every value. Each value is turned back into text
            // with toString and parsed again, so an input with two keys whose values are objects
            // yields two beans.
            Gson gson = new Gson();
            while (iterator.hasNext()){
                String key = (String) iterator.next();
                Object json = jsonObject.get(key);
                templetBeans.add(gson.fromJson(json.toString(),TempletBean.class));
            }
        }
        return templetBeans;
    }


    /**
     * Field names must match the JSON keys, because Gson maps keys to fields by name and no
     * annotations rename them here. Renaming a field stops that key from being filled.
     */
    public static class TempletBean implements Parcelable {

        private String temid;
        private String authid;
        private int gclass;
        private double price;
        private double newp;
        private String big;
        private String small;
        private String des;
        private String name;
        private int x;
        private int y;
        private int app;
        private int dtcid;
        private String create;
        private String modify;

        public String getTemid() {
            return temid;
        }

        public void setTemid(String temid) {
            this.temid = temid;
        }

        public String getAuthid() {
            return authid;
        }

        public void setAuthid(String authid) {
            this.authid = authid;
        }

        public int getGclass() {
            return gclass;
        }

        public void setGclass(int gclass) {
            this.gclass = gclass;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getNewp() {
            return newp;
        }

        public void setNewp(double newp) {
            this.newp = newp;
        }

        public String getDes() {
            return des;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Returns x boxed as an Integer through the Object return type, while setX and the parcel
         * code use a plain int.
         */
        public Object getX() {
            return x;
        }

        public int getApp() {
            return app;
        }

        public void setApp(int app) {
            this.app = app;
        }

        public int getDtcid() {
            return dtcid;
        }

        public void setDtcid(int dtcid) {
            this.dtcid = dtcid;
        }

        public String getCreate() {
            return create;
        }

        public void setCreate(String create) {
            this.create = create;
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

        public void setX(int x) {
            this.x = x;
        }

        public int getY() {
            return y;
        }

        public void setY(int y) {
            this.y = y;
        }

        public String getModify() {
            return modify;
        }

        public void setModify(String modify) {
            this.modify = modify;
        }

        @Override
        public int describeContents() {
            // Zero means the parcel carries no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order here must stay identical to the read order in the Parcel
            // constructor, because a parcel carries values by position, not by name. Adding a
            // field in only one of the two places shifts every value after it.
            dest.writeString(this.temid);
            dest.writeString(this.authid);
            dest.writeInt(this.gclass);
            dest.writeDouble(this.price);
            dest.writeDouble(this.newp);
            dest.writeString(this.big);
            dest.writeString(this.small);
            dest.writeString(this.des);
            dest.writeString(this.name);
            dest.writeInt(this.x);
            dest.writeInt(this.y);
            dest.writeInt(this.app);
            dest.writeInt(this.dtcid);
            dest.writeString(this.create);
            dest.writeString(this.modify);
        }

        /**
         * Gson uses this no-argument constructor to create an instance before it fills the fields.
         */
        public TempletBean() {
        }

        protected TempletBean(Parcel in) {
            this.temid = in.readString();
            this.authid = in.readString();
            this.gclass = in.readInt();
            this.price = in.readDouble();
            this.newp = in.readDouble();
            this.big = in.readString();
            this.small = in.readString();
            this.des = in.readString();
            this.name = in.readString();
            this.x = in.readInt();
            this.y = in.readInt();
            this.app = in.readInt();
            this.dtcid = in.readInt();
            this.create = in.readString();
            this.modify = in.readString();
        }

        /**
         * Lets Android rebuild beans and bean arrays from a parcel. The Parcelable contract
         * requires the field to be named CREATOR.
         */
        public static final Creator<TempletBean> CREATOR = new Creator<TempletBean>() {
            @Override
            public TempletBean createFromParcel(Parcel source) {
                return new TempletBean(source);
            }

            @Override
            public TempletBean[] newArray(int size) {
                return new TempletBean[size];
            }
        };

        @Override
        public String toString() {
            // Prints all fifteen fields in declaration order, which helps when logging a parsed
            // template.
            return "TempletBean{" +
                    "temid='" + temid + '\'' +
                    ", authid='" + authid + '\'' +
                    ", gclass=" + gclass +
                    ", price=" + price +
                    ", newp=" + newp +
                    ", big='" + big + '\'' +
                    ", small='" + small + '\'' +
                    ", des='" + des + '\'' +
                    ", name='" + name + '\'' +
                    ", x=" + x +
                    ", y=" + y +
                    ", app=" + app +
                    ", dtcid=" + dtcid +
                    ", create='" + create + '\'' +
                    ", modify='" + modify + '\'' +
                    '}';
        }
    }
}
