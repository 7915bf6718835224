/*
 * Shows a photo-source picker with a preview of the last used photo and three choices: camera,
 * last photo and album. Each choice gets an image, rejects one under 150×150 pixels with a toast,
 * and otherwise dismisses the dialog and hands the file path to the matching Callback method. The
 * camera and album choices also store the accepted path through LastPhoto, which the preview and
 * the last-photo choice read back. setActivity and setCallback must be called before a choice is
 * tapped: the permission request and the Album screens use the stored Activity, and with no
 * callback nothing is reported and the dialog stays open.
 */
package com.peldeto.hairsalonstyles.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Consumer;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.peldeto.hairsalonstyles.InitApp;
import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.utils.canvas.BitmapUtils;
import com.peldeto.hairsalonstyles.utils.glide.ImageUtils;
import com.peldeto.hairsalonstyles.utils.other.EventBusUtils;
import com.peldeto.hairsalonstyles.utils.other.FileToUriUtils;
import com.peldeto.hairsalonstyles.utils.permissions.PermissionsHelper;
import com.peldeto.hairsalonstyles.utils.share.LastPhoto;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.widget.Widget;
import com.yanzhenjie.album.wrapper.UriWrapper;

import java.util.ArrayList;

public class CustomDialog extends DialogFragment {

    private static final String TAG = "CustomDialog";

    @BindView(R.id.imgMain)
    ImageView imgMain;
    @BindView(R.id.liCamera)
    LinearLayout liCamera;
    @BindView(R.id.liLastPhoto)
    LinearLayout liLastPhoto;
    @BindView(R.id.liAlbum)
    LinearLayout liAlbum;

    Unbinder unbinder;
    /**
     * Latest bitmap decoded by the camera or album flow, kept after it is put into imgMain.
     */
    Bitmap src;

