/*
 * Feeds a RecyclerView with search categories taken from two lists of a SearchBean, with addfind
 * entries first and find entries after them, capped at eight rows. Each row is sized from the
 * length given to the constructor and loads a rounded image and a title chosen by the app language
 * setting. Taps go to the AllTypeListener through a callback that depends on which list the row
 * came from.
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
import com.peldeto.hairsalonstyles.listener.search.AllTypeListener;
import com.peldeto.hairsalonstyles.utils.glide.ImageUtils;

public class AllTypeAdapter extends RecyclerView.Adapter<AllTypeAdapter.AllTypeViewHolder> {
    private static final String TAG = "AllTypeAdapter";
    private SearchBean mSearchBean = null;
    /**
     * Base length in pixels from the constructor; each row is half of it wide and a quarter of it
     * high.
     */
    private int mWidth = 100;
    private AllTypeListener mListener = null;


    /**
     * Upper bound on the rows shown, whatever the sizes of the two lists.
     */
    private static final int displayNum = 8;

    public AllTypeAdapter(SearchBean searchBean, int length, AllTypeListener listener) {
        this.mSearchBean = searchBean;
        this.mWidth = length;
        this.mListener = listener;
    }

    @Override
    public AllTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View mView = inflater.inflate(R.layout.search_consultation_adapter, parent, false);
        AllTypeViewHolder viewHolder = new AllTypeViewHolder(mView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(AllTypeViewHolder holder, int position) {
        holder.bind(position);
    }


    @Override
    public int getItemCount() {
        // Returns the smaller of eight and the combined list size: 3 addfind plus 2 find entries
        // give 5 rows, while 6 plus 10 give 8.
        if (displayNum > mSearchBean.getAddfind().size() + mSearchBean.getFind().size()) {
            return mSearchBean.getAddfind().size() + mSearchBean.getFind().size();
        }
        return displayNum;
    }

    class AllTypeViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout mRoot = null;
        private ImageView mBg = null;
        private TextView mTitle;

        public AllTypeViewHolder(View v) {
            super(v);
            mRoot = v.findViewById(R.id.mRoot);
            mBg = v.findViewById(R.id.mBg);
            mTitle = v.findViewById(R.id.mTitle);
        }

        void bind(final int index) {
            ViewGroup.LayoutParams params = mRoot.getLayoutParams();
            // With mWidth 1000 the row becomes 500 by 250 pixels, a 2:1 tile.
            params.width = (int) (mWidth * 0.5f);
            params.height = (int) (mWidth * 0.25f);
            mRoot.setLayoutParams(params);
            if (index < mSearchBean.getAddfind().size()) {
                final SearchBean.ClassBean bean = mSearchBean.getAddfind().get(index);
                // A value shorter than 32 characters is treated as a local resource id and parsed
                // with Integer.valueOf, which throws NumberFormatException on non-numeric text; a
                // longer one is a path appended to the root URL.
                if (bean.getBig().length() < 32) {
                    ImageUtils.loadRoundImage(mBg.getContext(), Integer.valueOf(bean.getBig()), mBg, 12);
                } else {
                    ImageUtils.loadRoundImage(mBg.getContext(), Uri.parse(mSearchBean.getRooturl() + bean.getBig()), mBg, 12);
                }
                if (InitApp.isShowChinese()) {
                    mTitle.setText(bean.getNamech());
                } else {
                    mTitle.setText(bean.getName());
                }
                mRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is the row's position in the combined list, which for addfind rows
                        // equals the position within addfind.
                        mListener.onClickAllTypeItem(index, bean);
                    }
                });
            } else {
                // Positions past the addfind entries map into find by subtracting the addfind
                // size; with 3 addfind entries, row 5 reads find entry 2.
                final SearchBean.ClassBean bean = mSearchBean.getFind().get(index - mSearchBean.getAddfind().size());
                ImageUtils.loadRoundImage(mBg.getContext(), Uri.parse(mSearchBean.getRooturl() + bean.getBig()), mBg, 12);
                if (InitApp.isShowChinese()) {
                    mTitle.setText(bean.getNamech());
                } else {
                    mTitle.setText(bean.getName());
                }
                mRoot.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The index passed here is the combined row position, not the position
                        // within find, so the listener must subtract the addfind size itself if it
                        // needs the latter.
                        mListener.onClickAllTypeFindItem(index, bean);
                    }
                });
            }

        }
    }

}
