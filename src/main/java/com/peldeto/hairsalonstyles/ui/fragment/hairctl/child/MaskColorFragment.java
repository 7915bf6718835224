/*
 * Lets the user pick a two-colour gradient and a shader type, previews it on a hairstyle laid over
 * the face photo, and can save the pair as a ColorBean. Arguments carry the photo path, the hair
 * as a resource id or a file path, and the FaceBean. onCreate reads them, and onCreateView wires
 * the two pickers and the shader list so that each finished change starts HairColorAsyn with the
 * selected shader, the hair's average colour, the gradient colours and hairView. onLazyInitView
 * loads the photo and hair, computes the average natively and runs the first recolour. Apply opens
 * an AlertView whose listener is this fragment.
 */
package com.peldeto.hairsalonstyles.ui.fragment.hairctl.child;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.ralsato.utils.detection.FaceBean;
import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.adapter.MaskShaderAdapter;
import com.peldeto.hairsalonstyles.adapter.decoration.SpaceItemDecoration;
import com.peldeto.hairsalonstyles.bean.ColorBean;
import com.peldeto.hairsalonstyles.database.dao.ColorDao;
import com.peldeto.hairsalonstyles.event.ChoiceEvent;
import com.peldeto.hairsalonstyles.jni.JNIHairProcess;
import com.peldeto.hairsalonstyles.ui.weight.hairctl.ContainerHair;
import com.peldeto.hairsalonstyles.ui.weight.shade.ColorPickerView;
import com.peldeto.hairsalonstyles.ui.weight.shade.CustomShaderView;
import com.peldeto.hairsalonstyles.utils.canvas.BitmapUtils;
import com.peldeto.hairsalonstyles.utils.canvas.HairColorAsyn;
import com.peldeto.hairsalonstyles.utils.other.AlertViewUtil;
import com.peldeto.hairsalonstyles.utils.other.EventBusUtils;

import me.yokeyword.fragmentation.SupportFragment;

//选色器以页面形式展示
public class MaskColorFragment extends SupportFragment implements OnItemClickListener {

    @BindView(R.id.header)
    RelativeLayout header;
    @BindView(R.id.shaderView)
    CustomShaderView shaderView;
    @BindView(R.id.startColorPicker)
    ColorPickerView startColorPicker;
    @BindView(R.id.endColorPicker)
    ColorPickerView endColorPicker;
    @BindView(R.id.shaderList)
    RecyclerView shaderList;
    @BindView(R.id.hairView)
    ContainerHair hairView;
    Unbinder unbinder;

    String path;//头部合成底图
    /**
     * Holds an Integer resource id or a String file path, depending on what newInstance received.
     */
    Object hairObj;//头发合成底图
    FaceBean faceBean;//人脸检测后的人像信息
    MaskShaderAdapter shaderAdapter;
    /**
     * hair is the bitmap passed to every HairColorAsyn; it starts as a default drawable and is
     * replaced in onLazyInitView.
     */
    Bitmap src, hair;
    public static final String SRC_PATH = "SRC_PATH", HAIR_PATH = "HAIR_PATH", FACEBEAN = "FACEBEAN";
    /**
     * Stays 0 until onLazyInitView computes it.
     */
    int average = 0;//头发图的平均色值
    ColorDao colorDao;

    /**
     * An Integer obj is stored with putInt, and anything else is cast to String, so a value of
     * another type throws ClassCastException here.
     */
    public static MaskColorFragment newInstance(String path, Object obj, FaceBean faceBean) {

        Bundle args = new Bundle();
        args.putString(SRC_PATH, path);
        if (obj instanceof Integer) {
            args.putInt(HAIR_PATH, (int) obj);
        } else {
            args.putString(HAIR_PATH, (String) obj);
        }
        args.putParcelable(FACEBEAN, faceBean);
        MaskColorFragment fragment = new MaskColorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        path = args.getString(SRC_PATH);
        // get returns the stored Object, so the Integer or String type survives for the branch in
        // onLazyInitView.
        hairObj = args.get(HAIR_PATH);
        faceBean = args.getParcelable(FACEBEAN);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_color_picker, null);
        unbinder = ButterKnife.bind(this, view);

        // Used only when the user confirms in the apply dialog.
        colorDao = new ColorDao();

