/*
 * Lets the user choose between changing hair or face, gets a picture through a CustomDialog, runs
 * face detection on it and opens the matching editor. The pressed button id is stored in clickId
 * before the dialog opens, and the picked path in facePath before detection starts. The detection
 * callback reads both to open StarFaceFragment with the grow result or StarHairFragment with the
 * mask result. When detection finds nothing, the alert built in onLazyInitView is shown, and
 * confirming it reopens the picture dialog.
 */
package com.peldeto.hairsalonstyles.ui.fragment.make.starface;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.blankj.utilcode.util.LogUtils;
import com.ralsato.utils.detection.FaceBean;
import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.dialog.CustomDialog;
import com.peldeto.hairsalonstyles.listener.FaceDetectionCallback;
import com.peldeto.hairsalonstyles.utils.face.FaceDetectionAsync;
import com.peldeto.hairsalonstyles.utils.other.AlertViewUtil;
import com.peldeto.hairsalonstyles.utils.other.EventBusUtils;

import me.yokeyword.fragmentation.SupportFragment;

public class ChooseChangeTypeFragment extends SupportFragment implements CustomDialog.Callback {
    Unbinder unbinder;
    /**
     * Id of the last pressed change button; it decides which fragment opens when detection
     * completes.
     */
    int clickId;
    String facePath;
    private AlertView alertView;

    public static ChooseChangeTypeFragment newInstance() {
        Bundle args = new Bundle();
        ChooseChangeTypeFragment fragment = new ChooseChangeTypeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.make_chooise_lucida, null);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // Built once here and shown only after a failed detection. Its confirm button opens a new
        // picture dialog with this fragment as callback, so the next pick goes through
        // startFragment again.
        alertView = new AlertView(getString(R.string.label_dialog_title), getString(R.string.label_star_error_content),
                getString(R.string.label_dialog_confirm), null, null,
                _mActivity, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                CustomDialog dialog = new CustomDialog();
                dialog.setActivity(_mActivity);
                dialog.setCallback(ChooseChangeTypeFragment.this);
                dialog.show(getFragmentManager(), _mActivity.getLocalClassName());
            }
        });
    }

    @Override
    public void onDestroyView() {
        EventBusUtils.postMainHideLoad();
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public boolean onBackPressedSupport() {
        // When AlertViewUtil.backListener returns true, the press is treated as handled and goes
        // no further.
        if (AlertViewUtil.backListener(alertView)) {
            return true;
        }
        return super.onBackPressedSupport();
    }

    @OnClick({R.id.back, R.id.btnChangeHair, R.id.btnChangeFace})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                pop();
                break;
            case R.id.btnChangeHair:
            case R.id.btnChangeFace:
                // Both change buttons share the same picture flow; only the stored clickId
                // differs.
                clickId = view.getId();

                CustomDialog customDialog = new CustomDialog();
                customDialog.setActivity(_mActivity);
                customDialog.setCallback(this);
                customDialog.show(getFragmentManager(), _mActivity.getLocalClassName());
                break;
        }
    }

    /**
     * Remembers the path for the editor fragment, then starts FaceDetectionAsync on it, with
     * results delivered to faceDetectionCallback.
     */
    public void startFragment(String path) {
        facePath = path;
        FaceDetectionAsync faceDetectionAsync = new FaceDetectionAsync(path, faceDetectionCallback);
        faceDetectionAsync.execute();
    }

    FaceDetectionCallback faceDetectionCallback = new FaceDetectionCallback() {
        @Override
        public void init() {
        }

        @Override
        public void processing(Bitmap orgBitmap, FaceBean growBean, Bitmap maskBitmap, FaceBean maskBean) {
        }

        @Override
        public void processingCompleted(Bitmap orgBitmap, FaceBean growBean, Bitmap maskBitmap, FaceBean maskBean) {
            // A null or empty grow result means no face was found, so the alert is shown instead
            // of navigating. If the fragment has no fragment manager, nothing is shown at all.
            if (growBean == null || growBean.isEmpty()) {
                if (getFragmentManager() == null || getFragmentManager().beginTransaction() == null)
                    return;
                AlertViewUtil.show(alertView);
                return;
            }
            // Face mode passes the grow result. Any other clickId, including the field's initial
            // 0, opens the hair editor with the mask result.
            if (clickId == R.id.btnChangeFace) {
                LogUtils.e("test_", "====" + growBean);
                start(StarFaceFragment.newInstance(facePath, growBean));
            } else {
                LogUtils.e("test_", "====" + maskBean);
                start(StarHairFragment.newInstance(facePath, maskBean));
            }
        }
    };

    /**
     * Camera, last photo and album all lead to the same startFragment call.
     */
    @Override
    public void onCamera(String path) {
        startFragment(path);
    }

    @Override
    public void onLastPhoto(String path) {
        startFragment(path);
    }

    @Override
    public void onAlbum(String path) {
        startFragment(path);
    }
}
