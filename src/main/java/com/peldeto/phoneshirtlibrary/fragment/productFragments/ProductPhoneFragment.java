/*
 * Hosts the phone-case design screen: the user edits a picture or puzzle on a PhoneModelView, then
 * saves, shares or orders the result as a bitmap. The two create() factories choose between a
 * puzzle mode and a single-image mode, and onCreateView reads those arguments to build four
 * controllers for phone type, text, stickers and puzzle around the shared editView. Later work
 * arrives as button clicks and EventBus BlendEvent and MainEvent messages, which switch
 * controllers on or off, swap bitmaps and recompute the price class. Snapshots of editView leave
 * as ProductEvent posts. onLazyInitView must run after onCreateView, because it uses controllers
 * created there.
 */
package com.peldeto.phoneshirtlibrary.fragment.productFragments;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.peldeto.phoneshirtlibrary.R;
import com.peldeto.phoneshirtlibrary.R2;
import com.peldeto.phoneshirtlibrary.adapter.datasource.TransfreBitmapStore;
import com.peldeto.phoneshirtlibrary.controller.product.PhonePuzzleCtl;
import com.peldeto.phoneshirtlibrary.controller.product.PhoneStickerCtl;
import com.peldeto.phoneshirtlibrary.controller.product.PhoneTextCtl;
import com.peldeto.phoneshirtlibrary.controller.product.PhoneTypeCtl;
import com.peldeto.phoneshirtlibrary.event.BlendEvent;
import com.peldeto.phoneshirtlibrary.event.MainEvent;
import com.peldeto.phoneshirtlibrary.event.ProductEvent;
import com.peldeto.phoneshirtlibrary.pojo.DesignTempletBean;
import com.peldeto.phoneshirtlibrary.utility.AnimUtils;
import com.peldeto.phoneshirtlibrary.utility.Constants;
import com.peldeto.phoneshirtlibrary.utility.EventBusUtil;
import com.peldeto.phoneshirtlibrary.utility.PhoneModelUtil;
import com.peldeto.phoneshirtlibrary.widget.phoneView.PhoneModelView;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.Filter;
import com.yanzhenjie.album.wrapper.UriWrapper;

import java.io.File;
import java.util.ArrayList;

import me.yokeyword.fragmentation.SupportFragment;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

import org.greenrobot.eventbus.Subscribe;

public class ProductPhoneFragment extends SupportFragment implements TextWatcher {
    public static final String PHONE_BRAND = "PHONE_BRAND";
    public static final String PHONE_TYPE = "PHONE_TYPE";
    public static final String PHONE_NAME = "PHONE_NAME";
    public static final String URI_DEST = "URI_DEST";
    public static final String ISPUZZLE = "ISPUZZLE";
    public static final String BITMAP_DEST_BYTE = "BITMAP_DEST_BYTE";
    public static final String BITMAP_DEST = "BITMAP_DEST";
    public static final String PHONE_GCLASS = "PHONE_GCLASS";
    public static final String PHONE_LAYOUT_INDEX = "PHONE_LAYOUT_INDEX";
    @BindView(R2.id.share)
    ImageView share;
    @BindView(R2.id.tool_backHome)
    ImageView toolBackHome;
    @BindView(R2.id.tool_edit)
    ImageView toolEdit;
    @BindView(R2.id.tool_save)
    ImageView toolSave;
    @BindView(R2.id.tool_save2)
    ImageView toolSave2;
    @BindView(R2.id.header)
    RelativeLayout header;
    @BindView(R2.id.edText)
    EditText edText;
    @BindView(R2.id.inputBox)
    View inputBox;
    @BindView(R2.id.editView)
    PhoneModelView editView;
    @BindView(R2.id.edit_confirm)
    Button editConfirm;
    @BindView(R2.id.tool_layout)
    LinearLayout toolLayout1;
    @BindView(R2.id.tool_layout1)
    LinearLayout toolLayout2;
    @BindView(R2.id.tool_gallery)
    ImageView toolGallery;
    @BindView(R2.id.tool_puzzle)
    ImageView toolPuzzle;
    @BindView(R2.id.tool_sticker)
    ImageView toolSticker;
    @BindView(R2.id.tool_text)
    ImageView toolText;
    @BindView(R2.id.tool_text1)
    ImageView toolText1;
    @BindView(R2.id.tool_addSticker)
    ImageView toolAddSticker;
    @BindView(R2.id.Bottom_phone)
    RelativeLayout bottomPhone;
    @BindView(R2.id.Bottom_HR)
    View bottomHR;
    @BindView(R2.id.productShowBack)
    ImageView productShowBack;
    @BindView(R2.id.product_price)
    TextView productPrice;
    @BindView(R2.id.pay_product)
    TextView payProduct;
    @BindView(R2.id.price_layout)
    View priceLayout;
    @BindView(R2.id.phone_color_layout)
    LinearLayout phoneColorLayout;
    @BindView(R2.id.btn_Phone_color1)
    ImageButton btnPhoneColor1;
    @BindView(R2.id.btn_Phone_color2)
    ImageButton btnPhoneColor2;
    @BindView(R2.id.btn_Phone_color3)
    ImageButton btnPhoneColor3;
    @BindArray(R2.array.phoneType)
    String[] phoneTypeArrays;
    @BindView(R2.id.toolBar)
    ProgressBar toolBar;

