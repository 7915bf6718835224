/*
 * Holds app-wide flags in static fields. The purchase checks answer from the paid-VIP preference
 * read through PrefHelper. The rated flag lives only in memory for the current process.
 */
package com.peldeto.hairsalonstyles.utils.other;

public final class GlobalData {
    private static boolean rated;
    private static boolean purchaceSubscribe;
    private static boolean purchaceProductEye;
    private static boolean purchaceProductOrnament;

    /**
     * A new PrefHelper is created on each call, so the answer comes from the stored preference
     * rather than from a copy cached here.
     */
    public static boolean isVip(){
        return new PrefHelper().isPayVip();
    }

    public static boolean isPurchaceSubscribe() {
        return isVip();
    }

    public static void setPurchacedSubscribe(boolean purchaceSubscribe) {
        GlobalData.purchaceSubscribe = purchaceSubscribe;
    }

    public static boolean isPurchaceProductEye() {
        return isVip();
    }

    public static void setPurchaceProductEye(boolean purchaceProductEye) {
        GlobalData.purchaceProductEye = purchaceProductEye;
    }

    public static boolean isPurchaceProductOrnament() {
        return isVip();
    }

    public static void setPurchaceProductOrnament(boolean purchaceProductOrnament) {
        GlobalData.purchaceProductOrnament = purchaceProductOrnament;
    }

    /**
     * Starts false in each new process; IntentHelper.writeReview sets it after saving the rating
     * through PrefHelper.
     */
    public static boolean isRated() {
        return rated;
    }

    public static void setRated(boolean rated) {
        GlobalData.rated = rated;
    }
}
