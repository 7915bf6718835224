/*
 * Lets the user pick a T-shirt style for one image Uri and opens TShirtEditFragment with that
 * style's data. Two ClipViewPagers, one for men and one for women, show the short styles first,
 * and the short and long buttons swap both pagers between the short and long adapters. initShirt
 * fills the resource-id arrays in onCreateView, and onLazyInitView builds the four adapters from
 * them, so the code relies on that order. Every page shares one click listener, which reads tags
 * from the tapped view, picks the short or long branch from the length tag and passes along the
 * Uri from the arguments.
 */
package com.peldeto.phoneshirtlibrary.fragment.productFragments;

import android.net.Uri;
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

import com.peldeto.phoneshirtlibrary.ClipViewPager;
import com.peldeto.phoneshirtlibrary.R;
import com.peldeto.phoneshirtlibrary.ScalePageTransformer;
import com.peldeto.phoneshirtlibrary.adapter.TShirtPageAdapter;
import com.peldeto.phoneshirtlibrary.event.ProductEvent;
import com.peldeto.phoneshirtlibrary.utility.AnimUtils;
import com.peldeto.phoneshirtlibrary.utility.EventBusUtil;
import com.peldeto.phoneshirtlibrary.utility.TShirtUtils;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 选择T恤类型页面
 */
public class ChooseTShirtMaterialFragment extends SupportFragment {

    //图片路径Intent参数 
    public static final String BITMAP_DEST_URI = "BITMAP_DEST_URI";
    // Library module: resource ids are not constants, so the annotations use the raw id values
    @BindView(3272)
    ImageView tShirtChooseBack;
    /**
     * btnShort and btnLong act as a toggle through their selected state.
     */
    @BindView(2918)
    TextView btnShort;
    @BindView(2914)
    TextView btnLong;
    @BindView(3019)
    RelativeLayout header;
    @BindView(3379)
    ClipViewPager vpTshirtMan;
    @BindView(3076)
    LinearLayout llShirtMan;
    @BindView(3363)
    TextView tvManType;
    @BindView(3380)
    ClipViewPager vpTshirtWoman;
    @BindView(3366)
    TextView tvWomanType;
    /**
     * pdLoad stays visible until onLazyInitView has attached the adapters.
     */
    @BindView(3165)
    TextView pdLoad;
    Unbinder unbinder;

    /**
     * Built once in onLazyInitView and reused each time the short and long buttons swap them into
     * the pagers.
     */
    TShirtPageAdapter shortManAdapter;
    TShirtPageAdapter shortWoManAdapter;
    TShirtPageAdapter longManAdapter;
    TShirtPageAdapter longWoManAdapter;

    /**
     * Image resource ids for each sex and length, filled by initShirt with the same length values
     * (1003, 1004) and sex values (1001, 1002) that the adapters and the click listener use.
     */
    int[] manShortResIds;
    int[] womanShortResIds;
    int[] manLongResIds;
    int[] womanLongResIds;

    public ChooseTShirtMaterialFragment() {
        // Required empty public constructor
    }


    public static ChooseTShirtMaterialFragment create(Uri uri) {
        ChooseTShirtMaterialFragment productPhoneFragment = new ChooseTShirtMaterialFragment();
        Bundle arg = new Bundle();
        arg.putParcelable(BITMAP_DEST_URI, uri);
        productPhoneFragment.setArguments(arg);
        return productPhoneFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View inflate = inflater.inflate(R.layout.product_fragment_choose_t_shirt, null);
        unbinder = ButterKnife.bind(this, inflate);
        // Selected before the adapters exist so that the toggle state already matches the short
        // adapters that onLazyInitView attaches.
        btnShort.setSelected(true);
        initShirt();
        return inflate;
    }

