/*
 * Shared builder state for the picker wrappers: context, mode and two flags, which the second
 * constructor copies when one wrapper is turned into another. The self-type parameter T lets
 * closeAfterSelection() return the concrete subclass through getAlbumChoiceWrapper(), so chained
 * calls keep their type.
 */
package com.ralsato.utils.album.wrapper;

import android.content.Context;

abstract class AlbumChoiceWrapperBaseImplementation<T> {
    protected boolean closeAfterSelection;
    protected boolean canMultiple;
    protected int mode;
    Context context;

    public AlbumChoiceWrapperBaseImplementation(Context context, int mode) {
        this.context = context;
        this.mode = mode;
    }

    public AlbumChoiceWrapperBaseImplementation(AlbumChoiceWrapperBaseImplementation<?> albumChoiceWrapperBaseImplementation) {
        this(albumChoiceWrapperBaseImplementation.context, albumChoiceWrapperBaseImplementation.mode);
        this.closeAfterSelection = albumChoiceWrapperBaseImplementation.closeAfterSelection;
        this.canMultiple = albumChoiceWrapperBaseImplementation.canMultiple;
    }

    public T closeAfterSelection() {
        this.closeAfterSelection = true;
        return getAlbumChoiceWrapper();
    }

    protected abstract T getAlbumChoiceWrapper();

}
