/*
 * Builds a shirt design screen around two TShirtEditView sides, front and back, stacked in one
 * flippable container. The arguments saved by create are read back in onCreateView. onLazyInitView
 * then loads the shirt, the user's image and a model overlay through Glide, and wires the color,
 * sticker, type and size lists. Bottom tool panels slide in and out and share selection state
 * through the tool icons' selected flags. Clicks and BlendEvents from the bus both go through the
 * same panel-handling code. Captures of the edit view are posted as ProductEvents for save, share
 * and purchase.
 */
package com.peldeto.phoneshirtlibrary.fragment.productFragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.Layout;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.peldeto.phoneshirtlibrary.R;
import com.peldeto.phoneshirtlibrary.R2;
import com.peldeto.phoneshirtlibrary.adapter.ColorAdapter;
import com.peldeto.phoneshirtlibrary.adapter.ProductStickerAdapter;
import com.peldeto.phoneshirtlibrary.adapter.RoundColorAdapter;
import com.peldeto.phoneshirtlibrary.adapter.ShirtSizeAdapter;
import com.peldeto.hairsalonstyles.adapter.decoration.SpaceItemDecoration;
import com.peldeto.phoneshirtlibrary.adapter.TextStyleAdapter;
import com.peldeto.phoneshirtlibrary.event.BlendEvent;
import com.peldeto.phoneshirtlibrary.event.ProductEvent;
import com.peldeto.phoneshirtlibrary.pojo.DesignTempletBean;
import com.peldeto.phoneshirtlibrary.utility.AnimUtils;
import com.peldeto.hairsalonstyles.utils.other.Arith;
import com.peldeto.phoneshirtlibrary.utility.Constants;
import com.peldeto.phoneshirtlibrary.utility.EventBusUtil;
import com.peldeto.phoneshirtlibrary.utility.MediaUtils;
import com.peldeto.phoneshirtlibrary.utility.RecyclerItemClickListener;
import com.peldeto.phoneshirtlibrary.utility.Rotatable;
import com.peldeto.phoneshirtlibrary.utility.ShareUtil;
import com.peldeto.phoneshirtlibrary.utility.TShirtUtils;
import com.peldeto.phoneshirtlibrary.widget.TShirtEditView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also acts as the TextWatcher for edText, so each edit to the input box is pushed into the edit
 * view's text object.
 */
public class TShirtEditFragment extends SupportFragment implements TextWatcher {

    /**
     * Container that Rotatable spins; it holds both editView and backView as the two sides of the
     * flip.
     */
    @BindView(R2.id.rl_mask_root)
    FrameLayout rlCardRoot;
    @BindView(R2.id.productShowBack)
    ImageView productShowBack;
    @BindView(R2.id.productPrice)
    TextView productPrice;

    @BindView(R2.id.tool_puzzle)
    ImageView toolPuzzle;
    @BindView(R2.id.tool_sticker)
    ImageView toolSticker;
    @BindView(R2.id.tool_text)
    ImageView toolText;
    @BindView(R2.id.tool_save)
    ImageView toolSave;
    @BindView(R2.id.tool_share)
    ImageView toolShare;

    @BindView(R2.id.text_layout)
    View textLayout;
    @BindView(R2.id.recyclerColorList)
    RecyclerView recyclerColorList;
    @BindView(R2.id.sticker_list)
    RecyclerView stickerList;
    @BindView(R2.id.recyclerTextStyleList)
    RecyclerView recyclerTextStyleList;
    /**
     * Hidden once the lazy init runs, and shown again only by a BlendEvent of type 2015.
     */
    @BindView(R2.id.toolBar)
    ProgressBar toolBar;

    @BindView(R2.id.shirt_color_list)
    RecyclerView shirtColorList;
    /**
     * Front side, and the only view captured for save, share and purchase.
     */
    @BindView(R2.id.editView)
    TShirtEditView editView;
    /**
     * Back side; it gets a bitmap only when the shirt is flipped or a color is picked while the
     * back shows.
     */
    @BindView(R2.id.backView)
    TShirtEditView backView;


    ColorAdapter colorAdapter;
    TextStyleAdapter styleAdapter;
    ProductStickerAdapter productStickerAdapter;
    RoundColorAdapter roundColorAdapter;
    ShirtSizeAdapter shirtSizeAdapter;
    /**
     * Same adapter class as the sticker list, built with the extra 1002 argument for the puzzle
     * type list.
     */
    ProductStickerAdapter typeAdapter;

