/*
 * Shows at most one consultation category from a SearchBean's classX list in a RecyclerView. The
 * entry appears as a square tile with a rounded image and a title chosen by the app language
 * setting. A tap forwards the row index and its entry to the ConsultationListener.
 */
package com.peldeto.hairsalonstyles.adapter.search;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldeto.hairsalonstyles.InitApp;
import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.bean.SearchBean;
import com.peldeto.hairsalonstyles.listener.search.ConsultationListener;
import com.peldeto.hairsalonstyles.utils.glide.ImageUtils;

public class ConsultationAdapter extends RecyclerView.Adapter<ConsultationAdapter.ConsultationViewHolder> {
    private static final String TAG = "ConsultationAdapter";
    private SearchBean searchBean = null;
    /**
     * Side of the square tile in pixels, set by the constructor.
     */
    private int mLength = 100;
    private ConsultationListener mListener = null;

    /**
     * Cap on rows; with a value of 1 the adapter shows the first classX entry, or nothing when the
     * list is empty.
     */
    private static final int displayNum = 1;

    public ConsultationAdapter(SearchBean searchBean, int length, ConsultationListener listener) {
        this.searchBean = searchBean;
        this.mLength = length;
        this.mListener = listener;
    }

    @Override
    public ConsultationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View mView = inflater.inflate(R.layout.search_consultation_adapter, parent, false);
        ConsultationViewHolder viewHolder = new ConsultationViewHolder(mView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ConsultationViewHolder holder, int position) {
        holder.bind(position);
    }


    @Override
    public int getItemCount() {
        // Yields the smaller of displayNum and the list size, so 0 for an empty list and 1
        // otherwise.
        if (displayNum > searchBean.getClassX().size()) {
            return searchBean.getClassX().size();
        }
        return displayNum;
    }

    class ConsultationViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout mRoot;
        private ImageView mBg;
        private TextView mTitle;

        public ConsultationViewHolder(View v) {
            super(v);
            mRoot = v.findViewById(R.id.mRoot);
            mBg = v.findViewById(R.id.mBg);
            mTitle = v.findViewById(R.id.mTitle);
        }

        void bind(final int index) {
            final SearchBean.ClassBean bean = searchBean.getClassX().get(index);
            ViewGroup.LayoutParams params = mRoot.getLayoutParams();
            params.width = mLength;
            params.height = mLength;
            mRoot.setLayoutParams(params);
            // The image source is chosen by the length of the big value. Under 32 characters it is
            // parsed as an integer resource id, throwing on non-numeric text. Over 32 it is parsed
            // as a complete URI. At exactly 32 characters it is appended to the root URL and drawn
            // with a corner radius of 12 instead of 10.
            if (bean.getBig().length() < 32) {
                ImageUtils.loadRoundImage(mBg.getContext(), Integer.valueOf(bean.getBig()), mBg, 10);
            } else if (bean.getBig().length() > 32) {
                ImageUtils.loadRoundImage(mBg.getContext(), Uri.parse(bean.getBig()), mBg, 10);
            } else {
                ImageUtils.loadRoundImage(mBg.getContext(), Uri.parse(searchBean.getRooturl() + bean.getBig()), mBg, 12);
            }
            // The Chinese name is used when InitApp reports Chinese display; otherwise the plain
            // name is used.
            if (InitApp.isShowChinese()) {
                mTitle.setText(bean.getNamech());
            } else {
                mTitle.setText(bean.getName());

            }

            mRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onClickConsultationItem(index, bean);
                }
            });
        }
    }

}
