/*
 * Reports a save result: the written File on success, or the Exception.
 */
package com.peldeto.hairsalonstyles.listener;

import java.io.File;

public interface SaveBmpCallback {
    void onComplete(File file);
    void onFailure(Exception e);
}
