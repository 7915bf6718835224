/*
 * Holds one static, non-final flag that starts true and can be changed from anywhere.
 */
package com.peldeto.phoneshirtlibrary.utility;

public class Constants {
    public static boolean IS_OPEN_PURCHASE = true;//付費購買總開關
}
