/*
 * Holds one subscription option shown in a list: title and price text, a free tag and a price tag,
 * a free flag, a product id and type, a numeric price and a display flag. Every field is a plain
 * private value reached through a getter and setter, with no checks and no derived values. The
 * five-argument constructor fills only the fields the list item shows, and the rest are set
 * through setters. toString prints every field, one per line.
 */
package com.peldeto.hairsalonstyles.ui.fragment.subscribe;

public class SubBean {
    private boolean isShow;

    public SubBean() {
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public double getPriceValue() {
        return priceValue;
    }

    public void setPriceValue(double priceValue) {
        this.priceValue = priceValue;
    }

    /**
     * A numeric price kept apart from the display text in sub_price. Neither value is computed
     * from the other, so a caller must keep them in step.
     */
    private double priceValue;

    public String getSub_title1() {
        return sub_title1;
    }

    public void setSub_title1(String sub_title1) {
        this.sub_title1 = sub_title1;
    }

    public String getPrice_tag1() {
        return price_tag1;
    }

    public void setPrice_tag1(String price_tag1) {
        this.price_tag1 = price_tag1;
    }

    /**
     * These are separate from sub_title and price_tag, and the five-argument constructor does not
     * set them.
     */
    private String sub_title1;
    private String price_tag1;
    private int product_type;

    public int getProduct_type() {
        return product_type;
    }

    public void setProduct_type(int product_type) {
        this.product_type = product_type;
    }

    /**
     * Sets only the five fields the list item displays. product_id and sub_title1 stay null,
     * product_type stays 0, priceValue stays 0.0 and isShow stays false until their setters are
     * called.
     */
    public SubBean(String sub_title, String sub_price, String free_tag,
                   String price_tag, boolean isFree) {
        this.sub_title = sub_title;
        this.sub_price = sub_price;
        this.free_tag = free_tag;
        this.price_tag = price_tag;
        this.isFree = isFree;
    }
    private String product_id;

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    private String price_tag;
    public String getPrice_tag() {
        return price_tag;
    }

    public void setPrice_tag(String price_tag) {
        this.price_tag = price_tag;
    }

    private String sub_title;

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    private String sub_price;

    public String getSub_price() {
        return sub_price;
    }

    public void setSub_price(String sub_price) {
        this.sub_price = sub_price;
    }

    private String free_tag;

    public String getFree_tag() {
        return free_tag;
    }

    public void setFree_tag(String free_tag) {
        this.free_tag = free_tag;
    }

    /**
     * VipSubAdapter uses this flag to choose between showing free_tag and showing price_tag.
     */
    private boolean isFree;

    public boolean isFree() {
        return isFree;
    }

    public void setFree(boolean free) {
        this.isFree = free;
    }

    @Override
    public String toString() {
        // Each field ends in ",\n", so the output spans one line per field. String fields are
        // wrapped in single quotes, and a null field prints as the text null.
        return "SubBean{" +
                "isShow=" + isShow +
                ",\n"+
                " product_type=" + product_type +
                ",\n"+
                " product_id='" + product_id + '\'' +
                ",\n"+
                " sub_title='" + sub_title + '\'' +
                ",\n"+
                " sub_title1='" + sub_title1 + '\'' +
                ",\n"+
                " sub_price='" + sub_price + '\'' +
                ",\n"+
                " free_tag='" + free_tag + '\'' +
                ",\n"+
                " price_tag='" + price_tag + '\'' +
                ",\n"+
                " price_tag1='" + price_tag1 + '\'' +
                ",\n"+
                " isFree=" + isFree +
                ",\n"+
                " priceValue=" + priceValue +
                '}';
    }
}