    @BindView(R2.id.btn_TextSizeAee)
    RoundedImageView btnTextSizeAee;
    @BindView(R2.id.btn_TextSizeAdd)
    RoundedImageView btnTextSizeAdd;
    @BindView(R2.id.btn_TextLeft)
    RoundedImageView btnTextLeft;
    @BindView(R2.id.btn_TextRight)
    RoundedImageView btnTextRight;
    @BindView(R2.id.btn_TextCenter)
    RoundedImageView btnTextCenter;
    @BindView(R2.id.edText)
    EditText edText;
    @BindView(R2.id.inputBox)
    View inputBox;
    @BindView(R2.id.addText)
    RoundedImageView addText;
    @BindView(R2.id.text_confirm)
    RoundedImageView textConfirm;
    @BindView(R2.id.edit_confirm)
    Button editConfirm;
    @BindView(R2.id.puzzle_type_list)
    RecyclerView puzzleTypeList;
    @BindView(R2.id.shirtSizeLayout)
    View shirtSizeLayout;
    @BindView(R2.id.size_list)
    RecyclerView sizeList;
    @BindView(R2.id.sizeConfirm)
    Button sizeConfirm;
    @BindView(R2.id.pay_product)
    TextView payProduct;
    @BindView(R2.id.priceLayout)
    LinearLayout priceLayout;
    @BindView(R2.id.size_back)
    ImageView sizeBack;
    @BindView(R2.id.loadTextType)
    TextView loadTextType;


    /**
     * Parent fragment, set in onLazyInitView; the cast there requires this fragment to be nested
     * in an OpenDesignFragment.
     */
    OpenDesignFragment openDesignFragment;
    /**
     * Starts at 30 and has no upper limit. The decrease button refuses any step that would land on
     * 10, so the smallest reachable size is 11.
     */
    int textSize = 30;
    Unbinder unbinder;
    Uri srcUri;
    /**
     * True while the back side is showing; setCardTurnover flips it before its image load
     * finishes.
     */
    boolean isBack = false;
    /**
     * Stays null until a size is tapped, or until sizeConfirm falls back to the first entry.
     */
    String size;
    /**
     * When true, the last entry of colors is a flip control rather than a shirt color.
     */
    boolean isChangBack;
    String proName;
    /**
     * Front images indexed by color position; backs must line up with it index for index.
     */
    int[] items;
    int showResId;
    int[] colors;
    int[] backs;
    double proPrice;
    /**
     * Index into items and backs for the current color, kept so a flip can load the matching other
     * side.
     */
    int clickShirtIndex = 0;
    /**
     * Written by SaveAsyn after each save and left null when ShareUtil.save returns null.
     */
    File fileSave;




    /**
     * Packs everything into the argument bundle; the key strings here must match the ones read in
     * onCreateView.
     */
    public static TShirtEditFragment create(Uri destinationUri,
                                           String proName,
                                           int initShowResId,
                                            int[] items,
                                            int[] colors,
                                            int[] backs,
                                            boolean isChangBack) {

        TShirtEditFragment fragment = new TShirtEditFragment();
        Bundle args = new Bundle();
        args.putParcelable("DEST_URI", destinationUri);
        args.putString("PRODUCT_NAME", proName);
        args.putInt("SHOW_RESID", initShowResId);
        args.putIntArray("ITEMS", items);
        args.putIntArray("COLORS", colors);
        args.putIntArray("BACKS", backs);
        args.putBoolean("ISCHANGBACK", isChangBack);
        fragment.setArguments(args);
        return fragment;
    }



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with no parent, so the layout's root layout params are not applied.
        View rootView = inflater.inflate(R.layout.product_fragment_shirt_show, null);
        unbinder = ButterKnife.bind(this, rootView);
        // Paired with the unregister in onDestroyView, so bus events are delivered only while the
        // views are bound.
        EventBusUtil.register(this);

