/*
 * Crop screen for the image in TransfreBitmapStore. The original is shown in a CropImageView and
 * as a thumbnail, and the lazy init renders one preview per fixed aspect ratio. Buttons choose
 * free cropping or one of four ratios. A swap button turns every ratio between portrait and
 * landscape and rebuilds the previews. Confirm posts the cropped bitmap in an EditPhoneEvent
 * before closing. Back and close both pop the fragment, but only back posts an event.
 */
package com.peldeto.phoneshirtlibrary.fragment.productFragments;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.edmodo.cropper.CropImageView;
import com.peldeto.phoneshirtlibrary.R;
import com.peldeto.phoneshirtlibrary.R2;
import com.peldeto.phoneshirtlibrary.adapter.datasource.TransfreBitmapStore;
import com.peldeto.phoneshirtlibrary.event.EditPhoneEvent;
import com.peldeto.phoneshirtlibrary.utility.EventBusUtil;

import me.yokeyword.fragmentation.SupportFragment;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class PhoneCropFragment extends SupportFragment {

    public static final String BITMAP_DEST = "BITMAP_DEST";
    public static final String BITMAP_DEST_BYTE = "BITMAP_DEST_BYTE";
    public static final String URI_DEST = "URI_DEST";

    @BindView(R2.id.header)
    RelativeLayout header;
    @BindView(R2.id.cropView)
    CropImageView cropView;
    @BindView(R2.id.iv1)
    ImageView iv1;
    @BindView(R2.id.iv2)
    ImageView iv2;
    @BindView(R2.id.iv3)
    ImageView iv3;
    @BindView(R2.id.iv4)
    ImageView iv4;
    @BindView(R2.id.iv5)
    ImageView iv5;
    @BindView(R2.id.btn_crop_close)
    ImageView btnCropClose;
    @BindView(R2.id.btn_crop_confirm)
    ImageView btnCropConfirm;
    @BindView(R2.id.btn1)
    LinearLayout btn1;
    @BindView(R2.id.btn2)
    LinearLayout btn2;
    @BindView(R2.id.btn3)
    LinearLayout btn3;
    @BindView(R2.id.btn4)
    LinearLayout btn4;
    @BindView(R2.id.btn5)
    LinearLayout btn5;
    @BindView(R2.id.btn6)
    LinearLayout btn6;
    @BindView(R2.id.bottom)
    LinearLayout bottom;
    @BindView(R2.id.tv2)
    TextView tv2;
    @BindView(R2.id.tv3)
    TextView tv3;
    @BindView(R2.id.tv4)
    TextView tv4;
    @BindView(R2.id.tv5)
    TextView tv5;

    Bitmap srcBmp;

    Unbinder unbinder;

    /**
     * Each row is a width and a height, read through scaleX and scaleY, so swapping those indices
     * flips every ratio.
     */
    int[][] proportions = new int[][]{{1, 1}, {2, 3}, {3, 4}, {9, 16}};

    /**
     * Column indices into proportions: 0 and 1 read the rows as written, while 1 and 0 read them
     * turned, so row {9, 16} reads as 9:16 or 16:9.
     */
    int scaleX = 0, scaleY = 1;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.product_fragment_edit_phone_crop, null);
        unbinder = ButterKnife.bind(this, view);
        // The image comes from the shared store, which must hold it before this view is created.
        srcBmp = TransfreBitmapStore.getInstance().getBitmap();
        iv1.setImageBitmap(srcBmp);
        cropView.setImageBitmap(srcBmp);
        final int guideLinesMode = 2;
        cropView.setGuidelines(guideLinesMode);
        return view;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        init();
    }

    /**
     * For each of the four rows, locks the crop box to that ratio, takes the cropped image as a
     * preview and writes a "w:h" label, so iv2 to iv5 and tv2 to tv5 follow the row order. For
     * example, after one swap, row {2, 3} gives iv3 a 3:2 preview labelled "3:2".
     */
    public void init() {
        cropView.setFixedAspectRatio(true);
        cropView.setAspectRatio(proportions[0][scaleX], proportions[0][scaleY]);
        iv2.setImageBitmap(cropView.getCroppedImage());
        tv2.setText(proportions[0][scaleX] + ":" + proportions[0][scaleY]);
        cropView.setAspectRatio(proportions[1][scaleX], proportions[1][scaleY]);
        iv3.setImageBitmap(cropView.getCroppedImage());
        tv3.setText(proportions[1][scaleX] + ":" + proportions[1][scaleY]);
        cropView.setAspectRatio(proportions[2][scaleX], proportions[2][scaleY]);
        iv4.setImageBitmap(cropView.getCroppedImage());
        tv4.setText(proportions[2][scaleX] + ":" + proportions[2][scaleY]);
        cropView.setAspectRatio(proportions[3][scaleX], proportions[3][scaleY]);
        iv5.setImageBitmap(cropView.getCroppedImage());
        tv5.setText(proportions[3][scaleX] + ":" + proportions[3][scaleY]);
        // Ends in free mode, so the crop box is unconstrained once the previews are drawn, also
        // after a swap even if a ratio button had been chosen.
        cropView.setFixedAspectRatio(false);

    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new FragmentAnimator(R.anim.anim_fragmet_in,
                R.anim.anim_fragmet_out,
                R.anim.anim_fragmet_in,
                R.anim.anim_fragmet_out);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R2.id.btn_crop_close, R2.id.btn_crop_confirm, R2.id.btn1, R2.id.btn2, R2.id.btn3, R2.id.btn4, R2.id.btn5, R2.id.btn6})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btn_crop_close) {
            pop();
        } else if (id == R.id.btn_crop_confirm) {
            // The crop is taken from the current box and posted as type 1005 before the fragment
            // pops; close pops without posting, so the crop is dropped.
            EventBusUtil.post(new EditPhoneEvent(1005, cropView.getCroppedImage()));
            pop();
        } else if (id == R.id.btn1) {
            // btn1 frees the box, and btn2 to btn5 lock it to proportions rows 0 to 3 in their
            // current orientation.
            cropView.setFixedAspectRatio(false);
        } else if (id == R.id.btn2) {
            cropView.setFixedAspectRatio(true);
            cropView.setAspectRatio(proportions[0][scaleX], proportions[0][scaleY]);
        } else if (id == R.id.btn3) {
            cropView.setFixedAspectRatio(true);
            cropView.setAspectRatio(proportions[1][scaleX], proportions[1][scaleY]);
        } else if (id == R.id.btn4) {
            cropView.setFixedAspectRatio(true);
            cropView.setAspectRatio(proportions[2][scaleX], proportions[2][scaleY]);
        } else if (id == R.id.btn5) {
            cropView.setFixedAspectRatio(true);
            cropView.setAspectRatio(proportions[3][scaleX], proportions[3][scaleY]);
        } else if (id == R.id.btn6) {
            // swap width and height of every ratio
            int t = scaleX;
            scaleX = scaleY;
            scaleY = t;
            // Redraws the previews and labels in the new orientation and, through init, leaves the
            // box in free mode.
            init();
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        // Posts type 1006, pops and consumes the press, the same back handling as the adjustment
        // screen.
        EventBusUtil.post(new EditPhoneEvent(1006));
        pop();
        return true;
    }
}
