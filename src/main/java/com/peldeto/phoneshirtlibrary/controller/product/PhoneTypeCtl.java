/*
 * Drives a two-row picker of phone brands and models. The brand row swaps which models the model
 * row shows. Tapping a model shuts both rows, rewrites the product label, pushes the choice into
 * the shared PhoneModelView and posts a BlendEvent. The constructor seeds both the current and the
 * last-picked brand and model from its arguments, then calls init, which finds the views and binds
 * adapters and touch listeners. begin toggles the rows open or shut and end only shuts them. The
 * selected state of chooseProductLayout records which of the two states the rows are in.
 */
package com.peldeto.phoneshirtlibrary.controller.product;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.peldeto.phoneshirtlibrary.R;
import com.peldeto.phoneshirtlibrary.adapter.PhoneBrandAdapter;
import com.peldeto.phoneshirtlibrary.adapter.PhoneTypeAdapter;
import com.peldeto.phoneshirtlibrary.event.BlendEvent;
import com.peldeto.phoneshirtlibrary.utility.AnimUtils;
import com.peldeto.phoneshirtlibrary.utility.EventBusUtil;
import com.peldeto.phoneshirtlibrary.utility.PhoneModelUtil;
import com.peldeto.phoneshirtlibrary.utility.RecyclerItemClickListener;
import com.peldeto.phoneshirtlibrary.widget.phoneView.PhoneModelView;

public class PhoneTypeCtl extends BaseController {

    /**
     * When true, this picks adapter mode 1 instead of 0, reads model names from the second row of
     * PhoneModelUtil.strs, and makes model picks load an image before the edit view is updated.
     */
    private boolean isPuzzle;
    RelativeLayout chooseProductLayout;
    PhoneBrandAdapter phoneBrandAdapter;
    PhoneTypeAdapter phoneTypeAdapter;
    RecyclerView phoneBrandList;
    RecyclerView phoneTypeList;
    ImageView ivTag;
    TextView productName;
    /**
     * Read only when a puzzle model is picked, together with layoutIndex, to choose the image
     * through PhoneModelUtil.getPhones; setPhoneColor changes it for later picks.
     */
    int phoneColor;
    /**
     * clickBrand and clickType hold the starting model, then the last model actually picked, so returning to that brand can
     * show its highlight again.
     */
    int clickType = 0;
    int clickBrand = 0;
    int layoutIndex;
    /*手机品牌*/
    int phoneBrand;
    /*手机型号*/
    int phoneType;
    /*商品价格*/
    double proPrice = 66.15;
    String proName;

    public PhoneTypeCtl(Context context, View layout, PhoneModelView editView, boolean isPuzzle, int phoneBrand, int phoneType, int layoutIndex, int phoneColor, String proName) {
        super(context, layout, editView);
        this.isPuzzle = isPuzzle;
        this.productName = productName;
        this.phoneBrand = phoneBrand;
        this.phoneType = phoneType;
        this.clickBrand = phoneBrand;
        this.clickType = phoneType;
        this.layoutIndex = layoutIndex;
        this.phoneColor = phoneColor;
        this.proName = proName;
        init();
    }

    @Override
    public void show() {

    }


