/*
 * Single item callback that passes a position, the View and an untyped Object.
 */
package com.peldeto.hairsalonstyles.listener;

import android.view.View;

public interface OnItemListener{
    void OnItemClick(int pos,View v,Object o);
}
