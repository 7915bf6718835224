/*
 * Single callback that passes a position and the chosen OrnamentsBean.
 */
package com.peldeto.hairsalonstyles.listener;

import com.peldeto.hairsalonstyles.bean.json.OrnamentJsonBean;

public interface TryOrnamentListener {
    void onClickItem(int position, OrnamentJsonBean.OrnamentsBean bean);
}
