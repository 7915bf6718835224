/*
 * Feeds face data and bitmaps into hairView and drives hair changes on it through an
 * OperationContainerHair that wraps the view. setInit stores the face data, and onLazyInitView
 * hands it to hairView before initHair builds the hair. Later calls change the hair image, its
 * colour, canvas movement and mirroring, or read back the hair bitmap, its matrix, gesture state
 * or the composed bitmap for saving. hairView and operationContainerHair are set only in
 * onCreateView, so the setters need the view to exist first.
 */
package com.peldeto.hairsalonstyles.ui.fragment.make.vote;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralsato.utils.detection.FaceBean;
import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.base.BaseBackFragment;
import com.peldeto.hairsalonstyles.bean.ColorBean;
import com.peldeto.hairsalonstyles.controller.hair.OperationContainerHair;
import com.peldeto.hairsalonstyles.ui.weight.hairctl.ContainerHairWallView;
import com.peldeto.hairsalonstyles.utils.constants.DirConstants;
import com.peldeto.hairsalonstyles.utils.gesture.Gesture;
import com.peldeto.hairsalonstyles.utils.share.SaveBmpOrFileAsync;

public class VoteHairEditFragment extends BaseBackFragment {
    Unbinder unbinder;
    @BindView(R.id.hairView)
    ContainerHairWallView hairView;
    private FaceBean faceBean;
    private Bitmap srcBmp;
    FaceBean smallFaceBean;
    private Bitmap smallFaceBmp;
    private String currentHairPath;
    /**
     * Default hair drawable until setCurrentHairPath supplies another resource id and path.
     */
    private int currentHairResId = R.drawable.woman_f0;

    //操作 按钮操作容器
    OperationContainerHair operationContainerHair;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout attributes are not turned into layout
        // params here.
        View view = inflater.inflate(R.layout.vote_hair_edit_fragment, null);
        unbinder = ButterKnife.bind(this, view);
        Log.i("test_", " ====  onCreateView");

        operationContainerHair = new OperationContainerHair(hairView);

        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        Log.i("test_", " ====  onLazyInitView" + hairView.getWidth());

        // Uses whatever setInit stored. If setInit has not run by now, hairView receives null face
        // data and bitmaps.
        hairView.setmFace(faceBean, srcBmp, smallFaceBean, smallFaceBmp);

        operationContainerHair.initHair();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void setCurrentHairPath(int resId, String path) {
        this.currentHairPath = path;
        this.currentHairResId = resId;
        operationContainerHair.setCurrentHairPath(resId, path);
        // The hair is rebuilt at once only when hairView already holds a hair bitmap. Otherwise
        // the stored path waits for a later initHair call, such as the one in onLazyInitView.
        if (hairView.getmHair() != null) {
            operationContainerHair.initHair();
        }
    }

    public void setInit(FaceBean faceBean, Bitmap srcBmp, FaceBean smallFaceBean, Bitmap smallFaceBmp) {
        this.faceBean = faceBean;
        this.srcBmp = srcBmp;
        this.smallFaceBean = smallFaceBean;
        this.smallFaceBmp = smallFaceBmp;
    }

    public void moveToggle() {
        // A width of 0 means hairView has not been laid out yet, so the call is ignored rather
        // than acting on an unmeasured view.
        if (hairView.getWidth() == 0) return;
        hairView.moveCanvas();
    }

    public void symmetry() {
        if (hairView.getWidth() == 0) return;
        hairView.symmetry();
    }


    //设置头发颜色
    public void setHairColor(int position) {
        operationContainerHair.updateHairColor(position);
    }

    //设置自定义头发颜色
    public void setHairColorShade(ColorBean colorBean) {
        operationContainerHair.updateHairShaderColor(colorBean);
    }

    public Bitmap getHairBmp() {
        return hairView.getmHair();
    }

    public Matrix getHairMatrix() {
        return hairView.getHairSmallMatrix();
    }

    public Gesture getGeasture() {
        return hairView.mGestureSmall;
    }

    public void save() {
        // Nothing is saved when onSaveCtl returns null. Otherwise the composed bitmap is written
        // asynchronously as a JPEG into DIR_SAVE_SHARE_HAIR with the "_hair.jpg" suffix.
        if (hairView.onSaveCtl() != null)
            new SaveBmpOrFileAsync(_mActivity)
                    .setSaveDirCompressFormat(DirConstants.DIR_SAVE_SHARE_HAIR, "_hair.jpg", Bitmap.CompressFormat.JPEG)
                    .execute(hairView.onSaveCtl());
    }

    public Bitmap getSaveBmp() {
        return hairView.onSaveCtl();
    }

}
