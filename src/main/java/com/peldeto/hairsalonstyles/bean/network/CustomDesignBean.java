/*
 * Turns a raw JSON text payload into a list of DesignBean objects on demand, and defines the two
 * record types used to read it. getDesignBeans parses the list text as a JSON object and maps each
 * value through Gson, dropping the keys. DesignBean is a flat record that Gson fills by field
 * name; it can also be a row in a multi-item list adapter and can be passed between Android
 * components as a Parcelable. Its ext field is a second JSON string, parsed into ExtBean only when
 * getExtBean or getVoteBean is called. Nothing is cached, so each of these calls parses the text
 * again and returns new objects.
 */
package com.peldeto.hairsalonstyles.bean.network;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callers read the items through getDesignBeans, which parses whatever text list holds at the
 * moment of the call, so a setList is seen by the next call without any other step.
 */
public class CustomDesignBean extends BaseBean {

    /**
     * Holds the items as unparsed JSON text; it is parsed only when getDesignBeans is called.
     */
    private String list;
    private List<DesignBean> designBeans;
    public CustomDesignBean(String list) {
        this.list = list;
    }

    public String getList() {
        return list;
    }

    public void setList(String list) {
        this.list = list;
    }


    public List<DesignBean> getDesignBeans() throws JSONException {
        // A new list is built from the current list text on every call, so each caller gets its
        // own list, and repeated calls repeat the whole parse.
        List<DesignBean> designBeans = new ArrayList<>();
        // Only the exact text null is skipped, and that case gives an empty list. getList must not
        // be null here because toString is called on it. An empty string gets past this check and
        // reaches the JSONObject constructor, which throws JSONException.
        if (!TextUtils.equals(getList().toString(),"null")){
            // The text must be a JSON object whose values are the items. For example,
            // {"a":{"desid":"7"},"b":{"desid":"9"}} yields two DesignBeans with desid 7 and 9, and
            // the keys a and b are dropped.
            JSONObject jsonObject = new JSONObject(getList().toString());
            // The result follows the order in which keys() yields the names, not any field of the
            // items.
            Iterator iterator = jsonObject.keys();
            Gson gson = new Gson();
            while (iterator.hasNext()) {
                String name = (String) iterator.next();
                // Each value is turned back into JSON text so that Gson can map it. A value that
                // does not fit DesignBean's shape makes Gson throw an unchecked
                // JsonSyntaxException, which is not caught here and reaches the caller.
                String bean = jsonObject.get(name).toString();
                designBeans.add(gson.fromJson(bean, DesignBean.class));
            }

        }

        return designBeans;
    }

    public void setDesignBeans(List<DesignBean> designBeans) {
        this.designBeans = designBeans;
    }

    /**
     * One item of the list. Gson fills it by matching JSON keys to field names exactly, since no
     * name mapping is declared, so renaming a field stops that key from being read.
     */
    public static class DesignBean implements MultiItemEntity, Parcelable {

        /**
         * Any key missing from the JSON leaves its field at the Java default: null for the strings
         * and 0 for the ints.
         */
        private String desid;
        private String authid;
        private int gclass;
        private int lovers;
        private int coms;
        private String big;
        private String small;
        private String intro;
        private String name;
        /**
         * Holds a nested JSON string rather than an object. getExtBean and getVoteBean parse it
         * into an ExtBean each time they are called.
         */
        private String ext;
        private String attr;
        private String buy;
        private int x;
        private int y;
        private String create;
        private String modify;
        private String authname;
        private String headurl;
        private int fnum;
        private int idolnum;
        private String pub;
        private String templet;
        private String price;
        private String newp;
        private String materialLocalPath;
        private String material;

        public String getMaterialLocalPath() {
            return materialLocalPath;
        }

        public void setMaterialLocalPath(String materialLocalPath) {
            this.materialLocalPath = materialLocalPath;
        }

        public String getMaterial() {
            return material;
        }

        public void setMaterial(String material) {
            this.material = material;
        }

        public String getPub() {
            return pub;
        }

        public void setPub(String pub) {
            this.pub = pub;
        }

        public String getDesid() {
            return desid;
        }

