/*
 * Lets the user tune brightness, saturation and contrast of the image held in TransfreBitmapStore,
 * using one SeekBar shared by the three tools. A tool click records which tool is active, posts a
 * reset event and calls light, saturation or contrastRatio. These set the mode and move the slider
 * to the value remembered for that parameter. Each progress change stores the value, feeds it to
 * PhotoEnhance and starts an EnhanceTask, whose result is posted as an EditPhoneEvent. A back
 * press posts its own event before popping.
 */
package com.peldeto.phoneshirtlibrary.fragment.productFragments;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.peldeto.phoneshirtlibrary.R;
import com.peldeto.phoneshirtlibrary.R2;
import com.peldeto.phoneshirtlibrary.adapter.datasource.TransfreBitmapStore;
import com.peldeto.phoneshirtlibrary.event.EditPhoneEvent;
import com.peldeto.phoneshirtlibrary.utility.EventBusUtil;
import com.peldeto.hairsalonstyles.utils.canvas.PhotoEnhance;

import me.yokeyword.fragmentation.SupportFragment;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * 调光，调对比度，调饱和度
 */
public class PhoneAdjustmentFragment extends SupportFragment implements SeekBar.OnSeekBarChangeListener {


    /**
     * Values for filterIndex, marking which tool button is active; they are separate from mMode,
     * which drives onProgressChanged.
     */
    public static final int brightness = 1;
    public static final int saturation = 2;
    public static final int contrast = 3;
    public static final String BITMAP_DEST = "BITMAP_DEST";
    public static final String URI_DEST = "URI_DEST";
    /**
     * Starts at brightness to match the tool selected in onCreateView, so a first click on
     * brightness is ignored.
     */
    int filterIndex = brightness;
    Unbinder unbinder;
    @BindView(R2.id.sb)
    SeekBar sb;
    @BindView(R2.id.tool_brightness)
    ImageView toolBrightness;
    @BindView(R2.id.tool_saturation)
    ImageView toolSaturation;
    @BindView(R2.id.tool_contrast)
    ImageView toolContrast;

    int defaults[] = new int[]{50, 30, 50};
    float nums[] = new float[]{0, 0, 0};

    /**
     * 无操作模式
     */
    public static final int MODE_NONE = 0;
    /**
     * 滤镜操作模式
     */
    public static final int MODE_FILTER = 1;
    /**
     * 剪切操作模式
     */
    public static final int MODE_CROP = 2;
    /**
     * 旋转操作模式
     */
    public static final int MODE_ROTATE = 3;

    /**
     * 亮度
     */
    private static final int LIGHT = 1;
    /**
     * 饱和度
     */
    private static final int SATURATION = 2;
    /**
     * 对比度
     */
    private static final int CONTRAST_RATIO = 3;
    // 亮度调节值
    private int mLight = 128;
    // 饱和度调节值
    private int mSaturation = 128;
    // 对比度调节值
    private int mContrastRatio = 128;
    // 操作模式
    private int mMode = MODE_NONE;
    /**
     * Holds the image being enhanced; each EnhanceTask result replaces it.
     */
    private Bitmap mEnhanceBmp = null;
    private PhotoEnhance mEnhance = null;
    // 是否是第一次使用图片
    private boolean isFirstTime = true;

