/*
 * Multiple-choice stage of the picker builder: built from an AlbumChoiceWrapper, it copies that
 * wrapper's context, mode and closeAfterSelection flag, forces canMultiple to true, and returns
 * itself from the multiple-result setter so chained calls stay on this type until start().
 */
package com.ralsato.utils.album.wrapper;

import androidx.lifecycle.Observer;

import com.ralsato.utils.album.bean.ImageBean;

import java.util.ArrayList;

/**
 * multiple wrapper
 */
public class AlbumChoiceMultipleWrapper extends AlbumChoiceWrapperImplementation<AlbumChoiceMultipleWrapper> {

    AlbumChoiceMultipleWrapper(AlbumChoiceWrapper multipleWrapper) {
        super(multipleWrapper);
        this.canMultiple = true;
    }

    @Override
    public AlbumChoiceMultipleWrapper setOnMultipleResultListenerObserver(Observer<ArrayList<ImageBean>> onMultipleResultListenerObserver) {
        super.setOnMultipleResultListenerObserver(onMultipleResultListenerObserver);
        return this;
    }

    @Override
    protected AlbumChoiceMultipleWrapper getAlbumChoiceWrapper() {
        return this;
    }

}
