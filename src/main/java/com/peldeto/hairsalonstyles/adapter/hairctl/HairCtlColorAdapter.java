/*
 * Shows a row of selectable hair colours in a RecyclerView. Position 0 is a control cell that
 * toggles delete mode, and each later position is bound to one ColorBean. A colour is drawn either
 * as a gradient in a CustomShaderView or as a copy of a base drawable recoloured by
 * JNIHairProcess.convertBmp. Tapping a colour stores its position and rebinds all items, and the
 * checked item reports its colour while being bound. In delete mode each colour shows a badge, and
 * tapping it passes the bean's id to an OnColorChangeListener.
 */
package com.peldeto.hairsalonstyles.adapter.hairctl;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldeto.hairsalonstyles.InitApp;
import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.bean.ColorBean;
import com.peldeto.hairsalonstyles.controller.hair.colour.ColorChooseCtl;
import com.peldeto.hairsalonstyles.event.ChoiceEvent;
import com.peldeto.hairsalonstyles.jni.JNIHairProcess;
import com.peldeto.hairsalonstyles.listener.OnColorChangeListener;
import com.peldeto.hairsalonstyles.ui.weight.shade.CustomShaderView;
import com.peldeto.hairsalonstyles.utils.canvas.BitmapUtils;
import com.peldeto.hairsalonstyles.utils.glide.ImageUtils;
import com.peldeto.hairsalonstyles.utils.other.EventBusUtils;

import java.util.ArrayList;
import java.util.List;

public class HairCtlColorAdapter extends RecyclerView.Adapter<HairCtlColorAdapter.ColorViewHolder> {

    private static final String TAG = "HairCtlColorAdapter";

    /**
     * Drawable ids: NEGATIVE is the base image that colours are painted onto, DELETE is the badge
     * shown on colours in delete mode, and ICON_DONE and ICON_DELETE are the control cell's image
     * with delete mode on and off.
     */
    private static final int NEGATIVE = R.drawable.eyemodel;
    private static final int DELETE = R.drawable.deleteeffect;
    private static final int ICON_DONE = R.drawable.deletedone;
    private static final int ICON_DELETE = R.drawable.deleteeffect;

    /**
     * Adapter data with an empty ColorBean at index 0 for the control cell, so the caller's colour
     * at index i sits at position i + 1.
     */
    private List<ColorBean> mList = null;
    /**
     * Checked adapter position; the starting value -1 matches no position, so nothing is
     * highlighted or reported until a colour is tapped.
     */
    private int mChecked = -1;

    /**
     * Base bitmap decoded once per adapter and reused as the source for every recoloured swatch.
     */
    private Bitmap mNegative = null;
    private int mAverage = 0;
    private boolean isDelColor = false;
    private OnColorChangeListener mOnColorChangeListener = null;


    public HairCtlColorAdapter(List<ColorBean> list){
        mList = new ArrayList<>();
        mList.add(new ColorBean());
        mList.addAll(list);
        mNegative = BitmapUtils.bitmapByDrawableResId(NEGATIVE);
        mAverage = BitmapUtils.imgAverage(mNegative);

    }

    /**
     * When true, the checked colour goes to listener instead of being posted as a ChoiceEvent;
     * only the second constructor sets it, so it is false otherwise.
     */
    boolean isNoSend;
    ColorChooseCtl.OnColorChooseListener listener;
    public HairCtlColorAdapter(List<ColorBean> list, boolean isNoSend, ColorChooseCtl.OnColorChooseListener listener){
        mList = new ArrayList<>();
        mList.add(new ColorBean());
        mList.addAll(list);
        this.isNoSend = isNoSend;
        this.listener = listener;
        mNegative = BitmapUtils.bitmapByDrawableResId(NEGATIVE);
        mAverage = BitmapUtils.imgAverage(mNegative);
    }