        public void setDesid(String desid) {
            this.desid = desid;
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

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getExt() {
            return ext;
        }

        /**
         * 获取解析过的extBean
         */
        public ExtBean getExtBean(){
            // Returns an empty ExtBean rather than null when ext is null or empty, so callers can
            // use its getters without a null check. Otherwise a fresh ExtBean is parsed on every
            // call, and changing that object does not change ext.
            ExtBean extBean = new ExtBean();
            if (TextUtils.isEmpty(ext)) {
                return extBean;
            }
            // If ext is not valid JSON, Gson throws an unchecked JsonSyntaxException, and it
            // reaches the caller.
            return new Gson().fromJson(ext,ExtBean.class);

        }

        public void setExt(String ext) {
            this.ext = ext;
        }

        public String getAttr() {
            return attr;
        }

        public void setAttr(String attr) {
            this.attr = attr;
        }

        public String getBuy() {
            return buy;
        }

        public void setBuy(String buy) {
            this.buy = buy;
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

        public int getFnum() {
            return fnum;
        }

        public void setFnum(int fnum) {
            this.fnum = fnum;
        }

        public int getIdolnum() {
            return idolnum;
        }

        public void setIdolnum(int idolnum) {
            this.idolnum = idolnum;
        }

        public ExtBean getVoteBean() {
            // Parses the same ext text as getExtBean, but returns null when ext is null or empty,
            // so callers of this method must check for null.
            if (TextUtils.isEmpty(getExt())) {
                return null;
            }else {
                // A new Gson and a new ExtBean are created on every call; nothing is stored back
                // into this bean.
                return new Gson().fromJson(getExt(),ExtBean.class);
            }
        }

        @Override
        public String toString() {
            // Prints every field of this class by its own name, for logging. A field added to the
            // class appears here only if it is added to this text as well.
            return "DesignBean{" +
                    "desid='" + desid + '\'' +
                    ", authid='" + authid + '\'' +
                    ", gclass=" + gclass +
                    ", lovers=" + lovers +
                    ", coms=" + coms +
                    ", big='" + big + '\'' +
                    ", small='" + small + '\'' +
                    ", intro='" + intro + '\'' +
                    ", name='" + name + '\'' +
                    ", ext='" + ext + '\'' +
                    ", attr='" + attr + '\'' +
                    ", buy='" + buy + '\'' +
                    ", x=" + x +
                    ", y=" + y +
                    ", create='" + create + '\'' +
                    ", modify='" + modify + '\'' +
                    ", authname='" + authname + '\'' +
                    ", headurl='" + headurl + '\'' +
                    ", fnum=" + fnum +
                    ", idolnum=" + idolnum +
                    ", pub='" + pub + '\'' +
                    ", templet='" + templet + '\'' +
                    ", price='" + price + '\'' +
                    ", newp='" + newp + '\'' +
                    ", material='" + material + '\'' +
                    ", materialLocalPath='" + materialLocalPath + '\'' +
                    '}';
        }

        @Override
        public int getItemType() {
            // Every DesignBean reports view type 0, so a multi-item adapter that relies on
            // getItemType shows them all with one layout.
            return 0;
        }


        @Override
        public int describeContents() {
            // 0 states that the parcel holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Values are written in a fixed order, and the Parcel constructor reads them back one
            // by one in that same order. Adding, removing or moving a write without the matching
            // read shifts every later value, so for example a String read would land where an int
            // was written.
            dest.writeString(this.desid);
            dest.writeString(this.authid);
            dest.writeInt(this.gclass);
            dest.writeInt(this.lovers);
            dest.writeInt(this.coms);
            dest.writeString(this.big);
            dest.writeString(this.small);
            dest.writeString(this.intro);
            dest.writeString(this.name);
            dest.writeString(this.ext);
            dest.writeString(this.attr);
            dest.writeString(this.buy);
            dest.writeInt(this.x);
            dest.writeInt(this.y);
            dest.writeString(this.create);
            dest.writeString(this.modify);
            dest.writeString(this.authname);
            dest.writeString(this.headurl);
            dest.writeInt(this.fnum);
            dest.writeInt(this.idolnum);
        }

        /**
         * A no-argument constructor exists alongside the Parcel one, so Gson and plain code can
         * create an empty instance that is then filled field by field.
         */
        public DesignBean() {
        }

        protected DesignBean(Parcel in) {
            // The reads must follow writeToParcel exactly: desid and authid as strings, then
            // gclass, lovers and coms as ints, and so on to idolnum.
            this.desid = in.readString();
            this.authid = in.readString();
            this.gclass = in.readInt();
            this.lovers = in.readInt();
            this.coms = in.readInt();
            this.big = in.readString();
            this.small = in.readString();
            this.intro = in.readString();
            this.name = in.readString();
            this.ext = in.readString();
            this.attr = in.readString();
            this.buy = in.readString();
            this.x = in.readInt();
            this.y = in.readInt();
            this.create = in.readString();
            this.modify = in.readString();
            this.authname = in.readString();
            this.headurl = in.readString();
            this.fnum = in.readInt();
            this.idolnum = in.readInt();
        }

        /**
         * Android finds this field by its name CREATOR when it rebuilds a DesignBean from a
         * Parcel, so it must stay public static final and keep that name.
         */
        public static final Creator<DesignBean> CREATOR = new Creator<DesignBean>() {
            @Override
            public DesignBean createFromParcel(Parcel source) {
                return new DesignBean(source);
            }

            @Override
            public DesignBean[] newArray(int size) {
                return new DesignBean[size];
            }
        };

        public String getTemplet() {
            return templet;
        }

        public void setTemplet(String templet) {
            this.templet = templet;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getNewp() {
            return newp;
        }

        public void setNewp(String newp) {
            this.newp = newp;
        }
    }

    /**
     * Describes the shape of the JSON held in DesignBean.ext. Gson fills it by field name, so the
     * capitalized fields such as Types, SecondName, LocalImageName and LocalbigUrl match only JSON
     * keys written with exactly that capitalization.
     */
    public static class ExtBean {

        /**
         * Keys missing from ext leave these two doubles at 0.0 and the isRes flag at false.
         */
        private double pricech;
        private double price;
        private String Types;
        private String modifybig;
        private String modifysmall;
        private String modifymaterial;
        private String LocalImageName;
        private String LocalmaterialUrl;
        private String LocalsmallUrl;
        private String LocalbigUrl;
        private String modifydata;
        private String firstName;
        private String SecondName;
        private String ThirdName;
        private String FourthName;
        private String hairPoints0;
        private String hairPoints1;
        private String hairPoints2;
        private String hairPoints3;
        /**
         * Gson reads the JSON key isRes into this field directly, by its field name; the isRes and
         * setRes accessors are not used when parsing.
         */
        private boolean isRes;
        private String bigurl;

        public double getPricech() {
            return pricech;
        }

        public void setPricech(double pricech) {
            this.pricech = pricech;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getBigurl() {
            return bigurl;
        }

        public void setBigurl(String bigurl) {
            this.bigurl = bigurl;
        }

        public boolean isRes() {
            return isRes;
        }

        public void setRes(boolean res) {
            isRes = res;
        }

        public String getHairPoints3() {
            return hairPoints3;
        }

        public void setHairPoints3(String hairPoints3) {
            this.hairPoints3 = hairPoints3;
        }

        public String getTypes() {
            return Types;
        }

        public void setTypes(String Types) {
            this.Types = Types;
        }

        public String getFirstName() {
            return firstName;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public String getModifybig() {
            return modifybig;
        }

        public void setModifybig(String modifybig) {
            this.modifybig = modifybig;
        }

        public String getLocalbigUrl() {
            return LocalbigUrl;
        }

        public void setLocalbigUrl(String localbigUrl) {
            LocalbigUrl = localbigUrl;
        }

        public String getModifysmall() {
            return modifysmall;
        }

        public void setModifysmall(String modifysmall) {
            this.modifysmall = modifysmall;
        }

        public String getLocalsmallUrl() {
            return LocalsmallUrl;
        }

        public void setLocalsmallUrl(String localsmallUrl) {
            LocalsmallUrl = localsmallUrl;
        }

        public String getModifymaterial() {
            return modifymaterial;
        }

        public void setModifymaterial(String modifymaterial) {
            this.modifymaterial = modifymaterial;
        }

        public String getSecondName() {
            return SecondName;
        }

        public void setSecondName(String SecondName) {
            this.SecondName = SecondName;
        }

        public String getThirdName() {
            return ThirdName;
        }

        public void setThirdName(String ThirdName) {
            this.ThirdName = ThirdName;
        }

        public String getLocalImageName() {
            return LocalImageName;
        }

        public void setLocalImageName(String localImageName) {
            LocalImageName = localImageName;
        }

        public String getLocalmaterialUrl() {
            return LocalmaterialUrl;
        }

        public void setLocalmaterialUrl(String localmaterialUrl) {
            LocalmaterialUrl = localmaterialUrl;
        }

        public String getModifydata() {
            return modifydata;
        }

        public void setModifydata(String modifydata) {
            this.modifydata = modifydata;
        }

        public String getHairPoints0() {
            return hairPoints0 ;
        }

        public void setHairPoints0(String hairPoints0) {
            this.hairPoints0 = hairPoints0;
        }

        public String getHairPoints1() {
            return hairPoints1;
        }

        public void setHairPoints1(String hairPoints1) {
            this.hairPoints1 = hairPoints1;
        }

        public String getHairPoints2() {
            return hairPoints2;
        }

        public void setHairPoints2(String hairPoints2) {
            this.hairPoints2 = hairPoints2;
        }


        public String getFourthName() {
            return FourthName;
        }

        public void setFourthName(String FourthName) {
            this.FourthName = FourthName;
        }

        @Override
        public String toString() {
            // Logs every ExtBean field under its own field name, which is also the JSON key Gson
            // uses for it.
            return "ExtBean{" +
                    "pricech=" + pricech +
                    ", price=" + price +
                    ", Types='" + Types + '\'' +
                    ", modifybig='" + modifybig + '\'' +
                    ", modifysmall='" + modifysmall + '\'' +
                    ", modifymaterial='" + modifymaterial + '\'' +
                    ", LocalImageName='" + LocalImageName + '\'' +
                    ", LocalmaterialUrl='" + LocalmaterialUrl + '\'' +
                    ", LocalsmallUrl='" + LocalsmallUrl + '\'' +
                    ", LocalbigUrl='" + LocalbigUrl + '\'' +
                    ", modifydata='" + modifydata + '\'' +
                    ", firstName='" + firstName + '\'' +
                    ", SecondName='" + SecondName + '\'' +
                    ", ThirdName='" + ThirdName + '\'' +
                    ", FourthName='" + FourthName + '\'' +
                    ", hairPoints0='" + hairPoints0 + '\'' +
                    ", hairPoints1='" + hairPoints1 + '\'' +
                    ", hairPoints2='" + hairPoints2 + '\'' +
                    ", hairPoints3='" + hairPoints3 + '\'' +
                    ", isRes=" + isRes +
                    ", bigurl='" + bigurl + '\'' +
                    '}';
        }
    }

}
