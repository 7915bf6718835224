/*
 * Shows the phone-case material choices for one image and opens the matching next screen. The
 * image arrives through one of two factories, either as a Uri or as a bitmap's byte array in the
 * arguments Bundle. getDestUri turns those bytes into a cache file on first use and stores its Uri
 * back into the arguments, so later clicks reuse it. onCreateView binds the click handlers,
 * onDestroyView must release them, and onViewClicked routes each button to a fragment built from
 * that Uri or from the file path derived from it.
 */
package com.peldeto.phoneshirtlibrary.fragment.productFragments;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.peldeto.phoneshirtlibrary.R;
import com.peldeto.phoneshirtlibrary.event.ProductEvent;
import com.peldeto.phoneshirtlibrary.utility.AnimUtils;
import com.peldeto.phoneshirtlibrary.utility.EventBusUtil;
import com.peldeto.phoneshirtlibrary.utility.MediaUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 选择手机保护壳材质页面
 */
public class ChoosePhoneMaterialFragment extends SupportFragment {
    //图片路径Intent参数
    public static final String BITMAP_DEST_URI = "BITMAP_DEST_URI";
    public static final String URI_DEST = "URI_DEST";
    public static final String BITMAP_DEST = "BITMAP_DEST";
    /**
     * Holds the bitmap bytes from create(Bitmap) until getDestUri writes them to a file.
     */
    public static final String BITMAP_DEST_BYTE = "BITMAP_DEST_BYTE";
    /**
     * Set in onCreateView and released in onDestroyView, so onDestroyView assumes onCreateView ran
     * first.
     */
    Unbinder unbinder;

    public ChoosePhoneMaterialFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the bitmap as bytes, and no file is written until a button needs a Uri.
     */
    public static ChoosePhoneMaterialFragment create(Bitmap bitmap) {
        ChoosePhoneMaterialFragment productPhoneFragment = new ChoosePhoneMaterialFragment();
        Bundle bundle = new Bundle();
        bundle.putByteArray(BITMAP_DEST_BYTE, MediaUtils.getBitmapByteArray(bitmap));
        productPhoneFragment.setArguments(bundle);
        return productPhoneFragment;
    }

    public static ChoosePhoneMaterialFragment create(Uri uri) {
        ChoosePhoneMaterialFragment productPhoneFragment = new ChoosePhoneMaterialFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(BITMAP_DEST_URI, uri);
        productPhoneFragment.setArguments(bundle);
        return productPhoneFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View inflate = inflater.inflate(R.layout.product_fragment_phone_category, null);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    // Library module: resource ids are not constants, so the annotation uses the raw id values
    @OnClick({3046, 2909, 2920, 2917, 2913})
    public void onViewClicked(View view) {
        // Plays the scale animation on every tapped button, the back button included, before
        // routing.
        AnimUtils.setClickSmallScaleAnim(view);
        int id = view.getId();
        if (id == R.id.ivChooseMaterialBack) {
            EventBusUtil.post(new ProductEvent(1003));
        } else if (id == R.id.btn_creativeScale) {
            // The creative option receives the Uri itself, while the three shell options below
            // receive a file path resolved from it and differ only in the number passed along (1,
            // 2 or 3).
            start(EditCreativeHardShellFragment.create(getDestUri()));
        } else if (id == R.id.btn_transparentSoftShell) {
            start(ProductPhoneFragment.create(MediaUtils.getPathByUri4kitkat(getContext(), getDestUri()), 1));
        } else if (id == R.id.btn_rubberSoftShell) {
            start(ProductPhoneFragment.create(MediaUtils.getPathByUri4kitkat(getContext(), getDestUri()), 2));
        } else if (id == R.id.btn_grindArenaceousMetal) {
            start(ProductPhoneFragment.create(MediaUtils.getPathByUri4kitkat(getContext(), getDestUri()), 3));
        }
    }

    /**
     * Returns the Uri from the arguments. When only bytes exist, it writes them to a new temp file
     * with the prefix "material" in the cache dir and caches that file's Uri under
     * BITMAP_DEST_URI, so each later call returns the same file. If writing fails, the trace is
     * printed and null is returned, and the next call retries with a fresh temp file.
     */
    private Uri getDestUri() {
        Bundle args = getArguments();
        Uri uri = args.getParcelable(BITMAP_DEST_URI);
        byte[] bytes = args.getByteArray(BITMAP_DEST_BYTE);
        if (uri == null && bytes != null) {
            try {
                File file = File.createTempFile("material", null, getContext().getCacheDir());
                FileOutputStream out = new FileOutputStream(file);
                try {
                    out.write(bytes);
                } finally {
                    out.close();
                }
                uri = Uri.fromFile(file);
                // Writing back into the arguments Bundle keeps the Uri for later clicks and across
                // fragment recreation.
                args.putParcelable(BITMAP_DEST_URI, uri);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return uri;
    }

}