    @NonNull
    @Override
    public ColorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(InitApp.AppContext).inflate(R.layout.hair_ctl_color_adapter, null, false);
        return new ColorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ColorViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return getmList().size();
    }

    private List<ColorBean> getmList() {
        return mList;
    }

    /**
     * Rebuilds the list with the placeholder in front; mChecked keeps its position, so the same
     * slot stays checked against the new data.
     */
    public void setmList(List<ColorBean> mList) {
        this.mList = new ArrayList<>();
        this.mList.add(new ColorBean());
        this.mList.addAll(mList);
        notifyDataSetChanged();
    }

    public boolean isDelColor() {
        return isDelColor;
    }

    /**
     * Toggling rebinds all items, which shows or hides each delete badge and switches the control
     * cell's icon.
     */
    public void setDelColor(boolean delColor) {
        isDelColor = delColor;
        notifyDataSetChanged();
    }

    public void setmOnColorChangeListener(OnColorChangeListener listener){
        this.mOnColorChangeListener = listener;
    }

    class ColorViewHolder extends RecyclerView.ViewHolder{

        private ColorBean bean = null;
        private RelativeLayout mRoot;
        private ImageView mColor;
        private ImageView mState;
        private ImageView ivCtl;
        private CustomShaderView shaderView;

        public ColorViewHolder(@NonNull View itemView) {
            super(itemView);
            mRoot = itemView.findViewById(R.id.mRoot);
            mColor = itemView.findViewById(R.id.mColor);
            mState = itemView.findViewById(R.id.mState);
            ivCtl = itemView.findViewById(R.id.iv_ctl);
            shaderView = itemView.findViewById(R.id.shaderView);
        }

        void bind(final int index){
            if (index == 0){
                ivCtl.setVisibility(View.VISIBLE);
                mColor.setVisibility(View.GONE);
                mState.setVisibility(View.GONE);
                shaderView.setVisibility(View.GONE);
                if (isDelColor()){
                    ivCtl.setImageResource(ICON_DONE);
                }else{
                    ivCtl.setImageResource(ICON_DELETE);
                }
                // Holders are recycled, so the background and click listener left from a colour
                // item are cleared before the cell becomes the control.
                mRoot.setBackgroundResource(0);
                mRoot.setOnClickListener(null);
                // * 删除或取消删除操作
                ivCtl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setDelColor(!isDelColor);
                    }
                });
            }else{
                ivCtl.setVisibility(View.GONE);
                mColor.setVisibility(View.VISIBLE);
                // The bean is stored on the holder; the delete badge's click listener reads this
                // field when tapped, so it uses whichever bean is bound at that moment.
                bean = mList.get(index);
                showColor();
                showState();
                checkedColor(index);
                onClickRoot(index);
            }
        }

        private void showColor(){
            if (bean.isShader()){
                mColor.setImageBitmap(null);
                shaderView.setVisibility(View.VISIBLE);
                mColor.setVisibility(View.GONE);
                // The start and end colours are stored as strings and parsed as decimal integers;
                // a non-numeric value throws NumberFormatException.
                shaderView.setColorStart(Integer.valueOf(bean.getColorStar()));
                shaderView.setColorEnd(Integer.valueOf(bean.getColorEnd()));
            }else {
                mColor.setVisibility(View.VISIBLE);
                shaderView.setVisibility(View.GONE);
                // * 进行色彩的添加
                Bitmap bitmap = null;
                try {
                    // Allocates a blank target the size of the base bitmap; if memory runs out, a
                    // mutable copy of the base is used as the target instead.
                    bitmap = Bitmap.createBitmap(mNegative.getWidth(), mNegative.getHeight(), Bitmap.Config.ARGB_8888);
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                    bitmap = mNegative.copy(mNegative.getConfig(), true);
                }
                // The swatch image is replaced only when convertBmp reports success.
                if (JNIHairProcess.convertBmp(mNegative, bitmap, Integer.valueOf(bean.getmColor()))) {
                    mColor.setImageBitmap(bitmap);
                }
            }
        }

        private void showState(){
            if (isDelColor()){
                mState.setVisibility(View.VISIBLE);
                ImageUtils.loadImage(InitApp.AppContext, Integer.valueOf(DELETE), mState);
                // * 删除Color
                mState.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnColorChangeListener == null) return;
                        mOnColorChangeListener.onEventColor(Integer.valueOf(bean.getmId()));
                    }
                });
            }else{
                mState.setVisibility(View.GONE);
                // Clears the image and the listener so a recycled holder shows no badge and cannot
                // trigger a delete.
                mState.setImageBitmap(null);
                mState.setImageResource(0);
                mState.setOnClickListener(null);
            }
        }

        private void checkedColor(int index){
            // Reporting happens during binding, so every rebind of the checked item, including one
            // caused by a delete-mode toggle, sends the colour again; the listener gets the colour
            // parsed as an int, while the event carries the whole bean.
            if (mChecked == index){
                mRoot.setBackgroundResource(R.drawable.hair_ctl_style_adapter_item_checked_bg);
                // * 发送当前选中颜值
                if (!isNoSend) {
                    EventBusUtils.post(new ChoiceEvent(1015, bean));
                }else {
                    if (listener != null){
                        listener.changeColor(Integer.parseInt(bean.getmColor()));
                    }
                }
            }else{
                mRoot.setBackgroundResource(0);
            }
        }

        private void onClickRoot(final int index){
            mRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A full notifyDataSetChanged makes the previous item lose its highlight and
                    // lets the new one report its colour as it binds.
                    mChecked = index;
                    notifyDataSetChanged();
                }
            });
        }

    }
}
