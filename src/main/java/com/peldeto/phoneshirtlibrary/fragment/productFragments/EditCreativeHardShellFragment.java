/*
 * Hosts the phone-case editing screen: a bitmap arrives in the arguments as a URI or as compressed
 * bytes, Glide loads it after a short delay, and the edit view shows it in the frame of the brand
 * and model picked from two horizontal lists. Each tool button snapshots the current bitmap, hands
 * it to a shared bitmap store and opens a filter, adjustment, crop or rotate child fragment in the
 * tool frame. EditPhoneEvent posts reach onEditEvent, which applies them to the edit view. The
 * tool header's buttons either restore or keep the result and swap the headers back, and confirm
 * passes the finished bitmap, chosen brand, model and title on to the product screen.
 */
package com.peldeto.phoneshirtlibrary.fragment.productFragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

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
import com.peldeto.phoneshirtlibrary.adapter.PhoneBrandAdapter;
import com.peldeto.phoneshirtlibrary.adapter.PhoneTypeAdapter;
import com.peldeto.phoneshirtlibrary.adapter.datasource.TransfreBitmapStore;
import com.peldeto.phoneshirtlibrary.event.EditPhoneEvent;
import com.peldeto.phoneshirtlibrary.utility.AnimUtils;
import com.peldeto.phoneshirtlibrary.utility.EventBusUtil;
import com.peldeto.phoneshirtlibrary.utility.MediaUtils;
import com.peldeto.phoneshirtlibrary.utility.PhoneModelUtil;
import com.peldeto.phoneshirtlibrary.utility.RecyclerItemClickListener;
import com.peldeto.hairsalonstyles.ui.weight.VerticalSeekBar;
import com.peldeto.phoneshirtlibrary.widget.phoneView.EditCreativeHardShellView;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import me.yokeyword.fragmentation.SupportFragment;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also listens to the vertical scale seek bar itself, so each progress change goes straight to the
 * edit view's scale.
 */
public class EditCreativeHardShellFragment extends SupportFragment implements SeekBar.OnSeekBarChangeListener {
    public static final String BITMAP_DEST_URI = "BITMAP_DEST_URI";
    public static final String BITMAP_DEST = "BITMAP_DEST";
    public static final String BITMAP_DEST_BYTE = "BITMAP_DEST_BYTE";
    public static final String URI_DEST = "URI_DEST";
    @BindView(R2.id.ivEditProductBack)
    ImageView ivEditProductBack;
    @BindView(R2.id.ivEditProductConfirm)
    ImageView ivEditProductConfirm;
    @BindView(R2.id.editView)
    EditCreativeHardShellView editView;
    @BindView(R2.id.tool_Filter)
    ImageView toolFilter;
    @BindView(R2.id.tool_adjustment)
    ImageView toolAdjustment;
    @BindView(R2.id.tool_crop)
    ImageView toolCrop;
    @BindView(R2.id.tool_rotate)
    ImageView toolRotate;
    @BindView(R2.id.tool_type)
    ImageView toolType;
    @BindView(R2.id.llTools)
    LinearLayout llTools;
    @BindView(R2.id.scaleSB)
    VerticalSeekBar scaleSB;
    @BindView(R2.id.phoneTypeList)
    RecyclerView phoneTypeList;
    @BindView(R2.id.phoneBrandList)
    RecyclerView phoneBrandList;
    @BindView(R2.id.flTool)
    FrameLayout flTool;
    @BindView(R2.id.tool_title)
    TextView toolTitle;
    @BindView(R2.id.toolHeader)
    RelativeLayout toolHeader;
    @BindView(R2.id.rlEditProductHeader)
    RelativeLayout rlEditProductHeader;
    GPUImage gpuImage;

    /**
     * Base rotation in degrees, read back from the edit view only after a left-right rotation
     * event; plain rotate events add their step to it.
     */
    float rotate;
    /**
     * clickType and clickBrand hold the last model actually applied from the type list; confirm
     * reads them, and the brand list uses them to re-mark that model when its brand is picked
     * again.
     */
    int clickType = 0;
    int clickBrand = 0;
    /**
     * type is the model index currently applied to the edit view and is reapplied after source
     * changes and flips; brand is the brand highlighted in the list, which can differ from
     * clickBrand until a model is tapped.
     */
    int type = 0;
    int brand = 0;
    Unbinder unbinder;
    PhoneTypeAdapter phoneTypeAdapter;
    PhoneBrandAdapter phoneBrandAdapter;
    Bitmap bitmap;

