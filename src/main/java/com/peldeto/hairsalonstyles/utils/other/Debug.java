/*
 * Writes info-level log lines to Logcat and splits long messages into several lines instead of one
 * oversized entry.
 */
package com.peldeto.hairsalonstyles.utils.other;

import android.util.Log;

public class Debug {

    // debug --------------------------------------------------------------------------------------------------
    public static void debug (String msg) {
        debug ("", msg);
    }

    // print Log -----------------------------------------------------------------------------------
    public static void debug (String k, String s) {
        // A blank tag is replaced with the default tag "_debug".
        if ("".equals(k)) {
            k = "_debug";
        }
        // Messages over 4000 chars go out in chunks tagged with tag plus start offset; a 9000-char
        // message logs _debug0 and _debug4000 with 4000 chars each, then _debug8000 with 1000.
        if (s.length () > 4000) {
            for (int i = 0; i < s.length (); i += 4000) {
                if (i + 4000 < s.length ()) {
                    Log.i( k+ i, s.substring (i, i + 4000));
                } else {
                    Log.i( k + i, s.substring (i, s.length ()));
                }
            }
        } else {
            Log.i( k, s);
        }
    }
}
