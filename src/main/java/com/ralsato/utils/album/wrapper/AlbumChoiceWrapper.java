/*
 * Entry point of the picker builder: it holds context and mode and lets closeAfterSelection() be
 * set first. It then hands its state to a single or multiple wrapper, which carries the result
 * observer and exposes start(). This class has no start() of its own.
 */
package com.ralsato.utils.album.wrapper;

import android.content.Context;

import androidx.lifecycle.Observer;

import com.ralsato.utils.album.bean.ImageBean;

import java.util.ArrayList;

public class AlbumChoiceWrapper extends AlbumChoiceWrapperBaseImplementation<AlbumChoiceWrapper> {

    public AlbumChoiceWrapper(Context context, int mode) {
        super(context, mode);
    }

    public AlbumChoiceSingleWrapper observableSinge(Observer<ImageBean> observableSingleResultObserver) {
        return new AlbumChoiceSingleWrapper(this).setObservableSingleResultObserver(observableSingleResultObserver);
    }

    public AlbumChoiceMultipleWrapper observableMultiple(Observer<ArrayList<ImageBean>> observableSingleResultObserver) {
        return new AlbumChoiceMultipleWrapper(this).setOnMultipleResultListenerObserver(observableSingleResultObserver);
    }

    @Override
    protected AlbumChoiceWrapper getAlbumChoiceWrapper() {
        return this;
    }
}