    /**
     * Holds the ButterKnife binding made in onCreateView, so onDestroyView can release it.
     */
    Unbinder unbinder;
    PhoneTypeCtl phoneTypeCtl;
    PhoneTextCtl textCtl;
    PhoneStickerCtl stickerCtl;
    PhonePuzzleCtl puzzleCtl;
    OpenDesignFragment designFragment;
    String proName;
    int phoneBrand;
    int phoneType;
    String srcUri;
    Bitmap srcBmp;
    /**
     * Starts at 20 but is replaced by showPrice() as soon as onCreateView runs.
     */
    int gclass = 20;
    int layoutIndex;
    /**
     * clickBrand and clickType start as copies of phoneBrand and phoneType. Only event 2022
     * changes them afterwards, and onLazyInitView resets them to the argument values.
     */
    int clickType = 0;
    int clickBrand = 0;
    double proPrice = 68.00;
    File fileSave;
    DesignTempletBean.TempletBean templetBean;
    boolean isPuzzle = false;
    /**
     * Stays 1 unless layoutIndex is 2 or 3, where onCreateView and onColorClicked set it to one of
     * the codes 1001 to 1006.
     */
    int phoneColor = 1;

    /**
     * Builds the puzzle-mode fragment with brand and type fixed at 0, the name "iphone 8" and the
     * given image URI. A layoutIndex other than 0 later turns on the text and sticker flags passed
     * to the controllers.
     */
    public static ProductPhoneFragment create(String uriDest, int layoutIndex) {
        ProductPhoneFragment fragment = new ProductPhoneFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(PHONE_BRAND, 0);
        bundle.putInt(PHONE_TYPE, 0);
        bundle.putString(PHONE_NAME, "iphone 8");
        bundle.putString(URI_DEST, uriDest);
        bundle.putBoolean(ISPUZZLE, true);
        bundle.putInt(PHONE_LAYOUT_INDEX, layoutIndex);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds the single-image fragment with an empty URI and layoutIndex 0, so the color row stays
     * hidden and share and pay use editView.setModel() for the model image.
     */
    public static ProductPhoneFragment create(int phoneBrand, int phoneType, String proName) {
        ProductPhoneFragment fragment = new ProductPhoneFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(PHONE_BRAND, phoneBrand);
        bundle.putInt(PHONE_TYPE, phoneType);
        bundle.putString(URI_DEST, "");
        bundle.putBoolean(ISPUZZLE, false);
        bundle.putInt(PHONE_LAYOUT_INDEX, 0);
        bundle.putString(PHONE_NAME, proName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new FragmentAnimator(R.anim.anim_fragmet_in, R.anim.anim_fragmet_out, R.anim.anim_fragmet_in, R.anim.anim_fragmet_out);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.product_fragment_phone_show, null);
        unbinder = ButterKnife.bind(this, view);
        EventBusUtil.register(this);
        designFragment = (OpenDesignFragment) getParentFragment();
        // Arguments must be read before showPrice(), which reads layoutIndex, clickBrand and
        // clickType. They must also be read before the controllers, which take layoutIndex and
        // srcUri.
        proName = getArguments().getString(PHONE_NAME);
        phoneBrand = getArguments().getInt(PHONE_BRAND);
        phoneType = getArguments().getInt(PHONE_TYPE);
        clickBrand = phoneBrand;
        clickType = phoneType;
        isPuzzle = getArguments().getBoolean(ISPUZZLE);
        layoutIndex = getArguments().getInt(PHONE_LAYOUT_INDEX);
        showPrice();
        srcUri = getArguments().getString(URI_DEST);
        edText.addTextChangedListener(this);
        editView.setPuzzle(isPuzzle);
        textCtl = new PhoneTextCtl(getContext(), view, editView, layoutIndex != 0);
        stickerCtl = new PhoneStickerCtl(_mActivity, view, editView, layoutIndex != 0);
        puzzleCtl = new PhonePuzzleCtl(_mActivity, view, editView, layoutIndex, srcUri);
        // layouts 2 and 3 offer three phone colors each
        if (layoutIndex == 2) {
            phoneColorLayout.setVisibility(View.VISIBLE);
            phoneColor = 1002;
            btnPhoneColor1.setBackgroundResource(R.drawable.outline_white);
            btnPhoneColor2.setBackgroundResource(R.drawable.outline_black);
            btnPhoneColor3.setBackgroundResource(R.drawable.outline_pink);
        } else if (layoutIndex == 3) {
            phoneColorLayout.setVisibility(View.VISIBLE);
            phoneColor = 1005;
            btnPhoneColor1.setBackgroundResource(R.drawable.outline_jin);
            btnPhoneColor2.setBackgroundResource(R.drawable.outline_purple);
            btnPhoneColor3.setBackgroundResource(R.drawable.outline_gray);
        } else {
            phoneColorLayout.setVisibility(View.GONE);
        }
        phoneTypeCtl = new PhoneTypeCtl(_mActivity, view, editView, isPuzzle, phoneBrand, phoneType, layoutIndex, phoneColor, proName);
        initOpenPurchase();
        return view;
    }

    /**
     * gclass is derived from the current layoutIndex, clickBrand and clickType, so it is called
     * again whenever event 2022 changes the selected model. The price text is written only when
     * templetBean is non-null.
     */
    public void showPrice() {
        gclass = PhoneModelUtil.getPhoneGClass(layoutIndex, clickBrand, clickType);
        if (templetBean != null) {
            productPrice.setText(getString(R.string.price_format, proPrice));
        }
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        clickBrand = phoneBrand;
        clickType = phoneType;
        editView.setBrand(clickBrand);
        if (isPuzzle) {
            toolLayout1.setVisibility(View.GONE);
            toolLayout2.setVisibility(View.VISIBLE);
            puzzleCtl.init();
        } else {
            editView.setType(phoneType);
            srcBmp = TransfreBitmapStore.getInstance().getBitmap();
            toolLayout1.setVisibility(View.VISIBLE);
            toolLayout2.setVisibility(View.GONE);
            editView.setBmpDest(srcBmp);

        }
        // Hides the progress bar in both branches once the initial content is set up.
        toolBar.setVisibility(View.GONE);
    }

    /**
     * Glide loads asynchronously, so the result reaches the caller only through
     * simpleTarget.onResourceReady, not as a return value.
     */
    public void glideBitmap(Object object, SimpleTarget<Bitmap> simpleTarget) {
        Glide.with(editView).asBitmap().load(object).into(simpleTarget);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBusUtil.unregister(this);
    }


    @OnClick({R2.id.productShowBack, R2.id.share, R2.id.choose_product_layout, R2.id.pay_product,
            R2.id.tool_backHome, R2.id.tool_edit, R2.id.tool_addSticker, R2.id.tool_text, R2.id.tool_save})
    public void onViewClicked(View view) {
        AnimUtils.setClickSmallScaleAnim(view);
        int i = view.getId();
        if (i == R.id.productShowBack) {
            pop();

        } else if (i == R.id.share) {
            editView.setFalseSelective();
            Bitmap bitmap = Bitmap.createBitmap(editView.getViewWH().x, editView.getViewWH().y, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            editView.draw(canvas);
            Bitmap modelBitmap = layoutIndex == 0 ? editView.setModel() : bitmap;
            EventBusUtil.post(new ProductEvent(1001, "", modelBitmap, bitmap));
        } else if (i == R.id.choose_product_layout) {

            phoneTypeCtl.begin();
        } else if (i == R.id.pay_product) {

            editView.setFalseSelective();
            Bitmap bitmap = Bitmap.createBitmap(editView.getViewWH().x, editView.getViewWH().y, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            editView.draw(canvas);
            Bitmap modelBitmap = layoutIndex == 0 ? editView.setModel() : bitmap;
            // The order title joins phoneTypeArrays[layoutIndex] and proName, so layoutIndex must
            // be a valid index into that array. proName may have been replaced by event 2022.
            EventBusUtil.post(new ProductEvent(1002, phoneTypeArrays[layoutIndex] + proName, modelBitmap, bitmap));

        } else if (i == R.id.tool_backHome) {

            // Assumes an EditCreativeHardShellFragment is on the stack, since findFragment's
            // result is used without a check. Both it and this fragment are popped.
            findFragment(EditCreativeHardShellFragment.class).pop();
            pop();
        } else if (i == R.id.tool_edit) {
            pop();
        } else if (i == R.id.tool_addSticker) {
            textCtl.end();
            stickerCtl.begin();
        } else if (i == R.id.tool_text) {
            stickerCtl.end();
            textCtl.begin();
        } else if (i == R.id.tool_save) {
            editView.setFalseSelective();
            Bitmap bitmap = Bitmap.createBitmap(editView.getViewWH().x, editView.getViewWH().y, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            editView.draw(canvas);
            // Save posts only the plain snapshot, with no model image or title.
            EventBusUtil.post(new ProductEvent(1000, bitmap));
        }
    }

    @OnClick(R2.id.edit_confirm)
    public void onTextViewClicked() {
        onBlendEvent(new BlendEvent(2011));
    }

    @Subscribe
    public void onBlendEvent(BlendEvent event) {
        // Any exception thrown inside a case is caught and printed, so a failing case leaves the
        // screen in whatever partial state it reached.
        try {
            switch (event.getType()) {
                // 新建文本
                case 2010:
                    inputBox.setVisibility(View.VISIBLE);
                    edText.setText(event.getContent());
                    break;
                // 确认文本
                case 2011:
                    hideSoftInput();
                    if (inputBox.getVisibility() == View.VISIBLE)
                        inputBox.setVisibility(View.GONE);
                    break;
                case 2012:
                    stickerCtl.end();
                    textCtl.show();
                    break;
                case 2013:
                    textCtl.end();
                    if (inputBox.getVisibility() == View.VISIBLE)
                        inputBox.setVisibility(View.GONE);
                    break;
                case 2015:
                    // Works with case 2019, which hides the bar again after the blended bitmap
                    // arrives.
                    toolBar.setVisibility(View.VISIBLE);
                    break;
                case 2019:
                    // Replaces the working picture with the event's bitmap, sets it on editView,
                    // then lets phoneTypeCtl react through editBlendBitmap().
                    srcBmp = event.getBitmap();
                    editView.setBmpDest(srcBmp);
                    phoneTypeCtl.editBlendBitmap();
                    toolBar.setVisibility(View.GONE);
                    break;
                case 2020:
                    String newPhotoPath = event.getContent();
                    puzzleCtl.setPuzzleUri(newPhotoPath);
                    break;
                // Closes the sticker, phone-type and puzzle panels. The text controller is left
                // open.
                case 2021:
                    stickerCtl.end();
                    phoneTypeCtl.end();
                    puzzleCtl.end();
                    break;
                case 2022:
                    // Only the click values and proName change here. phoneBrand and phoneType keep
                    // their argument values, which onLazyInitView copies back.
                    clickBrand = event.getBrand();
                    clickType = event.getPosition();
                    proName = event.getContent();
                    showPrice();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void onMainEvent(MainEvent event) {
        try {
            switch (event.getType()) {
                case 1003:
                    // Opens a single-choice picker with three columns and no camera. The filter
                    // returns true for sizes under 1024 * 100 = 102400, and
                    // afterFilterVisibility(false) keeps those filtered files out of view.
                    Log.e("hrp_1", event.toString());
                    // 相册接口
                    Album.image(getContext()) // 选择图片。
                            .singleChoice()
                            .columnCount(3)
                            .filterSize(new Filter<Long>() {
                                @Override
                                public boolean filter(Long attributes) {
                                    return attributes < 1024 * 100;
                                }
                            })
                            .afterFilterVisibility(false)
                            .camera(false)
                            .onResult(new Action<ArrayList<AlbumFile>>() {
                                @Override
                                public void onAction(ArrayList<AlbumFile> result) {
                                    // With single choice the result list is expected to hold one
                                    // file, and its path replaces the current puzzle image, as
                                    // event 2020 does.
                                    String newPhotoPath = result.get(0).getPath();
                                    puzzleCtl.setPuzzleUri(newPhotoPath);
                                }
                            })
                            .start();
                    break;
                case 1004:
                    // Takes a camera photo and hands its path to puzzleCtl, the same way as a
                    // gallery pick.
                    Album.camera(getContext())
                            .image()
                            .onResult(new Action<UriWrapper>() {
                                @Override
                                public void onAction(UriWrapper result) {
                                    String newPhotoPath = result.getPath();
                                    puzzleCtl.setPuzzleUri(newPhotoPath);
                                }
                            }).start();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("hrp_", e.toString());
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        try {
            editView.setTextObjectStyle(s.toString(), 2001);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R2.id.tool_gallery, R2.id.tool_puzzle, R2.id.tool_sticker, R2.id.tool_text1, R2.id.tool_save2})
    public void onPuzzleViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.tool_gallery) {
            // In the puzzle tool row, each tool ends the others before starting its own panel.
            textCtl.end();
            stickerCtl.end();
            puzzleCtl.galleryBegin();
        } else if (i == R.id.tool_puzzle) {
            stickerCtl.end();
            textCtl.end();
            puzzleCtl.puzzleTypeBegin();
        } else if (i == R.id.tool_sticker) {
            textCtl.end();
            puzzleCtl.end();
            stickerCtl.begin();
        } else if (i == R.id.tool_text1) {
            // Traced through: stickerCtl.begin() runs here, then onViewClicked(toolText) calls
            // stickerCtl.end() and textCtl.begin(). The text panel ends up open, and the scale
            // animation plays on toolText rather than the tapped view.
            stickerCtl.begin();
            puzzleCtl.end();
            onViewClicked(toolText);
        } else if (i == R.id.tool_save2) {
            // Delegates to the save branch of onViewClicked, so both save buttons post the same
            // ProductEvent 1000.
            onViewClicked(toolSave);
        }
    }

    @OnClick({R2.id.btn_Phone_color1, R2.id.btn_Phone_color2, R2.id.btn_Phone_color3})
    public void onColorClicked(View view) {
        int i = view.getId();
        if (i == R.id.btn_Phone_color1) {
            if (layoutIndex == 2) {
                phoneColor = 1001;
            } else {
                phoneColor = 1004;
            }
        } else if (i == R.id.btn_Phone_color2) {
            if (layoutIndex == 2) {
                phoneColor = 1002;
            } else {
                phoneColor = 1005;
            }
        } else if (i == R.id.btn_Phone_color3) {
            if (layoutIndex == 2) {
                phoneColor = 1003;
            } else {
                phoneColor = 1006;
            }
        }
        // The controller is told the new color at once. The phone image arrives later through
        // Glide and is set on editView only when the load finishes.
        phoneTypeCtl.setPhoneColor(phoneColor);
        glideBitmap(PhoneModelUtil.getPhones(layoutIndex, clickBrand, clickType, phoneColor), new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                editView.setPhoneBmp(resource);
            }
        });
    }

    @Override
    public boolean onBackPressedSupport() {
        if (phoneTypeCtl.isVisition() || puzzleCtl.isVisition() || textCtl.isVisition() || stickerCtl.isVisition()) {
            phoneTypeCtl.end();
            puzzleCtl.end();
            textCtl.end();
            stickerCtl.end();
        } else {
            pop();
        }
        return true;
    }

    /**
     * Reads Constants.IS_OPEN_PURCHASE once, at view creation. When it is false, the pay button
     * and price row are hidden for the life of this view.
     */
    public void initOpenPurchase() {
        if (!Constants.IS_OPEN_PURCHASE) {
            payProduct.setVisibility(View.GONE);
            priceLayout.setVisibility(View.GONE);
        }

    }
}