    public void initShirt() {
        manShortResIds = TShirtUtils.getShirtResIds(1003, 1001);
        womanShortResIds = TShirtUtils.getShirtResIds(1003, 1002);
        manLongResIds = TShirtUtils.getShirtResIds(1004, 1001);
        womanLongResIds = TShirtUtils.getShirtResIds(1004, 1002);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnimUtils.setClickSmallScaleAnim(v);
                // Each tag is a boxed value that the (int) cast unboxes, so a view without these
                // tags throws a NullPointerException, and a tag of another type throws a
                // ClassCastException.
                int position = (int) v.getTag(R.id.shirt_position);
                int shirtSex = (int) v.getTag(R.id.shirt_sex);
                int shirtLength = (int) v.getTag(R.id.shirt_width);
                int showResId = (int) v.getTag(R.id.shirt_show_resid);
                // Computed for every tap but passed on only in the short branch; the long branch
                // always sends false.
                boolean changeBack = TShirtUtils.isChangBack(position);

                // 1003 is the length value given to the two short adapters, so this branch handles
                // short shirts and any other value is treated as long.
                if (shirtLength == 1003) {
                    //添加黑边图片
                    String repaceSign;
                    // The sex tag picks the matching label string, which is passed to the editor
                    // as the replace sign.
                    if (shirtSex == 1001) {
                        repaceSign = getString(R.string.label_man_short_black);
                    } else {
                        repaceSign = getString(R.string.label_woman_short_black);
                    }

                    // The short branch also sends the back images for the position, while the long
                    // branch passes null there.
                    int[] characterElements = TShirtUtils.getShortShirts(position, shirtSex);
                    int[] characterColors = TShirtUtils.getShortShirtColors(position);
                    int[] characterBacks = TShirtUtils.getBacks(position);
                    // The Uri set by create is read from the arguments on each tap.
                    start(TShirtEditFragment.create((Uri) getArguments().getParcelable(BITMAP_DEST_URI), repaceSign, showResId, characterElements, characterColors, characterBacks, changeBack));
                } else {
                    //添加黑边图片
                    String repaceSign;
                    if (shirtSex == 1001) {
                        repaceSign = getString(R.string.label_man_long_black);
                    } else {
                        repaceSign = getString(R.string.label_woman_long_black);
                    }

                    int[] characterElements = TShirtUtils.getLongShirts(position, shirtSex);
                    int[] characterColors = TShirtUtils.getLongShirtColors(position);
                    start(TShirtEditFragment.create((Uri) getArguments().getParcelable(BITMAP_DEST_URI), repaceSign, showResId, characterElements, characterColors, null, false));
                }
            }
        };

        // The third and fourth arguments must match the values the click listener compares against:
        // the fourth is 1001 for the man pagers and 1002 for the woman pagers.
        shortManAdapter = new TShirtPageAdapter(getContext(), manShortResIds, 1003, 1001, onClickListener);
        shortWoManAdapter = new TShirtPageAdapter(getContext(), womanShortResIds, 1003, 1002, onClickListener);
        longManAdapter = new TShirtPageAdapter(getContext(), manLongResIds, 1004, 1001, onClickListener);
        longWoManAdapter = new TShirtPageAdapter(getContext(), womanLongResIds, 1004, 1002, onClickListener);
        // Both pagers use ScalePageTransformer with reverse drawing order set to true.
        vpTshirtMan.setPageTransformer(true, new ScalePageTransformer());
        vpTshirtWoman.setPageTransformer(true, new ScalePageTransformer());
        // Keeping up to five pages on each side alive lets the neighbouring shirts stay rendered
        // while the pager scrolls.
        vpTshirtMan.setOffscreenPageLimit(5);
        vpTshirtWoman.setOffscreenPageLimit(5);
        vpTshirtMan.setAdapter(shortManAdapter);
        vpTshirtWoman.setAdapter(shortWoManAdapter);
        // Both pagers open at index 5, and each toggle below resets them to the same index because
        // setting a new adapter restarts the position.
        vpTshirtMan.setCurrentItem(5);
        vpTshirtWoman.setCurrentItem(5);
        pdLoad.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @OnClick({3272, 2918, 2914})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tShirtChooseBack) {
            // The back image posts the same ProductEvent code as the phone material screen's back
            // button.
            EventBusUtil.post(new ProductEvent(1003));
        } else if (id == R.id.btn_short) {
            // Tapping the button that is already selected does nothing, so the pagers keep their
            // place.
            if (!btnShort.isSelected()) {
                btnLong.setSelected(false);
                btnShort.setSelected(true);
                vpTshirtMan.setAdapter(shortManAdapter);
                vpTshirtWoman.setAdapter(shortWoManAdapter);
                vpTshirtMan.setCurrentItem(5);
                vpTshirtWoman.setCurrentItem(5);
                tvManType.setText(R.string.label_man_shirt_short);
                tvWomanType.setText(R.string.label_woman_shirt_short);
            }
        } else if (id == R.id.btn_long) {
            if (!btnLong.isSelected()) {
                btnShort.setSelected(false);
                btnLong.setSelected(true);

                vpTshirtMan.setAdapter(longManAdapter);
                vpTshirtWoman.setAdapter(longWoManAdapter);
                vpTshirtMan.setCurrentItem(5);
                vpTshirtWoman.setCurrentItem(5);
                tvManType.setText(R.string.label_man_shirt_long);
                tvWomanType.setText(R.string.label_woman_shirt_long);
            }
        }
    }

}