    public static PhoneAdjustmentFragment create(Bitmap bitmap) {
        PhoneAdjustmentFragment fragment = new PhoneAdjustmentFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(BITMAP_DEST, bitmap);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        // The same enter and exit animations serve both push and pop transitions.
        return new FragmentAnimator(R.anim.anim_fragmet_in,
                R.anim.anim_fragmet_out,
                R.anim.anim_fragmet_in,
                R.anim.anim_fragmet_out);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.product_fragment_edit_phone_adjustment, null);
        unbinder = ButterKnife.bind(this, view);
        // The listener is attached before light() runs, so if light() changes the slider position,
        // onProgressChanged handles it like a user move.
        sb.setOnSeekBarChangeListener(this);
        toolBrightness.setSelected(true);
        //调节处理
        mEnhance = new PhotoEnhance();
        // PhotoEnhance works on whatever bitmap the shared store holds now, so the store must be
        // filled before this fragment is shown.
        mEnhanceBmp = TransfreBitmapStore.getInstance().getBitmap();
        mEnhance.setmBitmap(mEnhanceBmp);
        light();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R2.id.tool_brightness, R2.id.tool_saturation, R2.id.tool_contrast})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tool_brightness) {//调光
            // Clicking the tool that is already active does nothing: no reset event is posted and
            // the slider keeps its value.
            if (filterIndex == brightness)
                return;
            filterIndex = brightness;
            toolSaturation.setSelected(false);
            toolContrast.setSelected(false);
            // Posted before the mode switch, so on a tool change this event goes out ahead of the
            // enhanced bitmap that the new mode produces.
            EventBusUtil.post(new EditPhoneEvent(1002));//重置
            if (!toolBrightness.isSelected()) {
                toolBrightness.setSelected(true);
                light();
            }
        } else if (id == R.id.tool_saturation) {//调饱和度
            if (filterIndex == saturation)
                return;
            filterIndex = saturation;
            toolBrightness.setSelected(false);
            toolContrast.setSelected(false);
            EventBusUtil.post(new EditPhoneEvent(1002));//重置
            if (!toolSaturation.isSelected()) {
                toolSaturation.setSelected(true);
                saturation();
            }
        } else if (id == R.id.tool_contrast) {//对比度
            if (filterIndex == contrast)
                return;
            filterIndex = contrast;
            toolBrightness.setSelected(false);
            toolSaturation.setSelected(false);
            EventBusUtil.post(new EditPhoneEvent(1002));//重置
            if (!toolContrast.isSelected()) {
                toolContrast.setSelected(true);
                contrastRatio();
            }


        }
    }


    /**
     * 亮度调节
     */
    public void light() {
        // mMode takes MODE_FILTER here, whose value 1 equals LIGHT, so 1 is the mode passed to
        // handleImage; saturation() and contrastRatio() pass 2 and 3, equal to SATURATION and
        // CONTRAST_RATIO.
        mMode = MODE_FILTER;
        // Restores the last brightness value; mLight starts at 128, as do the other two.
        sb.setProgress(mLight);
    }

    /**
     * 饱和度调节
     */
    public void saturation() {
        mMode = SATURATION;
        sb.setProgress(mSaturation);
    }

    /**
     * 对比度调节
     */
    public void contrastRatio() {
        mMode = CONTRAST_RATIO;
        sb.setProgress(mContrastRatio);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only the current mode's parameter is updated and the other two keep their remembered
        // values, so a tool's slider comes back where it was left. For example, if brightness is
        // moved to 90 and the user switches to saturation and back, light() sets the progress to
        // 90 again.
        switch (mMode) {
            case MODE_FILTER://调光
                mLight = progress;
                mEnhance.setBrightness(progress);
                break;
            case SATURATION://饱和度
                mSaturation = progress;
                mEnhance.setSaturation(progress);
                break;
            case CONTRAST_RATIO://对比度
                mContrastRatio = progress;
                mEnhance.setContrast(progress);
                break;
        }
        // 异步加载滤镜效果
        new EnhanceTask().execute(mMode);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }


    /**
     * Runs handleImage off the main thread and delivers the result on the main thread as
     * EditPhoneEvent type 1001 carrying the bitmap.
     */
    public class EnhanceTask extends AsyncTask<Integer, Void, Bitmap> {
        @Override
        protected Bitmap doInBackground(Integer... params) {
            mEnhanceBmp = mEnhance.handleImage(params[0]);
            return mEnhanceBmp;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            EventBusUtil.post(new EditPhoneEvent(1001, bitmap));
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        // Posts type 1006 before popping; returning true marks the back press as consumed.
        EventBusUtil.post(new EditPhoneEvent(1006));
        pop();
        return true;
    }
}