    /**
     * Receives the accepted path; while null, no choice is reported and the dialog is not
     * dismissed.
     */
    Callback callback = null;
    /**
     * Activity used for the camera permission request and to launch the Album camera and picker;
     * set through setActivity.
     */
    private Activity _mActivity;
    /**
     * Created in onCreate, so the click handlers depend on onCreate having run before any tap.
     */
    private PermissionsHelper permissionsHelper;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setActivity(Activity _activity) {
        _mActivity = _activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissionsHelper = new PermissionsHelper(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().getAttributes().windowAnimations = R.style.CustomDialog_tran;
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.popupwindow_choice, container);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Binding must come before imgMain is used below; the returned Unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        // On API 29 and up, the stored file path is turned into a MediaStore content Uri before
        // loading; a path the media store has no row for (the bundled model) is loaded itself.
        // Older versions load the path directly.
        if (Build.VERSION.SDK_INT >= 29) {
            Log.e("test_", LastPhoto.getLastPhotoPath(this.getContext()));
            Uri uri = FileToUriUtils.fileToUri(this.getContext(), LastPhoto.getLastPhotoPath(this.getContext()), MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            Glide.with(this.getContext()).asBitmap().load(uri != null ? uri : LastPhoto.getLastPhotoPath(this.getContext())).into(imgMain);
        } else {
            Glide.with(this.getContext()).asBitmap().load(LastPhoto.getLastPhotoPath(this.getContext())).into(imgMain);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears imgMain and the click listeners, so image callbacks that finish after this see
        // imgMain as null, which is why they check it.
        unbinder.unbind();
    }

    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        if (manager != null && manager.beginTransaction() != null)
            super.show(manager, tag);
    }

    @OnClick(R.id.liCamera)
    public void onLiCameraClicked() {
        // albumCamera is called only when the Boolean result reports the permission as granted.
        permissionsHelper.requestPermissionsAndCheck(_mActivity, new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) {
                if (Boolean.TRUE.equals(aBoolean)) {
                    albumCamera();
                }
            }
        }, Manifest.permission.CAMERA);
    }

    /**
     * Opens the Album camera for one image; the result is decoded by ImageUtils.loadBitmapDegree
     * into a Bitmap target whose onResourceReady previews it, checks its size, stores the path and
     * reports it. Exceptions from starting the camera are printed and swallowed.
     */
    private void albumCamera() {
        try {
            Album.camera(_mActivity)
                    .image()
                    .onResult(new Action<UriWrapper>() {
                        @Override
                        public void onAction(@NonNull UriWrapper wrapper) {
                            if (wrapper == null || "".equals(wrapper)) return;
                            SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    Log.e("test_", "测试2");
                                    src = resource;
                                    // If the view was unbound before decoding finished, nothing
                                    // else happens: no size check, no saving and no callback.
                                    if (imgMain == null) return;
                                    imgMain.setImageBitmap(src);
                                    // Example: a 100×200 photo has 20000 pixels, below 22500, so a
                                    // toast is posted and the path is neither saved nor reported.
                                    if (src.getWidth() * src.getHeight() < 150 * 150) {
                                        EventBusUtils.postToast(1032, R.string.label_photo_size_error);
                                        return;
                                    }
                                    Log.e("test_", "测试3");
                                    // Saving only after the size check means a rejected photo
                                    // never becomes the last photo.
                                    LastPhoto.setLastPhotoPath(InitApp.AppContext, wrapper.getPath());
                                    if (callback != null) {
                                        // dismissAllowingStateLoss is used because the result
                                        // arrives asynchronously, possibly after the host saved
                                        // its state, where plain dismiss would throw.
                                        dismissAllowingStateLoss();
                                        callback.onCamera(wrapper.getPath());
                                    }
                                }
                            };
                            // API 29 and up passes both the content Uri and the path to the
                            // loader; older versions pass the path alone.
                            if (Build.VERSION.SDK_INT >= 29) {
                                ImageUtils.loadBitmapDegree(InitApp.AppContext, wrapper.getUri(), wrapper.getPath(), target);
                            } else {
                                ImageUtils.loadBitmapDegree(InitApp.AppContext, wrapper.getPath(), target);
                            }

                        }
                    })
                    .start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.liLastPhoto)
    public void onLiLastPhotoClicked() {
        // The Handler binds to the looper of the clicking thread, so the checks run there 200 ms
        // after the tap.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (callback != null) {

                        // An empty stored path stops the flow with the no-photo toast before any
                        // size check.
                        if (TextUtils.equals(LastPhoto.getLastPhotoPath(InitApp.AppContext), "")) {
                            EventBusUtils.postToast(1032, R.string.label_not_photo);
                            return;
                        }

                        // The photo's own size, not the preview's. One that cannot be read
                        // counts as 0, so the size-error toast is shown instead of the callback.
                        long size = BitmapUtils.pixelCount(LastPhoto.getLastPhotoPath(InitApp.AppContext));

                        // 检查尺寸大小
                        if (size < 150 * 150) {
                            EventBusUtils.postToast(1032, R.string.label_photo_size_error);
                            return;
                        }
                        // The path is read again from LastPhoto, so the reported value is the same
                        // stored one that passed both checks.
                        dismissAllowingStateLoss();
                        callback.onLastPhoto(LastPhoto.getLastPhotoPath(InitApp.AppContext));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 200);
    }

    @OnClick(R.id.liAlbum)
    public void onLiAlbumClicked() {
        try {
            Album.image(_mActivity) // Image selection.
                    .singleChoice()
                    .widget(
                            Widget.newLightBuilder(_mActivity)
                                    .title(R.string.stringAlbum)
                                    .build())
                    .afterFilterVisibility(false)
                    .camera(false)
                    .columnCount(3)
                    .onResult(new Action<ArrayList<AlbumFile>>() {
                        @Override
                        public void onAction(@NonNull final ArrayList<AlbumFile> list) {
                            try {
                                // An empty selection does nothing.
                                if (list.size() > 0) {
                                    // Decoding is posted 200 ms later on the looper of the thread
                                    // that delivers the result.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {
                                                @Override
                                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                                    src = resource;
                                                    if (imgMain != null) {
                                                        imgMain.setImageBitmap(src);
                                                    }

                                                    // Casting to long keeps width × height in long
                                                    // arithmetic; a 150×150 image gives exactly 22500
                                                    // and passes.
                                                    if ((long) src.getWidth() * src.getHeight() < 150 * 150) {
                                                        EventBusUtils.postToast(1032, R.string.label_photo_size_error);
                                                        return;
                                                    }
                                                    if (list.size() > 0) {
                                                        LastPhoto.setLastPhotoPath(InitApp.AppContext, list.get(0).getPath());
                                                    }
                                                    if (callback != null) {
                                                        dismissAllowingStateLoss();
                                                        // The file path, not the Uri used for decoding, is
                                                        // what gets stored and reported.
                                                        callback.onAlbum(list.get(0).getPath());
                                                    }

                                                }
                                            };
                                            if (list.size() > 0) {
                                                ImageUtils.loadBitmap(InitApp.AppContext, list.get(0).getUri(), target);
                                            }
                                        }
                                    }, 200);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    })
                    .start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Implemented by the host. Each method receives the file path of the photo accepted from its
     * source, and is called right after the dialog is dismissed.
     */
    public interface Callback {
        void onCamera(String path);

        void onLastPhoto(String path);

        void onAlbum(String path);
    }
}
