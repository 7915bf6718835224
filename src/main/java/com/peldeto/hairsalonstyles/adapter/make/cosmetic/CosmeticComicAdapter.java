/*
 * Shows the eye-shadow (MagicEye) options stacked in pairs. Each adapter position draws list items
 * 2p and 2p+1 into a top and a bottom slot, so the item count is half the list, rounded up. Each
 * cell is sized to the given recycler height and half that width. For each filled slot, event()
 * shows a lock badge for paid items unless the eye product has been purchased, and loads the
 * thumbnail from a drawable resource, from a local file, or from a remote URL with the local path
 * passed along. It also forwards taps to the CosmeticListener. Binding goes through the holder in
 * onBindViewHolder, so convert() stays empty.
 */
package com.peldeto.hairsalonstyles.adapter.make.cosmetic;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldeto.hairsalonstyles.InitApp;
import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.bean.face.CosmeticJsonBean;
import com.peldeto.hairsalonstyles.listener.CosmeticListener;
import com.peldeto.hairsalonstyles.utils.constants.DirConstants;
import com.peldeto.hairsalonstyles.utils.glide.ImageUtils;
import com.peldeto.hairsalonstyles.utils.json.MagicEyeJsonUtils;
import com.peldeto.hairsalonstyles.utils.other.FileUtils;
import com.peldeto.hairsalonstyles.utils.other.GlobalData;

import java.util.List;

/**
 * 美妆-眼影
 */
public class CosmeticComicAdapter extends BaseQuickAdapter<CosmeticJsonBean.MagicEyeBean, CosmeticComicAdapter.CosmeticComicViewHolder> {

    private static final String TAG = "test_downloadppp";

    private List<CosmeticJsonBean.MagicEyeBean> mList = null;
    private int mRecyclerHeight = 0;
    private int mRecyclerWidth = 0;
    private CosmeticListener mCosmeticListener = null;


    public CosmeticComicAdapter(List<CosmeticJsonBean.MagicEyeBean> data, int height, CosmeticListener listener) {
        super(R.layout.cosmetic_options_adapter, data);
        this.mList = data;
        this.mRecyclerHeight = height;
        mCosmeticListener = listener;
        // Each cell is half as wide as it is tall; a height of 300 gives a 150×300 cell.
        mRecyclerWidth = mRecyclerHeight / 2;
    }

    @Override
    public void onBindViewHolder(final CosmeticComicViewHolder holder, int position) {
        holder.bind(position);
    }

    // 每一项显示上下两个条目
    @Override
    public int getItemCount() {
        // Rounds up so an odd last item still gets a column: 5 items give 3 positions, and the
        // third holds only item 4, in the top slot.
        return (mList.size() % 2 == 0) ? mList.size() / 2 : mList.size() / 2 + 1;
    }

    /**
     * Resets a slot left empty when the list runs out, so a recycled holder shows no stale image,
     * badge or click handler.
     */
    private void clear(ImageView imageView) {
        imageView.setImageBitmap(null);
        imageView.setImageResource(0);
        imageView.setOnClickListener(null);
    }


    /**
     * Left empty because onBindViewHolder is overridden and binds through
     * CosmeticComicViewHolder.bind instead.
     */
    @Override
    protected void convert(final CosmeticComicViewHolder helper, CosmeticJsonBean.MagicEyeBean item) {
    }

    class CosmeticComicViewHolder extends BaseViewHolder {

        private LinearLayout mRoot = null;
        private ImageView mTop = null;
        private ImageView mStateTop = null;
        private ImageView mBottom = null;
        private ImageView mStateBottom = null;
        //进度条
        private ProgressBar topBar;
        private ProgressBar bottomBar;

        public CosmeticComicViewHolder(View view) {
            super(view);
            mRoot = (LinearLayout) view.findViewById(R.id.mRoot);
            mTop = (ImageView) view.findViewById(R.id.mTop);
            mStateTop = (ImageView) view.findViewById(R.id.mStateTop);
            mBottom = (ImageView) view.findViewById(R.id.mBottom);
            mStateBottom = (ImageView) view.findViewById(R.id.mStateBottom);

            topBar = (ProgressBar) view.findViewById(R.id.topProgress);
            bottomBar = (ProgressBar) view.findViewById(R.id.bottomProgress);
        }

        void bind(int position) {
            ViewGroup.LayoutParams layoutParams = mRoot.getLayoutParams();
            layoutParams.width = mRecyclerWidth;
            layoutParams.height = mRecyclerHeight;
            mRoot.setLayoutParams(layoutParams);

            // Position p covers list indices 2p and 2p+1; p = 2 uses items 4 and 5, and the bottom
            // slot is cleared when 5 is past the end.
            int topIndex = position * 2;
            if (topIndex < mList.size()) {
                CosmeticJsonBean.MagicEyeBean magicEyeBean = mList.get(topIndex);
                event(position, magicEyeBean, mTop, mStateTop,topBar);
            } else {
                clear(mTop);
                clear(mStateTop);
            }

            int bottomIndex = topIndex + 1;
            if (bottomIndex < mList.size()) {
                CosmeticJsonBean.MagicEyeBean magicEyeBean = mList.get(bottomIndex);
                event(position, magicEyeBean, mBottom, mStateBottom,bottomBar);
            } else {
                clear(mBottom);
                clear(mStateBottom);
            }
        }

        //界面绑定
        private void event(final int position, final CosmeticJsonBean.MagicEyeBean magicEyeBean, final ImageView imageView, final ImageView stateImage, final ProgressBar progressBar) {
            // Once the eye product is purchased, each bean bound is marked free by writing "0"
            // into the bean itself, so the change stays in the shared list.
            if (GlobalData.isPurchaceProductEye()) {
                magicEyeBean.setPay("0");
            }

            // Only the pay value "1" shows the lock drawable; any other value clears the badge.
            if ("1".equals(magicEyeBean.getPay())) {
                ImageUtils.loadImage(InitApp.AppContext, Integer.valueOf(R.drawable.lock), stateImage);
            } else {
                clear(stateImage);
            }

            try {
                // Resource items keep a drawable id as text in getSmall(). Integer.valueOf throws
                // NumberFormatException when that text is not numeric, and the catch below only
                // prints the trace, so no image is loaded into the view.
                if (magicEyeBean.isRes()) {
                    ImageUtils.loadImageShowProgress(Integer.valueOf(magicEyeBean.getSmall()), imageView, progressBar);
                } else {
                    String filePath = DirConstants.SAVE_MAGIC_EYE_PATH + "/" + magicEyeBean.getSmall();
                    // A copy already under SAVE_MAGIC_EYE_PATH is used first; otherwise the image
                    // comes from the MagicEye root URL plus the same name, with filePath as an
                    // extra argument.
                    if (FileUtils.exists(filePath)) {
                        ImageUtils.loadImageShowProgress(filePath, imageView, progressBar);
                    } else {
                        ImageUtils.loadImageShowProgress(MagicEyeJsonUtils.newInstance().getMagicEyeRootUrl() + magicEyeBean.getSmall(), imageView, progressBar, filePath);

                    }
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The adapter position is passed, not the list index, so the listener gets the
                    // same value for the top and the bottom item of a column.
                    mCosmeticListener.onClickItem(position, magicEyeBean);
                }
            });
        }
    }
}
