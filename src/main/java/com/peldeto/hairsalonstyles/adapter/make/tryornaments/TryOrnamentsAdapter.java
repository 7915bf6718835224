/*
 * Shows a grid of ornament thumbnails, each a square whose side is given at construction, with a
 * pay badge and a highlight on the selected item. All per-row work is done in the view holder's
 * bind, which picks the thumbnail source (bundled resource, saved file or remote URL) and the
 * badge. A click stores the position in currentPosition and rebinds every row. The listener is
 * called from bind when the selected row is drawn, so it fires each time that row is bound again,
 * not only on the click.
 */
package com.peldeto.hairsalonstyles.adapter.make.tryornaments;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldeto.hairsalonstyles.InitApp;
import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.bean.json.OrnamentJsonBean;
import com.peldeto.hairsalonstyles.listener.TryOrnamentListener;
import com.peldeto.hairsalonstyles.utils.constants.DirConstants;
import com.peldeto.hairsalonstyles.utils.glide.ImageUtils;
import com.peldeto.hairsalonstyles.utils.json.OrnamentJsonUtils;
import com.peldeto.hairsalonstyles.utils.other.Debug;
import com.peldeto.hairsalonstyles.utils.other.FileUtils;
import com.peldeto.hairsalonstyles.utils.other.GlobalData;

import java.util.List;

public class TryOrnamentsAdapter extends BaseQuickAdapter<OrnamentJsonBean.OrnamentsBean, TryOrnamentsAdapter.TryOrnamentsViewHolder> {

    private static final String TAG = "TryOrnamentsAdapter";
    private List<OrnamentJsonBean.OrnamentsBean> mList = null;
    /**
     * Side length in pixels, applied to both the width and the height of each item's root layout.
     */
    private int mLength = 0;
    /**
     * Index of the selected row; -1 means no row is selected, so none is highlighted or reported.
     */
    private int currentPosition = -1;
    private TryOrnamentListener mTryOrnamentListener = null;

    public TryOrnamentsAdapter(final List<OrnamentJsonBean.OrnamentsBean> list, final int length, final TryOrnamentListener tryOrnamentListener) {
        super(R.layout.try_ornament_ctl_adapter, list);
        mList = list;
        mLength = length;
        mTryOrnamentListener = tryOrnamentListener;

    }

    @Override
    protected void convert(TryOrnamentsViewHolder helper, OrnamentJsonBean.OrnamentsBean item) {


    }

    /**
     * Overriding this bypasses the base adapter's convert path, so convert is never relied on for
     * binding.
     */
    @Override
    public void onBindViewHolder(final TryOrnamentsViewHolder holder, int position) {
        holder.bind(position);
    }


    @Override
    public int getItemCount() {
        // Counts only the rows of the list passed to the constructor.
        return mList.size();
    }


    class TryOrnamentsViewHolder extends BaseViewHolder {

        private RelativeLayout mRoot = null;
        private RelativeLayout mParent = null;
        private ImageView mOrnament = null;
        private ImageView mState = null;
        private ProgressBar loadBar = null;

        void bind(final int pos) {
            OrnamentJsonBean.OrnamentsBean ornamentsBean = mList.get(pos);
            // Writes "0" into the shared bean itself, so any other code reading this item
            // afterwards sees it as free.
            if (GlobalData.isPurchaceProductOrnament()) {
                ornamentsBean.setPay("0");
            }


            // Only pay "1" shows the badge; any other value, null included, clears the badge
            // image.
            if ("1".equals(ornamentsBean.getPay())) {
                ImageUtils.loadImage(InitApp.AppContext, R.drawable.loadpay, mState);
            } else {
                mState.setImageResource(0);
            }

            if (currentPosition == pos) {
                mParent.setBackgroundResource(R.drawable.fillet_2dp_red_2);
                mTryOrnamentListener.onClickItem(pos, ornamentsBean);
            } else {
                mParent.setBackgroundResource(R.drawable.fillet_2dp_gray_stroke);
            }
            // Forces the root to a square, for example 200 × 200 px when mLength is 200.
            ViewGroup.LayoutParams layoutParams = mRoot.getLayoutParams();
            layoutParams.width = mLength;
            layoutParams.height = mLength;
            mRoot.setLayoutParams(layoutParams);

            if (ornamentsBean.isRes()) {
                // A bundled item keeps a drawable resource id as text in small; Integer.valueOf
                // throws if that text is not numeric.
                ImageUtils.loadImageShowProgress(Integer.valueOf(ornamentsBean.getSmall()), mOrnament, loadBar);
            } else {
                String path = DirConstants.SAVE_ORNAMENT_PATH + "/" + ornamentsBean.getSmall();
                Debug.debug(TAG, "地址：" + path);
                // A file already saved under the ornament directory is preferred; otherwise the
                // same name is appended to the root URL and fetched remotely.
                if (FileUtils.exists(path)) {
                    ImageUtils.loadImageShowProgress(path, mOrnament, loadBar);
                } else {
                    ImageUtils.loadImageShowProgress(Uri.parse(OrnamentJsonUtils.newInstance().getRootUrl() + ornamentsBean.getSmall()), mOrnament, loadBar);
                }
            }

            mParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // pos is captured at bind time. notifyDataSetChanged rebinds every row, which
                    // clears the old highlight and lets the new row report itself through the
                    // listener.
                    currentPosition = pos;
                    notifyDataSetChanged();

                }
            });
        }

        public TryOrnamentsViewHolder(final View view) {
            super(view);
            mRoot = view.findViewById(R.id.mRoot);
            mParent = view.findViewById(R.id.mParent);
            mOrnament = view.findViewById(R.id.mOrnament);
            mState = view.findViewById(R.id.mState);
            loadBar = view.findViewById(R.id.loadBar);
        }
    }
}
