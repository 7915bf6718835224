/*
 * Turns builder state into a call to the Album library and converts its results into ImageBean
 * values for registered observers. A subclass constructor fixes canMultiple, the setters store up
 * to two observers, and start() reads mode to pick the gallery or camera flow. Each library
 * callback builds beans from file paths and pushes them through Observer.onChanged, skipping any
 * observer left null. Picked files come back as SD-type beans, and a cancel comes back as an
 * EMPTY-type bean.
 */
package com.ralsato.utils.album.wrapper;

import androidx.lifecycle.Observer;

import com.ralsato.utils.album.ImageType;
import com.ralsato.utils.album.bean.ImageBean;
import com.ralsato.utils.album.bean.MediaFile;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.wrapper.UriWrapper;

import java.util.ArrayList;

abstract class AlbumChoiceWrapperImplementation<T> extends AlbumChoiceWrapperBaseImplementation<T> {

    /**
     * Either observer may be null; every callback in start() checks before calling it, so setting
     * only one is enough.
     */
    Observer<ImageBean> observableSingleResultObserver;
    Observer<ArrayList<ImageBean>> onMultipleResultListenerObserver;

    public AlbumChoiceWrapperImplementation(AlbumChoiceWrapperBaseImplementation<?> albumChoiceWrapperBaseImplementation) {
        super(albumChoiceWrapperBaseImplementation);
    }

    /**
     * Returns the base type; the single and multiple subclasses override this to return their own
     * type for chaining.
     */
    public AlbumChoiceWrapperImplementation<T> setObservableSingleResultObserver(Observer<ImageBean> observableSingleResultObserver) {
        this.observableSingleResultObserver = observableSingleResultObserver;
        return this;
    }

    public AlbumChoiceWrapperImplementation<T> setOnMultipleResultListenerObserver(Observer<ArrayList<ImageBean>> observableMultipleResultObserver) {
        this.onMultipleResultListenerObserver = observableMultipleResultObserver;
        return this;
    }

    /**
     * Opens a picker chosen by mode. Mode 0 is the gallery with a camera option, with multiple
     * choice when canMultiple is set, and mode 1 is the camera alone. Any other mode opens
     * nothing. The multiple-result observer gets every picked file, and the single-result
     * observer the first.
     */
    public void start() {
        // Mode comes from the AlbumChoiceWrapper constructor and is copied unchanged into this
        // wrapper.
        switch (mode) {
            case 0: {
                (canMultiple ? Album.image(context).multipleChoice() : Album.image(context).singleChoice())
                        .camera(true)
                        .onResult(new Action<ArrayList<AlbumFile>>() {
                            @Override
                            public void onAction(ArrayList<AlbumFile> result) {
                                // Each picked file becomes one ImageBean of type SD that wraps its
                                // path, with the remaining fields null or false.
                                if (onMultipleResultListenerObserver != null) {
                                    ArrayList<ImageBean> imageBeans = new ArrayList<>();
                                    for (AlbumFile file : result) {
                                        imageBeans.add(new ImageBean(ImageType.SD, new MediaFile(file.getPath()), null, false, false, null));
                                    }
                                    onMultipleResultListenerObserver.onChanged(imageBeans);
                                }
                                // The single observer gets a bean built from the first entry only,
                                // so with three files picked the multiple observer receives three
                                // beans and the single observer one.
                                AlbumFile albumFile = result.get(0);
                                if (observableSingleResultObserver != null) {
                                    MediaFile mediaFile = new MediaFile(albumFile.getPath());
                                    ImageBean imageBean = new ImageBean(
                                            ImageType.SD,
                                            mediaFile,
                                            null,
                                            false,
                                            false,
                                            null);
                                    observableSingleResultObserver.onChanged(imageBean);
                                }
                            }
                        })
                        .onCancel(new Action<String>() {
                            @Override
                            public void onAction(String result) {
                                // On cancel only the single observer is told, through a bean of
                                // type EMPTY with no file, so a caller can tell a cancel from a
                                // pick; the multiple observer gets no call.
                                if (observableSingleResultObserver != null) {
                                    ImageBean imageBean = new ImageBean(
                                            ImageType.EMPTY,
                                            null,
                                            null,
                                            false,
                                            false,
                                            null);
                                    observableSingleResultObserver.onChanged(imageBean);
                                }
                            }
                        })
                        .start();
                break;
            }
            case 1: {
                // The camera flow yields one UriWrapper and does not read canMultiple, so only the
                // single observer is ever called here.
                Album.camera(context)
                        .image()
                        .onResult(new Action<UriWrapper>() {
                            @Override
                            public void onAction(UriWrapper result) {
                                if (observableSingleResultObserver != null) {
                                    // The captured image's path is wrapped the same way as a
                                    // gallery pick, so observers see the same SD-type bean
                                    // whichever flow ran.
                                    MediaFile mediaFile = new MediaFile(result.getPath());
                                    ImageBean imageBean = new ImageBean(
                                            ImageType.SD,
                                            mediaFile,
                                            null,
                                            false,
                                            false,
                                            null);
                                    observableSingleResultObserver.onChanged(imageBean);
                                }
                            }
                        })
                        .onCancel(new Action<String>() {
                            @Override
                            public void onAction(String result) {
                                // Cancel is reported just as in the gallery flow, as an EMPTY-type
                                // bean sent to the single observer.
                                if (observableSingleResultObserver != null) {
                                    ImageBean imageBean = new ImageBean(
                                            ImageType.EMPTY,
                                            null,
                                            null,
                                            false,
                                            false,
                                            null);
                                    observableSingleResultObserver.onChanged(imageBean);
                                }
                            }
                        })
                        .start();
                break;
            }
        }
    }
}
