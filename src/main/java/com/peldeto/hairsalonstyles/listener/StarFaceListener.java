/*
 * Two callbacks pass a position and a StarFaceBean, and OnControlListener passes one boolean flag.
 */
package com.peldeto.hairsalonstyles.listener;

import com.peldeto.hairsalonstyles.bean.face.StarFaceBean;

public interface StarFaceListener {
    void OnMClickListener(int pos, StarFaceBean starFace);
    void OnControlListener(boolean can);
    void OnStartProcessingListener(int pos, StarFaceBean starFace);
}