    @Override
    public void init() {

        // Runs only while the lists are unbound, so a second call neither binds new adapters nor
        // stacks another pair of touch listeners.
        if (null == phoneBrandList) {
            chooseProductLayout = layout.findViewById(R.id.choose_product_layout);
            phoneBrandList = layout.findViewById(R.id.phoneBrandList);
            phoneTypeList = layout.findViewById(R.id.phoneTypeList);
            productName = layout.findViewById(R.id.product_name);
            ivTag = layout.findViewById(R.id.iv_tag);
            productName.setText(proName);

            phoneBrandAdapter = new PhoneBrandAdapter(context, phoneBrand);
            if (!isPuzzle) {
                phoneTypeAdapter = new PhoneTypeAdapter(context, phoneBrand, phoneType, 0);
            } else {
                phoneTypeAdapter = new PhoneTypeAdapter(context, phoneBrand, phoneType, 1);
            }
            phoneBrandList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            phoneTypeList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            phoneBrandList.addOnItemTouchListener(new RecyclerItemClickListener(context, new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    AnimUtils.setClickSmallScaleAnim(view);
                    // Tapping the brand already shown does nothing, so the current model highlight
                    // is kept.
                    if (position == phoneBrandAdapter.getSelection()) {
                        return;
                    }
                    // Example: opened on brand 2, model 5; tapping brand 0 clears the model
                    // highlight with -1, and tapping brand 2 again restores model 5.
                    if (position == clickBrand) {
                        phoneTypeAdapter.setSelection(clickType);
                    } else {
                        phoneTypeAdapter.setSelection(-1);
                    }
                    // phoneBrand is kept equal to the adapter's brand, so the guard in the model
                    // listener can compare the two.
                    phoneBrand = position;
                    phoneBrandAdapter.setSelection(position);
                    phoneTypeAdapter.setBrand(position);
                }
            }));
            phoneTypeList.addOnItemTouchListener(new RecyclerItemClickListener(context, new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    AnimUtils.setClickSmallScaleAnim(view);
                    // Skips a tap on the model that is already highlighted under the brand shown;
                    // the same position under another brand still goes through.
                    if (position == phoneTypeAdapter.getSelection() && phoneBrand == phoneTypeAdapter.getBrand()) {
                        return;
                    }
                    phoneType = position;
                    phoneTypeAdapter.setSelection(position);
                    // Records the picked brand and model so the brand listener can restore this
                    // highlight when that brand is shown again.
                    clickBrand = phoneTypeAdapter.getBrand();
                    clickType = position;
                    proName = productName.getText().toString();
                    // Shuts both rows the same way end does, so the picker closes as soon as a
                    // model is chosen.
                    AnimUtils.setTopQuitDefaultListener(phoneBrandList, 200);
                    AnimUtils.setTopQuitDefaultListener(phoneTypeList, 200);
                    chooseProductLayout.setSelected(false);
                    if (!isPuzzle) {
                        // The label joins the brand name with the model name, read from the string
                        // array resource that PhoneModelUtil.strs gives for this mode and brand.
                        productName.setText(context.getResources().getStringArray(R.array.phone_brands)[clickBrand] + " " + context.getResources().getStringArray(PhoneModelUtil.strs[0][clickBrand])[clickType]);
                        editView.setBrand(phoneTypeAdapter.getBrand());
                        editView.setType(position);
                    } else {
                        productName.setText(context.getResources().getStringArray(R.array.phone_brands)[clickBrand] + " " + context.getResources().getStringArray(PhoneModelUtil.strs[1][clickBrand])[clickType]);
                        // Here the edit view changes only inside the image-load callback, so it is
                        // updated after the BlendEvent below has already been posted.
                        glideBitmap(PhoneModelUtil.getPhones(layoutIndex, clickBrand, clickType, phoneColor), new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                editView.setBrand(phoneTypeAdapter.getBrand());
                                editView.setType(position, resource);
                            }
                        });
                    }
                    // Carries the picked brand, the model position and the new label text.
                    EventBusUtil.post(new BlendEvent(2022, phoneTypeAdapter.getBrand(), position, productName.getText().toString()));
                }
            }));
            phoneBrandList.setAdapter(phoneBrandAdapter);
            phoneTypeList.setAdapter(phoneTypeAdapter);
        }
    }

    public void setPhoneColor(int phoneColor) {
        this.phoneColor = phoneColor;
    }

    @Override
    public void begin() {
        // Returns when init found no layout to drive.
        if (null == chooseProductLayout) {
            return;
        }
        // An unselected layout means the rows are shut, so both slide in and the tag icon turns
        // 180 degrees; otherwise they slide out and the icon turns again.
        if (!chooseProductLayout.isSelected()) {
            AnimUtils.setRotate(ivTag, 180, 200);
            AnimUtils.setTopEnter(phoneBrandList, 200, null);
            AnimUtils.setTopEnter(phoneTypeList, 200, null);
            chooseProductLayout.setSelected(true);
        } else {
            AnimUtils.setRotate(ivTag, 180, 200);
            AnimUtils.setTopQuitDefaultListener(phoneBrandList, 200);
            AnimUtils.setTopQuitDefaultListener(phoneTypeList, 200);
            chooseProductLayout.setSelected(false);
        }
    }

    public void editBlendBitmap() {
        // Re-applies the adapter's brand and selected model to the edit view; after a switch to a
        // brand where no model was picked, the selection passed is -1.
        if (null != phoneTypeList) {
            editView.setBrand(phoneTypeAdapter.getBrand());
            editView.setType(phoneTypeAdapter.getSelection());
        }
    }

    @Override
    public void end() {
        if (null == chooseProductLayout) {
            return;
        }
        // Shuts the rows without turning the tag icon, unlike begin.
        AnimUtils.setTopQuitDefaultListener(phoneBrandList, 200);
        AnimUtils.setTopQuitDefaultListener(phoneTypeList, 200);
        chooseProductLayout.setSelected(false);
    }

    @Override
    public boolean isVisition() {
        // Before the lists are bound the picker counts as hidden; after that it counts as visible
        // while either row is visible.
        if (null == phoneTypeList) {
            return false;
        }
        return phoneBrandList.getVisibility() == View.VISIBLE || phoneTypeList.getVisibility() == View.VISIBLE;
    }
}
