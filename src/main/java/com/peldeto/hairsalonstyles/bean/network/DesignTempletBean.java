/*
 * Turns a raw JSON text payload into TempletBean objects. getTempletBean reads the list text as a
 * JSON object and maps each value through Gson, dropping the keys. The state and info values go to
 * the BaseBean constructor, and only list is kept here. TempletBean is a flat record that Gson
 * fills by field name and that can be passed between Android components as a Parcelable.
 */
package com.peldeto.hairsalonstyles.bean.network;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DesignTempletBean extends BaseBean {

    private String list;

    /**
     * state and info are handed straight to BaseBean; this class stores only the list text.
     */
    public DesignTempletBean(int state, String info, String list) {
        super(state, info);
        this.list = list;
    }


    public String getList() {
        return list;
    }

    public void setList(String list) {
        this.list = list;
    }



    public List<TempletBean> getTempletBean() throws JSONException {
        // A new list is built on each call. Null or empty text gives an empty list, not an
        // exception. Any other text that is not a JSON object makes the constructor below throw
        // JSONException.
        List<TempletBean> beans = new ArrayList<>();
        if (!TextUtils.isEmpty(getList())) {
            // The values of the object are the items. For example, {"a":{"temid":"3"}} gives one
            // TempletBean with temid 3, and the key a is dropped.
            JSONObject jsonArray = new JSONObject(getList());
            Iterator iterator = jsonArray.keys();
            Gson gson = new Gson();
            while (iterator.hasNext()) {
                String name = (String) iterator.next();
                // Each value is turned back into text for Gson. A value Gson cannot map throws an
                // unchecked JsonSyntaxException, which is not caught here.
                String bean = jsonArray.get(name).toString();
                beans.add(gson.fromJson(bean, TempletBean.class));
            }

        }
        return beans;
    }

    public static class TempletBean implements Parcelable {

        private String temid;
        private String authid;
        private int gclass;
        /**
         * price and newp are parsed as JSON numbers into doubles, and a missing key leaves 0.0.
         */
        private double price;
        private double newp;
        private String des;
        private String name;
        private int x;
        private int y;
        private int app;
        private int dtcid;
        private String create;
        private String modify;
        private String big;
        private String small;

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
         * Returns x boxed as an Integer through the Object return type, so callers must cast or
         * unbox it to get an int.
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
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order places big and small right after newp, not where they are declared.
            // The Parcel constructor must read in exactly this sequence, and each double must be
            // read back with readDouble.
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

        public TempletBean() {
        }

        /**
         * Mirrors writeToParcel read for read. A mismatch in order or type shifts every value that
         * follows it.
         */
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
         * Android finds this CREATOR by its name when it rebuilds a TempletBean from a Parcel.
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
    }
}
