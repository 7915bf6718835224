/*
 * Binds ProjectBean entries into square tiles that show the bean's drawable through Glide and its
 * title, with the first tile sized separately from the rest. A tile click goes to the
 * OnItemListener with that tile's position. Tile sizes come once from the constructor's width and
 * column count.
 */
package com.peldeto.hairsalonstyles.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.bean.ProjectBean;
import com.peldeto.hairsalonstyles.listener.OnItemListener;
import com.peldeto.hairsalonstyles.utils.glide.ImageUtils;
import com.peldeto.hairsalonstyles.utils.other.OtherUtils;

import java.util.List;

public class ProjectAdapter extends RecyclerView.Adapter<ProjectAdapter.ViewHolder> {
    private int firstWidth = 100;
    private int otherWidth = 100;
    private List<ProjectBean> mList;
    private OnItemListener mItemClickListener;
    private int mFragWidth = 0;

    private Context mContext;

    public ProjectAdapter(Context context, List<ProjectBean> list, FragmentActivity activity, int column) {
        mContext = context;
        mList = list;
        // The activity is used only for this width, while Glide uses the separate context
        // argument.
        int mWidth = new OtherUtils().getPixedPoint(activity).x;

        firstWidth = mWidth - 2 * mFragWidth;
        // With mFragWidth at 0, the first tile takes the whole width and the others take width /
        // column. For example, a width of 1080 and 3 columns gives 1080 and (1080 - 4 * 0) / 3 =
        // 360. A column count of 0 throws ArithmeticException.
        otherWidth = (mWidth - (column + 1) * mFragWidth) / column;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.project_adapter_layout, null);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final View itemView = holder.itemView;
        final ProjectBean bean = mList.get(position);

        RelativeLayout mRoot = itemView.findViewById(R.id.mDraweeRoot);
        ViewGroup.LayoutParams params = mRoot.getLayoutParams();
        ImageView mImage = itemView.findViewById(R.id.mDrawee);
        TextView mTitle = itemView.findViewById(R.id.mDraweeTv);
        Glide.with(mContext)
                .load(bean.getmDrawable())
                .apply(ImageUtils.diskCacheStrategyOption)
                .into(mImage);
        mTitle.setText(bean.getmTitle());
        // Position 0 gets the firstWidth square and every later position the smaller otherWidth
        // square.
        if (position == 0) {
            params.width = firstWidth;
            params.height = firstWidth;
        } else {
            params.width = otherWidth;
            params.height = otherWidth;

        }
        mRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setmItemClickListener must be called before any tile is clicked, because the
                // listener is used without a null check. The click passes the position captured at
                // bind time and null as the third argument.
                mItemClickListener.OnItemClick(position, v, null);
            }
        });
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }


    public void setmItemClickListener(OnItemListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }
}