        // While dragging, only the gradient preview follows the colour; the hair is recoloured
        // once the drag ends, so one task starts per drag rather than per change.
        startColorPicker.setOnColorChangedListener(new ColorPickerView.OnColorChangedListener() {
            @Override
            public void onColorChanged(int color) {
                shaderView.setColorStart(color);
            }

            @Override
            public void onColorMoveEnd() {
                // Each task reads the current shader position and colours at the moment it starts.
                new HairColorAsyn(shaderView.getSelectShaderPosition(), average, shaderView.getColors(), hairView).execute(hair);
            }
        });
        endColorPicker.setOnColorChangedListener(new ColorPickerView.OnColorChangedListener() {
            @Override
            public void onColorChanged(int color) {
                shaderView.setColorEnd(color);
            }

            @Override
            public void onColorMoveEnd() {
                new HairColorAsyn(shaderView.getSelectShaderPosition(), average, shaderView.getColors(), hairView).execute(hair);
            }
        });
        shaderAdapter = new MaskShaderAdapter();
        shaderList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        shaderList.addItemDecoration(new SpaceItemDecoration(5));
        shaderList.setAdapter(shaderAdapter);

        // Tapping the shader that is already selected is ignored, which avoids a redundant
        // recolour.
        shaderAdapter.setOnItemClickListener((adapter, view1, position) -> {
            if (shaderAdapter.getSelectIndex() == position) {
                return;
            }
            shaderAdapter.setSelectIndex(position);
            shaderView.setSelectShaderPosition(position);
            new HairColorAsyn(shaderView.getSelectShaderPosition(), average, shaderView.getColors(), hairView).execute(hair);
        });
        // A default hair bitmap lets picker events recolour something before onLazyInitView loads
        // the real one.
        hair = BitmapFactory.decodeResource(getResources(), R.drawable.woman_f0);
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // The photo is decoded on the main thread, and hairView gets it together with the face
        // data it is positioned by.
        src = BitmapUtils.compressImageToBitmapAuto(path);
        hairView.setmFace(faceBean, src);
        // Same Integer or String split as in newInstance.
        if (hairObj instanceof Integer) {
            hair = BitmapUtils.bitmapByDrawableResId((int) hairObj);
        } else {
            hair = BitmapUtils.bitmapFilePath((String) hairObj);
        }
        hairView.setmHair(hair);
        // The average is taken once from the loaded hair and passed unchanged to every later
        // HairColorAsyn.
        average = JNIHairProcess.imgAverage(hair);
        // First recolour with the shader and colours the view starts with.
        new HairColorAsyn(shaderView.getSelectShaderPosition(), average, shaderView.getColors(), hairView).execute(hair);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.back, R.id.apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                pop();
                break;
            case R.id.apply:
                // The first tap builds the dialog; later taps reuse it when it is not already on
                // screen.
                if (alertView != null && !alertView.isShowing()) {
                    alertView.show();
                } else {
                    // The confirm label sits in AlertView's cancel slot, and onItemClick treats
                    // position -1 as that button.
                    alertView = new AlertView(getString(R.string.stringHint), getString(R.string.stringPromptContent), getString(R.string.stringConfirm), new String[]{getString(R.string.stringCancel2)}, null, _mActivity, AlertView.Style.Alert, this);
                    alertView.show();
                }
                break;
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        // When AlertViewUtil.backListener returns true, back is taken as handled for the dialog
        // and the page stays open; otherwise the page closes.
        if (AlertViewUtil.backListener(alertView)) {
            return true;
        }
        pop();
        return true;
    }

    /**
     * Null until apply is first tapped.
     */
    AlertView alertView;

    @Override
    public void onItemClick(Object o, int position) {
        if (position == -1) {
            // The start and end colours are stored as decimal strings alongside the selected
            // shader position.
            ColorBean colorBean = new ColorBean("", String.valueOf(shaderView.getColorStart()), String.valueOf(shaderView.getColorEnd()), shaderView.getSelectShaderPosition(), true);
            // add reports success as a boolean, which picks the toast; ChoiceEvent(1012) is posted
            // only after a successful add.
            if (colorDao.add(colorBean)) {
                EventBusUtils.postToast(1030, R.string.stringAddSuccess);
                EventBusUtils.post(new ChoiceEvent(1012));
            } else {
                EventBusUtils.postToast(1030, R.string.stringAddFailure);
            }
        }
        // For any button the recoloured hair is posted and the page closes, so cancelling still
        // sends the current preview.
        EventBusUtils.post(new ChoiceEvent(1040, hairView.getmHair()));
        pop();
    }
}
