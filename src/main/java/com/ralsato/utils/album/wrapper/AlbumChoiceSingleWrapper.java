/*
 * Single-choice stage of the picker builder: built from an AlbumChoiceWrapper, it keeps that
 * wrapper's context and mode, forces canMultiple to false, and returns itself from the
 * single-result setter so chained calls keep this type.
 */
package com.ralsato.utils.album.wrapper;

import androidx.lifecycle.Observer;

import com.ralsato.utils.album.bean.ImageBean;

/**
 * single wrapper
 */
public class AlbumChoiceSingleWrapper extends AlbumChoiceWrapperImplementation<AlbumChoiceSingleWrapper> {

    AlbumChoiceSingleWrapper(AlbumChoiceWrapper singleWrapper) {
        super(singleWrapper);
        this.canMultiple = false;
    }

    @Override
    public AlbumChoiceSingleWrapper setObservableSingleResultObserver(Observer<ImageBean> observableSingleResultObserver) {
        super.setObservableSingleResultObserver(observableSingleResultObserver);
        return this;
    }

    @Override
    protected AlbumChoiceSingleWrapper getAlbumChoiceWrapper() {
        return this;
    }

}
