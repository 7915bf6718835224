/*
 * Single callback that hands over the AlbumBean item that was clicked.
 */
package com.peldeto.hairsalonstyles.listener;

import com.peldeto.hairsalonstyles.bean.AlbumBean;

public interface AlbumListener {
    void OnClickAlbumItem(AlbumBean item);
}