        // getArguments is dereferenced without a check, so the fragment must be built through
        // create.
        srcUri = getArguments().getParcelable("DEST_URI");
        edText.addTextChangedListener(this);
        showResId = getArguments().getInt("SHOW_RESID");
        items = getArguments().getIntArray("ITEMS");
        colors = getArguments().getIntArray("COLORS");
        backs = getArguments().getIntArray("BACKS");
        proName = getArguments().getString("PRODUCT_NAME");
        isChangBack = getArguments().getBoolean("ISCHANGBACK");
        // Starts the color index at the position TShirtUtils finds for the initial shirt image in
        // items.
        clickShirtIndex = TShirtUtils.getShirtIndex(showResId, items);
        // Runs after ButterKnife.bind because it touches bound views.
        initOpenPurchase();

        return rootView;
    }

    /**
     * 10000 is scaled by screen density, so density 3 gives 30000. A larger camera distance keeps
     * the container from stretching badly in perspective while it rotates.
     */
    private void setCameraDistance() {
        int distance = 10000;
        float scale = getResources().getDisplayMetrics().density * distance;
        rlCardRoot.setCameraDistance(scale);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        openDesignFragment = (OpenDesignFragment) getParentFragment();
        // The price label is filled only when the parent returns a bean; otherwise it keeps its
        // layout text.
        DesignTempletBean.TempletBean proBean= openDesignFragment.getTempletBean(24);
        if (proBean != null)
            productPrice.setText(getString(R.string.price_format, Arith.getPrice(proBean.getNewp())));

        // Must be set before any flip, since Rotatable turns rlCardRoot.
        setCameraDistance();

        // The three loads are asynchronous, so the edit view can receive the shirt, source and
        // model bitmaps in any order.
        glideBitmap(showResId, new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                editView.setShirtBmp(resource);
            }
        });

        glideBitmap(srcUri, new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                editView.setSrcBmp(resource);
            }
        });

        // Starts with type image 0 at 480x480, the same size the puzzle type list uses for later
        // picks.
        glideBitmap(MediaUtils.getAssetShirtTypeImage(0), new SimpleTarget<Bitmap>(480, 480) {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                editView.setModelBmp(resource);
            }
        });

        toolBar.setVisibility(View.GONE);

        roundColorAdapter = new RoundColorAdapter(getContext(), colors);
        shirtColorList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // A color tap reloads only the side now showing; the other side catches up from
        // clickShirtIndex on the next flip.
        shirtColorList.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                AnimUtils.setClickSmallScaleAnim(view);
                // the last color entry flips the shirt when a back side exists
                if (isChangBack && position == colors.length - 1) {
                    setCardTurnover();
                    return;
                }
                clickShirtIndex = position;
                if (isBack) {
                    glideBitmap(backs[position], new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            backView.setShirtBmp(resource);
                        }
                    });
                } else {
                    glideBitmap(items[position], new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            editView.setShirtBmp(resource);
                        }
                    });
                }

            }
        }));
        shirtColorList.setAdapter(roundColorAdapter);


        productStickerAdapter = new ProductStickerAdapter(getContext());
        stickerList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        stickerList.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                AnimUtils.setClickSmallScaleAnim(view);
                // The list position maps straight to an asset sticker image, so list order must
                // match the asset numbering.
                glideBitmap(MediaUtils.getAssetStickerImage(position), new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        editView.setStickerBitmap(resource);
                    }
                });
            }
        }));
        stickerList.setAdapter(productStickerAdapter);


        typeAdapter = new ProductStickerAdapter(getContext(), 1002);
        puzzleTypeList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        puzzleTypeList.setAdapter(typeAdapter);
        puzzleTypeList.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                AnimUtils.setClickSmallScaleAnim(view);
                glideBitmap(MediaUtils.getAssetShirtTypeImage(position), new SimpleTarget<Bitmap>(480, 480) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        editView.setModelBmp(resource);
                    }
                });
            }
        }));


        shirtSizeAdapter = new ShirtSizeAdapter(getContext());
        sizeList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        sizeList.setAdapter(shirtSizeAdapter);
        // Adds 5 pixels of spacing per SpaceItemDecoration between size chips.
        sizeList.addItemDecoration(new SpaceItemDecoration(5));
        sizeList.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                AnimUtils.setClickSmallScaleAnim(view);
                // The adapter returns the size string for the tapped position, and that string is
                // later joined to the product name.
                size = shirtSizeAdapter.setOnClick(position);
            }
        }));

    }

    /**
     * Toggles isBack, loads the side that will face forward, and starts the rotation only once
     * that bitmap arrives. This keeps the flip from revealing a stale image. A new Rotatable is
     * built on each flip, with touch turned off so only this code turns the card. The front turns
     * to 0 degrees and the back to -180.
     */
    public void setCardTurnover() {
        if (isBack) {
            isBack = false;
            glideBitmap(items[clickShirtIndex], new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    editView.setShirtBmp(resource);
                    Rotatable rotatable = new Rotatable.Builder(rlCardRoot)
                            .sides(R.id.editView, R.id.backView)
                            .direction(2)
                            .rotationCount(1.0F)
                            .build();
                    rotatable.setTouchEnable(false);
                    rotatable.rotate(2, 0.0F, 1000);
                }
            });
        } else {
            isBack = true;
            glideBitmap(backs[clickShirtIndex], new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    backView.setShirtBmp(resource);
                    Rotatable rotatable = new Rotatable.Builder(rlCardRoot)
                            .sides(R.id.editView, R.id.backView)
                            .direction(2)
                            .rotationCount(1.0F)
                            .build();
                    rotatable.setTouchEnable(false);
                    rotatable.rotate(2, -180.0F, 1000);
                }
            });
        }
    }


    /**
     * Glide.with(editView) ties each request to the lifecycle of the screen holding editView. The
     * model can be a resource id, a Uri or an asset path, as the callers pass.
     */
    public void glideBitmap(Object o, SimpleTarget<Bitmap> simpleTarget) {
        Glide.with(editView)
                .asBitmap()
                .load(o)
                .into(simpleTarget);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding here leaves the bound fields stale, so any later callback that touches a view
        // after this point would fail.
        unbinder.unbind();
        EventBusUtil.unregister(this);
    }

    /**
     * One handler for every tool button, which dispatches on R.id. The annotation uses R2 ids as
     * ButterKnife needs in a library module.
     */
    @OnClick({R2.id.productShowBack, R2.id.pay_product, R2.id.btn_TextSizeAee, R2.id.btn_TextSizeAdd, R2.id.btn_TextLeft, R2.id.btn_TextCenter,
            R2.id.btn_TextRight, R2.id.addText, R2.id.text_confirm, R2.id.tool_puzzle,
            R2.id.tool_sticker, R2.id.tool_text, R2.id.tool_save, R2.id.tool_share, R2.id.edit_confirm, R2.id.sizeConfirm, R2.id.size_back})
    public void onViewClicked(View view) {
        AnimUtils.setClickSmallScaleAnim(view);
        final int id = view.getId();
        if (id == R.id.productShowBack) {
            pop();

        } else if (id == R.id.pay_product) {
           // Pay only opens the size panel; the purchase event goes out from sizeConfirm.
           AnimUtils.setBottomEnter(shirtSizeLayout,350,null);
        } else if (id == R.id.sizeConfirm) {
            if (size == null) {
                // No size tapped yet: the one shown as selected is used.
                size = shirtSizeAdapter.setOnClick(0);
            }
            AnimUtils.setBottomQuitDefaultListener(shirtSizeLayout, 350);
            // Every capture path here calls setFalseSelective on editView before
            // getBitmapFromView.
            editView.setFalseSelective();
            // The name is product plus size, so product "Tee" with size "M" gives "Tee M". The
            // view is captured twice, so the event gets two separate bitmaps.
            EventBusUtil.post(new ProductEvent(1002,
                    proName+ " " + size, getBitmapFromView(editView), getBitmapFromView(editView)));

        } else if (id == R.id.size_back) {
            AnimUtils.setBottomQuitDefaultListener(shirtSizeLayout, 350);

        } else if (id == R.id.tool_puzzle) {
            // Opening the puzzle panel closes the sticker and text panels; closing it hides only
            // itself.
            if (!toolPuzzle.isSelected()) {
                toolPuzzle.setSelected(true);
                toolSticker.setSelected(false);
                toolText.setSelected(false);
                AnimUtils.setBottomEnter(puzzleTypeList, 200, null);
                AnimUtils.setBottomQuitDefaultListener(stickerList, 200);
                AnimUtils.setBottomQuitDefaultListener(textLayout, 200);
            } else {
                AnimUtils.setBottomQuitDefaultListener(puzzleTypeList, 200);
                toolPuzzle.setSelected(false);
            }

        } else if (id == R.id.tool_sticker) {
            // Sticker and text always close the other two panels first, then toggle their own.
            AnimUtils.setBottomQuitDefaultListener(puzzleTypeList, 200);
            toolPuzzle.setSelected(false);
            AnimUtils.setBottomQuitDefaultListener(textLayout, 200);
            toolText.setSelected(false);
            if (!toolSticker.isSelected()) {
                AnimUtils.setBottomEnter(stickerList, 200, null);
                toolSticker.setSelected(true);
            } else {
                AnimUtils.setBottomQuitDefaultListener(stickerList, 200);
                toolSticker.setSelected(false);
            }

        } else if (id == R.id.tool_text) {
            AnimUtils.setBottomQuitDefaultListener(stickerList, 200);
            toolSticker.setSelected(false);
            AnimUtils.setBottomQuitDefaultListener(puzzleTypeList, 200);
            toolPuzzle.setSelected(false);
            if (!toolText.isSelected()) {
                // text style lists are built lazily once the panel has slid in
                AnimUtils.setBottomEnter(textLayout, 200, new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The worker thread only checks styleAdapter and posts back, so
                        // setTextRecyclerView itself runs on the UI thread. Once the adapter
                        // exists, later openings skip the rebuild.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                if (styleAdapter == null) {
                                    recyclerTextStyleList.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            setTextRecyclerView();
                                        }
                                    });
                                }
                            }
                        }).start();

                    }
                });
                // Adds a text object when the edit view reports none, so typing has a target.
                if (editView.isEmptyTextSize()) {
                    editView.addText();
                }
                toolText.setSelected(true);
            } else {
                AnimUtils.setBottomQuitDefaultListener(textLayout, 200);
                toolText.setSelected(false);
            }
        } else if (id == R.id.btn_TextSizeAee) {
            // From 30 this steps down to 11 and stops, because moving from 11 to 10 is refused.
            if (textSize - 1 != 10) {
                textSize = textSize - 1;
                editView.setTextObjectStyle(textSize, 2002);
            }
        } else if (id == R.id.btn_TextSizeAdd) {
            textSize = textSize + 1;
            editView.setTextObjectStyle(textSize, 2002);

        } else if (id == R.id.btn_TextLeft) {
            editView.setTextObjectStyle(Layout.Alignment.ALIGN_NORMAL, 2008);
        } else if (id == R.id.btn_TextCenter) {
            editView.setTextObjectStyle(Layout.Alignment.ALIGN_CENTER, 2008);
        } else if (id == R.id.btn_TextRight) {
            editView.setTextObjectStyle(Layout.Alignment.ALIGN_OPPOSITE, 2008);

        } else if (id == R.id.addText) {
            editView.addText();

        } else if (id == R.id.text_confirm) {
            AnimUtils.setBottomQuitDefaultListener(textLayout, 200);
            toolText.setSelected(false);
        } else if (id == R.id.edit_confirm) {
            // Sends type 2011 to onBlendEvent directly, which closes the keyboard and the input
            // box.
            onBlendEvent(new BlendEvent(2011));

        } else if (id == R.id.tool_save) {
            // Type 2021 closes all three panels and clears the tool flags before the capture.
            onBlendEvent(new BlendEvent(2021));
            editView.setFalseSelective();
            EventBusUtil.post(new ProductEvent(1000,
                    getBitmapFromView(editView)));

        } else if (id == R.id.tool_share) {
            onBlendEvent(new BlendEvent(2021));
            editView.setFalseSelective();
            EventBusUtil.post(new ProductEvent(1001,
                    "", getBitmapFromView(editView),getBitmapFromView(editView)));

        }
    }

    /**
     * Captures on the UI thread in onPreExecute and writes the file in the background; the result
     * lands in fileSave.
     */
    public  void save() {
        new SaveAsyn().execute();
    }

    /**
     * Creates an ARGB_8888 bitmap at the view's current size, so a 1080x1080 view takes 4,665,600
     * bytes. Bitmap.createBitmap throws if the width or height is zero, so the view must already
     * be laid out.
     */
    public static Bitmap getBitmapFromView(View view) {
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        // Lays the view out again at its own bounds, so nothing moves or resizes before drawing.
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        Drawable bgDrawable = view.getBackground();
        // Without a background drawable the canvas is filled white, so transparent areas come out
        // white, not clear.
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);

        return returnedBitmap;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Sends the whole text on every change. Any exception from the edit view is caught and
     * printed, so typing keeps working.
     */
    @Override
    public void afterTextChanged(Editable s) {
        try {
            editView.setTextObjectStyle(s.toString(), 2001);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the text style and text color lists, then hides the loading label. The check in
     * tool_text keeps this to one run.
     */
    public void setTextRecyclerView() {
        styleAdapter = new TextStyleAdapter(_mActivity);
        recyclerTextStyleList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerTextStyleList.setAdapter(styleAdapter);
        recyclerTextStyleList.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                AnimUtils.setClickSmallScaleAnim(view);
                editView.setTextObjectStyle(position, 2004);
            }
        }));

        // The color list covers the resources from text_00 through text_48.
        colorAdapter = new ColorAdapter(_mActivity, R.color.text_00, R.color.text_48, R.layout.item_color_grid1);
        recyclerColorList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerColorList.setAdapter(colorAdapter);
        recyclerColorList.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                AnimUtils.setClickSmallScaleAnim(view);
                // Relies on the color ids from text_00 onward being consecutive, so position 3
                // resolves to text_00 plus 3.
                int color = getResources().getColor(position + R.color.text_00);
                editView.setTextObjectStyle(color, 2003);

            }
        }));
        loadTextType.setVisibility(View.GONE);

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBlendEvent(BlendEvent event) {
        try {
            switch (event.getType()) {
                case 2015:
                    toolBar.setVisibility(View.VISIBLE);
                    break;
                case 2010:
                    // Setting edText fires afterTextChanged, which passes the content back into
                    // the edit view's text object.
                    inputBox.setVisibility(View.VISIBLE);
                    edText.setText(event.getContent());
                    break;
                case 2021:
                    AnimUtils.setBottomQuitDefaultListener(stickerList, 200);
                    AnimUtils.setBottomQuitDefaultListener(textLayout, 200);
                    AnimUtils.setBottomQuitDefaultListener(puzzleTypeList, 200);
                    toolSticker.setSelected(false);
                    toolPuzzle.setSelected(false);
                    toolText.setSelected(false);
                    break;
                case 2012:
                    AnimUtils.setBottomQuitDefaultListener(stickerList, 200);
                    // Clearing the flag first means the check below always passes, so this event
                    // always slides the text panel in.
                    toolText.setSelected(false);
                    if (!toolText.isSelected()) {
                        AnimUtils.setBottomEnter(textLayout,200,null);
                        toolText.setSelected(true);
                    }
                    break;
                case 2011:
                    // Hides the keyboard first, then the input box if it is showing.
                    hideSoftInput();
                    if (inputBox.getVisibility() == View.VISIBLE) {
                        inputBox.setVisibility(View.GONE);
                    }
                    break;
                case 2013:
                    // Closes the text panel and the input box, but leaves the keyboard alone.
                    AnimUtils.setBottomQuitDefaultListener(textLayout, 200);
                    toolText.setSelected(false);
                    if (inputBox.getVisibility() == View.VISIBLE) {
                        inputBox.setVisibility(View.GONE);
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public boolean onBackPressedSupport() {
        pop();//点击返回键，关闭界面
        // Returning true marks the back press as handled after the pop.
        return true;
    }

    /**
     * Inner, non-static task that reads editView and _mActivity from the enclosing fragment.
     */
    public class SaveAsyn extends AsyncTask<Void, Void, File> {


        private Bitmap captured;

        @Override
        protected void onPreExecute() {
            editView.setFalseSelective();
            // Captured before the background step because it reads and draws views.
            captured = getBitmapFromView(editView);
        }

        @Override
        protected File doInBackground(Void... voids) {
            // A null result is treated as a failed save in onPostExecute.
            return ShareUtil.save(_mActivity, captured, ShareUtil.picture,false);
        }

        @Override
        protected void onPostExecute(File file) {
            // Overwritten on every run, even when the save failed and file is null.
            fileSave = file;

            if (file != null) {
                // The toast joins the saved label text with the file's absolute path.
                Toast.makeText(_mActivity, getString(R.string.label_save_tag1) + file.getAbsolutePath(), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(_mActivity, R.string.label_save_error, Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Hides the pay button and the price row when purchasing is turned off in Constants; otherwise
     * it leaves them as inflated.
     */
    public void initOpenPurchase(){
        if (! Constants.IS_OPEN_PURCHASE) {
            payProduct.setVisibility(View.GONE);
            priceLayout.setVisibility(View.GONE);
        }
    }


}