    /**
     * Snapshot of the edit view's source, taken when the filter, adjustment or rotate tool opens;
     * closing a tool puts it back as the filtered bitmap.
     */
    Bitmap srcBmp;
    Bitmap srcFtBmp;

    /**
     * Compresses the bitmap to bytes through MediaUtils so it can travel in the argument bundle;
     * init loads those bytes because no URI key is present.
     */
    public static EditCreativeHardShellFragment create(Bitmap bitmap) {
        EditCreativeHardShellFragment editCreativeHardShellFragment = new EditCreativeHardShellFragment();
        Bundle args = new Bundle();
        args.putByteArray(BITMAP_DEST_BYTE, MediaUtils.getBitmapByteArray(bitmap));
        editCreativeHardShellFragment.setArguments(args);
        return editCreativeHardShellFragment;
    }

    /**
     * Stores the URI under its own key; init checks this key first, so it takes precedence over
     * byte data.
     */
    public static EditCreativeHardShellFragment create(Uri uri) {
        EditCreativeHardShellFragment editCreativeHardShellFragment = new EditCreativeHardShellFragment();
        Bundle args = new Bundle();
        args.putParcelable(BITMAP_DEST_URI, uri);
        editCreativeHardShellFragment.setArguments(args);
        return editCreativeHardShellFragment;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so layout parameters declared on the root element are not
        // resolved against a container.
        View view= inflater.inflate(R.layout.product_fragment_phone_edit, null);
        unbinder = ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView; while registered, EditPhoneEvent posts
        // reach onEditEvent on the main thread.
        EventBusUtil.register(this);

        gpuImage = new GPUImage(getContext());

        scaleSB.setOnSeekBarChangeListener(this);
        // The type tool starts selected; the tool_type click handler reads this flag together with
        // the brand list's visibility to decide whether to show or hide the lists.
        toolType.setSelected(true);

        return view;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        // Defers init by 300 ms on a Handler bound to the calling thread's looper, so image
        // loading starts after the lazy-init callback returns.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                init();
            }
        }, 300);
    }
    public void init(){
        // Loads the bitmap asynchronously; the edit view gets its source and both lists get their
        // adapters only once the resource is ready.
        Glide.with(this)
                .asBitmap()
                .load(getArguments().containsKey(BITMAP_DEST_URI) ? (Object) getArguments().getParcelable(BITMAP_DEST_URI) : (Object) getArguments().getByteArray(BITMAP_DEST_BYTE))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        bitmap=resource;
                        editView.setBmpSrc(bitmap);
                        // Starts with model index 0, matching the initial value of type.
                        editView.setType(0);
                        phoneBrandAdapter=new PhoneBrandAdapter(getContext());
                        phoneTypeAdapter=new PhoneTypeAdapter(getContext());
                        phoneBrandList.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
                        phoneTypeList.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
                        phoneBrandList.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                AnimUtils.setClickSmallScaleAnim(view);
                                // Tapping the brand already highlighted does nothing.
                                if(position==phoneBrandAdapter.getSelection()){
                                    return;
                                }
                                // Re-marks the last applied model only when returning to its
                                // brand; any other brand shows no model selected. Example: after
                                // applying brand 1 model 3, tapping brand 2 sets selection -1, and
                                // tapping brand 1 again sets it back to 3.
                                if(position==clickBrand){
                                    phoneTypeAdapter.setSelection(clickType);
                                }else {
                                    phoneTypeAdapter.setSelection(-1);
                                }
                                brand=position;
                                phoneBrandAdapter.setSelection(position);
                                // Switching the type adapter's brand changes which models are
                                // listed; the edit view is untouched until a model is tapped.
                                phoneTypeAdapter.setBrand(position);

                            }
                        }));
                        phoneTypeList.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                AnimUtils.setClickSmallScaleAnim(view);
                                // Ignores a tap on the model already selected under the brand
                                // currently listed; the same index under a different brand still
                                // goes through.
                                if(position==phoneTypeAdapter.getSelection()&&brand==phoneTypeAdapter.getBrand()){
                                    return;
                                }
                                type=position;
                                phoneTypeAdapter.setSelection(position);
                                // The brand is taken from the type adapter, so the view gets the
                                // brand whose models were on screen.
                                editView.setBrand(phoneTypeAdapter.getBrand());
                                editView.setType(position);

                                // Records the applied pair that confirm later uses for the product
                                // title.
                                clickBrand=phoneTypeAdapter.getBrand();
                                clickType=position;

                                // Hides both lists after a choice and clears the type tool flag,
                                // so the next tool_type click shows them again.
                                AnimUtils.setBottomQuitDefaultListener(phoneBrandList, 200);
                                AnimUtils.setBottomQuitDefaultListener(phoneTypeList, 200);
                                toolType.setSelected(false);

                            }
                        }));

                        phoneBrandList.setAdapter(phoneBrandAdapter);
                        phoneTypeList.setAdapter(phoneTypeAdapter);
                    }
                });
    }
    private void popupFragment(SupportFragment fragment) {
        // Loads the tool fragment as the root child of the tool frame; the tool header's close and
        // confirm buttons remove it with popChild.
        loadRootFragment(R.id.flTool,fragment,true,true);
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        // The same enter and exit animations serve both push and pop transitions.
        return new FragmentAnimator(R.anim.anim_fragmet_in, R.anim.anim_fragmet_out,
                R.anim.anim_fragmet_in,R.anim.anim_fragmet_out);

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditEvent(EditPhoneEvent event) {
        // Event types not listed here are ignored. 1001 and 1004 set the event's bitmap as the
        // filtered image; 1005 replaces the source and then reapplies the current model index.
        switch (event.getType()) {
            case 1001:
                editView.setBmpSrcFilter(event.getBitmap());
                break;
            case 1002:
                // Only records the current source; nothing changes on screen.
                srcFtBmp=editView.getBmpSrc();
                break;
            case 1004:
                editView.setBmpSrcFilter(event.getBitmap());
                break;
            case 1005:
                editView.setBmpSrc(event.getBitmap());
                editView.setType(type);
                break;
            case 1006:
                // Puts back the snapshot taken when the tool opened; the header close button
                // dispatches this event directly.
                editView.setBmpSrcFilter(srcBmp);
                break;
            case 1007:
                // The step is added to the stored base, not to the current angle, so steps do not
                // pile up: with rotate at 90, a step of 15 gives 105, and a later step of 20 gives
                // 110, not 125.
                editView.setRotate(rotate + event.getNum());
                break;
            case 1008:
                editView.setLRRotate(event.getNum());
                // Reads the resulting angle back so later 1007 steps start from it.
                rotate = editView.getSrcDegress();
                break;
            case 1009:
                editView.setTurnAround();
                // Flips are followed by reapplying the current model index, as with a new source.
                editView.setType(type);
                break;
            case 1010:
                editView.setUpsideDown();
                editView.setType(type);
                break;
            case 1011:
                // Same hiding of the lists as after a model tap.
                AnimUtils.setBottomQuitDefaultListener(phoneBrandList, 200);
                AnimUtils.setBottomQuitDefaultListener(phoneTypeList, 200);
                toolType.setSelected(false);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound view field, so no later code may touch them.
        unbinder.unbind();
        // Stops the event delivery started in onCreateView.
        EventBusUtil.unregister(this);
    }

    @OnClick({R2.id.ivEditProductBack, R2.id.ivEditProductConfirm, R2.id.tool_Filter, R2.id.tool_adjustment, R2.id.tool_crop, R2.id.tool_rotate, R2.id.tool_type})
    public void onViewClicked(View view) {
        AnimUtils.setClickSmallScaleAnim(view);
        int id = view.getId();
        // Back pops this whole screen.
        if (id == R.id.ivEditProductBack) {
            pop();
        } else if (id == R.id.ivEditProductConfirm) {
            try {
                // The final bitmap goes through the shared store before the product screen starts,
                // since create receives only the indices and a title.
                TransfreBitmapStore.getInstance().setBitmap(editView.getConfirmBitmap());
                // The title joins the brand name at clickBrand and, after one space, the model
                // name at clickType from that brand's string array: for clickBrand 0 and clickType
                // 2 it is brands[0] + " " + models[2]. Any exception is printed, and the screen
                // stays where it is.
                start(ProductPhoneFragment.create(clickBrand,clickType,getResources().getStringArray(R.array.phone_brands)[clickBrand]+" "+getResources().getStringArray(PhoneModelUtil.strs[0][clickBrand])[clickType]));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.tool_Filter) {
            // Each tool first hides both lists outright, without animation.
            phoneBrandList.setVisibility(View.GONE);
            phoneTypeList.setVisibility(View.GONE);
            // Snapshot the close button restores to undo the filter.
            srcBmp=editView.getBmpSrc();
            // Swaps the headers in sequence: the main header slides up and is hidden when that
            // finishes, then the tool header slides in.
            AnimUtils.setTopQuit(rlEditProductHeader, 200, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    rlEditProductHeader.setVisibility(View.GONE);
                    AnimUtils.setTopEnter(toolHeader, 200, null);
                }
            });
            toolTitle.setText(R.string.label_filter);
            // The tool fragment receives the current source through the shared store.
            TransfreBitmapStore.getInstance().setBitmap(editView.getBmpSrc());
            popupFragment(new PhoneFilterFragment());
        } else if (id == R.id.tool_adjustment) {
            phoneBrandList.setVisibility(View.GONE);
            phoneTypeList.setVisibility(View.GONE);
            srcBmp=editView.getBmpSrc();
            // Adjustment also records the source in srcFtBmp, which event 1002 sets as well.
            srcFtBmp=editView.getBmpSrc();
            AnimUtils.setTopQuit(rlEditProductHeader, 200, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    rlEditProductHeader.setVisibility(View.GONE);
                    AnimUtils.setTopEnter(toolHeader, 200, null);
                }
            });
            TransfreBitmapStore.getInstance().setBitmap(editView.getBmpSrc());
            toolTitle.setText(R.string.label_beautify);
            popupFragment(new PhoneAdjustmentFragment());
        } else if (id == R.id.tool_crop) {
            // Crop neither snapshots srcBmp nor swaps the headers or sets a title.
            phoneBrandList.setVisibility(View.GONE);
            phoneTypeList.setVisibility(View.GONE);
            TransfreBitmapStore.getInstance().setBitmap(editView.getBmpSrc());
            popupFragment(new PhoneCropFragment());
        } else if (id == R.id.tool_rotate) {
            phoneBrandList.setVisibility(View.GONE);
            phoneTypeList.setVisibility(View.GONE);
            srcBmp=editView.getBmpSrc();
            AnimUtils.setTopQuit(rlEditProductHeader, 200, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    rlEditProductHeader.setVisibility(View.GONE);
                    AnimUtils.setTopEnter(toolHeader, 200, null);
                }
            });
            toolTitle.setText(R.string.label_rotate);
            // Rotate hands over the edit view's destination rectangle along with the bitmap.
            TransfreBitmapStore.getInstance().setBitmap(editView.getBmpSrc(),editView.getDstRect());
            popupFragment(new PhoneRotateFragment());
        } else if (id == R.id.tool_type) {
            // Shows the lists when the flag is off or the brand list is not visible, for instance
            // after a tool hid them with GONE while the flag stayed on; otherwise hides them.
            if (!toolType.isSelected() || phoneBrandList.getVisibility() != View.VISIBLE) {
                AnimUtils.setBottomEnter(phoneBrandList, 200, null);
                AnimUtils.setBottomEnter(phoneTypeList, 200, null);
                toolType.setSelected(true);
            } else {
                AnimUtils.setBottomQuitDefaultListener(phoneBrandList, 200);
                AnimUtils.setBottomQuitDefaultListener(phoneTypeList, 200);
                toolType.setSelected(false);
            }
        }
    }
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // progress is passed through unchanged and fromUser is not checked, so progress changes
        // made in code also rescale the view.
        editView.setScale(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @OnClick({R2.id.tool_close, R2.id.tool_confirm})
    public void onViewHeaderClicked(View view) {
        AnimUtils.setClickSmallScaleAnim(view);
        int id = view.getId();
        if (id == R.id.tool_close) {
            // Close first undoes the tool by dispatching event 1006 directly, which restores
            // srcBmp, and then removes the child; confirm only removes it, keeping the tool's
            // result.
            onEditEvent(new EditPhoneEvent(1006));
            popChild();
        } else if (id == R.id.tool_confirm) {
            popChild();
        }
        // Both buttons then run the reverse header swap.
        AnimUtils.setTopQuit(toolHeader, 200, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                toolHeader.setVisibility(View.GONE);
                AnimUtils.setTopEnter(rlEditProductHeader, 200, null);
            }
        });
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returning true marks back as handled after popping this screen.
        pop();
        return true;
    }
}
