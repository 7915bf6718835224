/*
 * Routes subscriptions and posts through the default EventBus. It builds toast, choice, main,
 * purchase and user events from int codes and optional extra data. Subscribers register and
 * unregister here and receive whatever the post helpers send.
 */
package com.peldeto.hairsalonstyles.utils.other;

import com.peldeto.hairsalonstyles.event.ChoiceEvent;
import com.peldeto.hairsalonstyles.event.MainEvent;
import com.peldeto.hairsalonstyles.event.PurchaseEvent;
import com.peldeto.hairsalonstyles.event.ToastEvent;
import com.peldeto.hairsalonstyles.event.UserEvent;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtils {
   
    /********************************************************注册/取消注册*********************************************************/

    public static void register (Object object) {
        // The check is needed because EventBus.register throws when the same subscriber is already
        // registered.
        if (!EventBus.getDefault ().isRegistered (object)) {
            EventBus.getDefault ().register (object);
        }
    }

    public static void unregister (Object object) {
        EventBus.getDefault ().unregister (object);
    }

    public static void cancelEventDelivery (Object object) {
        // EventBus accepts this only from inside a handler on the posting thread, for the event
        // being delivered there.
        EventBus.getDefault ().cancelEventDelivery (object);
    }

    /********************************************************发送Event*********************************************************/

    public static void post(Object object){
        EventBus.getDefault ().post (object);
    }

    /**
     * The two overloads differ only in the hint type, String or int, which is passed as-is to the
     * ToastEvent constructor.
     */
    public static void postToast(int type, String hint) {
        EventBus.getDefault ().post (new ToastEvent(type,hint));
    }
    
    public static void postToast(int type, int hint) {
        EventBus.getDefault ().post (new ToastEvent(type,hint));
    }

    public static void postChoiceEvent(int code){
        EventBus.getDefault ().post (new ChoiceEvent(code));
    }

    public static void postMainShowLoad(){
        // MainEvent codes 1001, 1002 and 1003 are fixed literals here, so subscribers must compare
        // against the same numbers; postMain sends any other code.
        EventBus.getDefault ().post (new MainEvent (1001));
    }

    public static void postMainHideLoad(){
        EventBus.getDefault ().post (new MainEvent (1002));
    }

    public static void postShowRateDialog() {
        EventBus.getDefault ().post (new MainEvent(1003));
    }

    /********************************************************应用内购买*********************************************************/

    public static void postPurchase(int code){
        // Three overloads carry more data step by step: code alone, then an error code, then a
        // price as a float.
        EventBus.getDefault ().post (new PurchaseEvent(code));
    }

    public static void postPurchase(int code,int errCode){
        EventBus.getDefault ().post (new PurchaseEvent(code,errCode));
    }

    public static void postPurchase(int code,int errCode, float countPrice){
        EventBus.getDefault ().post (new PurchaseEvent(code,errCode,countPrice));
    }

    /********************************************************其他*********************************************************/
    public static void postMain(int code) {
        EventBus.getDefault ().post (new MainEvent (code));
    }

    public static void postUser(int code) {
        EventBus.getDefault ().post (new UserEvent(code));
    }
}
