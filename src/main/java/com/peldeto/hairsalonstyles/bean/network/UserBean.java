/*
 * Holds a user's profile and lets it travel between Android components as a Parcelable. The text
 * getters for name, nick, note, birth, mail and city pass the stored field through getValue, while
 * pubid and headurl return the raw field. writeToParcel and the Parcel constructor must keep the
 * same field order.
 */
package com.peldeto.hairsalonstyles.bean.network;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用户详细信息
 * <p>
 */

public class UserBean extends BaseBean implements Parcelable {

    /**
     * sex : 0
     * age : 0
     * birth :
     * name :
     * nick : 匿名
     * mail :
     * pubid :
     * note : 没有个性签名
     * headurl : 服务器默认头像
     * fnum : 0
     * idolnum : 0
     * points : 0
     * city :
     */

    private int sex;
    private int age;
    private String birth;
    private String name;
    private String nick;
    private String mail;
    private String pubid;
    private String note;
    private String headurl;
    private int fnum;
    private int idolnum;
    private int points;
    private String city;

    /**
     * Passes only the status and message to BaseBean; every profile field keeps its default of 0
     * or null.
     */
    public UserBean(int status, String msg) {
        super(status, msg);
    }
    /**
     * Builds a partial profile from five values. The parameter order (headurl, name, note, sex,
     * city) differs from the field order, so callers must match arguments by position. Status is
     * fixed at 0 with an empty message, and age, birth, nick, mail, pubid and the three counters
     * stay 0 or null.
     */
    public UserBean(String headurl, String name, String note, int sex, String city) {
        super(0, "");
        this.sex = sex;
        this.name = name;
        this.note = note;
        this.headurl = headurl;
        this.city = city;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    /**
     * Returns whatever getValue makes of the stored field, while setBirth stores its argument
     * unchanged. The other text getters follow the same pattern.
     */
    public String getBirth() {
        return getValue(birth);
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public String getName() {
        return getValue(name);
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNick() {
        return getValue(nick);
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getMail() {
        return getValue(mail);
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public String getPubid() {
        return pubid;
    }

    public void setPubid(String pubid) {
        this.pubid = pubid;
    }

    public String getNote() {
        return getValue(note);
    }

    public void setNote(String note) {
        this.note = note;
    }

    /**
     * Returns the field as stored, without getValue, so a null field comes back as null.
     */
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

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public String getCity() {
        return getValue(city);
    }

    public void setCity(String city) {
        this.city = city;
    }

    @Override
    public String toString() {
        // Prints the stored fields directly, not the getter output, so values shown here can
        // differ from what the getValue-based getters return.
        return "UserBean{" +
                ", sex='" + sex + '\'' +
                ", age='" + age + '\'' +
                ", birth='" + birth + '\'' +
                ", name='" + name + '\'' +
                ", nick='" + nick + '\'' +
                ", mail='" + mail + '\'' +
                ", pubid='" + pubid + '\'' +
                ", note='" + note + '\'' +
                ", headurl='" + headurl + '\'' +
                ", fnum=" + fnum +
                ", idolnum=" + idolnum +
                ", points=" + points +
                ", city='" + city + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 13 values. UserBean(Parcel) reads them in this exact order and with the same int
        // and string types, so both methods must change together.
        dest.writeInt(this.sex);
        dest.writeInt(this.age);
        dest.writeString(this.birth);
        dest.writeString(this.name);
        dest.writeString(this.nick);
        dest.writeString(this.mail);
        dest.writeString(this.pubid);
        dest.writeString(this.note);
        dest.writeString(this.headurl);
        dest.writeInt(this.fnum);
        dest.writeInt(this.idolnum);
        dest.writeInt(this.points);
        dest.writeString(this.city);
    }

    /**
     * BaseBean state is not written to the parcel, so the rebuilt object gets status 0 and an
     * empty message.
     */
    protected UserBean(Parcel in) {
        super(0, "");
        this.sex = in.readInt();
        this.age = in.readInt();
        this.birth = in.readString();
        this.name = in.readString();
        this.nick = in.readString();
        this.mail = in.readString();
        this.pubid = in.readString();
        this.note = in.readString();
        this.headurl = in.readString();
        this.fnum = in.readInt();
        this.idolnum = in.readInt();
        this.points = in.readInt();
        this.city = in.readString();
    }

    /**
     * Android looks up this static CREATOR by reflection when it reads a UserBean back from a
     * Parcel.
     */
    public static final Creator<UserBean> CREATOR = new Creator<UserBean>() {
        @Override
        public UserBean createFromParcel(Parcel source) {
            return new UserBean(source);
        }

        @Override
        public UserBean[] newArray(int size) {
            return new UserBean[size];
        }
    };
}
