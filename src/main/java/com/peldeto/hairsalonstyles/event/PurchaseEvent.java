/*
 * Purchase event whose tag is either a result code from 0 to 4 or a setup or teardown code of 1000
 * or 1001. The vip type, text or boolean result rides as the ObjectEvent payload, and the price
 * has its own field.
 */
package com.peldeto.hairsalonstyles.event;

public class PurchaseEvent extends ObjectEvent {

    //订阅类别
    public final static int PURCHASED = 0;

    //购买返回
    public final static int PURCHASE_SUCCESS = 1;

    public final static int RESTORED = 2;

    public final static int ERROR = 3;

    public final static int REFRESH = 4;

    //初始化支付功能
    public final static int INITIALIZE_PURCHASE = 1000;
    //释放支付功能
    public final static int RELEASE_PURCHASE = 1001;

    private float price;

    /**
     * Explicit null payload, so getInt and getString return null and getBoolean returns false.
     */
    public PurchaseEvent(int tag) {
        super(tag, null);
    }

    public PurchaseEvent(int tag, String content) {
        super(tag, content);
    }

    /**
     * The boolean is boxed to Boolean, so getBoolean returns it; in the (tag, int) form below, the
     * int is boxed to Integer for getInt.
     */
    public PurchaseEvent(int tag, boolean result) {
        super(tag, result);
    }

    public PurchaseEvent(int tag, int vipType) {
        super(tag, vipType);
    }
    public PurchaseEvent(int tag, int vipType, String content) {
        super(tag, vipType);
    }
    /**
     * The vip type becomes the payload and the price goes to its own field; every other
     * constructor leaves price at 0f.
     */
    public PurchaseEvent(int tag, int vipType, float price) {
        super(tag, vipType);
        this.price = price;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }
}
