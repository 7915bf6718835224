/*
 * Supplies a fixed three-item list to an AdapterView, each row pairing a drawable with a title
 * from a string array resource. The list is built once in the constructor and never changed
 * afterwards. getView reuses row views through a holder stored in each view's tag.
 */
package com.peldeto.hairsalonstyles.adapter.make.hairrecommend;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldeto.hairsalonstyles.InitApp;
import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.bean.face.HairBean;
import com.peldeto.hairsalonstyles.utils.glide.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class HairAdapter extends BaseAdapter {

    private static final String TAG = "HairAdapter";
    private List<HairBean> mList = null;
    private String[] mTitles;
    /**
     * Entry i is paired with title i of array_hair_analysis2, so the order of both must match.
     */
    private final int[] mImgs = {R.drawable.rc0, R.drawable.rc1, R.drawable.rc2};

    public HairAdapter() {
        this.mList = new ArrayList<>();
        // The string array must have at least as many entries as mImgs has (3), or the loop throws
        // ArrayIndexOutOfBoundsException; any extra titles are ignored.
        mTitles = InitApp.AppContext.getResources().getStringArray(R.array.array_hair_analysis2);
        for (int i = 0; i < mImgs.length; i++) {
            HairBean hairBean = new HairBean();
            hairBean.setmDrawable(mImgs[i]);
            hairBean.setmTitle(mTitles[i]);
            mList.add(hairBean);
        }
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, which stays consistent because mList never changes after
        // construction.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HairViewHolder bodyViewHolder = null;
        HairBean item = mList.get(position);

        // 1.没有可复用的View时新建
        if (convertView == null) {

            // 2.创建一个盛放变量的bean
            bodyViewHolder = new HairViewHolder();

            // 3.创建View，获取控件
            convertView = LayoutInflater.from(InitApp.AppContext).inflate(R.layout.hair_recommend_hair_adapter, null, false);
            bodyViewHolder.mTitle = convertView.findViewById(R.id.mTitle);
            bodyViewHolder.mImg = convertView.findViewById(R.id.mImg);

            // 4. 绑定变量的bean
            convertView.setTag(bodyViewHolder);

        } else {
            // 5. 拿出来
            bodyViewHolder = (HairViewHolder) convertView.getTag();
        }

        // Title and image are set on every call, so a reused row never shows content from its
        // previous position.
        bodyViewHolder.mTitle.setText(item.getmTitle());
        ImageUtils.loadImage(InitApp.AppContext, item.getmDrawable(), bodyViewHolder.mImg);
        return convertView;
    }

    /**
     * Caches the row's two child views so a recycled row skips the findViewById lookups.
     */
    class HairViewHolder {
        TextView mTitle;
        ImageView mImg;
    }
}
