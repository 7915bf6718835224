/*
 * Backs a list of hair style categories read from a string array resource and draws the checked
 * position with a highlight colour and the rest plain. Tapping an unchecked row stores it as
 * checked and redraws the list through notifyDataSetChanged. It then posts a ChoiceEvent with code
 * 1011 on the event bus, carrying the 1-based category number as text. Callers can preset the
 * checked row by passing a 1-based category to the constructor.
 */
package com.peldeto.hairsalonstyles.adapter.hairctl;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.peldeto.hairsalonstyles.InitApp;
import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.event.ChoiceEvent;
import com.peldeto.hairsalonstyles.utils.other.EventBusUtils;

public class HairCtlCategoryAdapter extends BaseAdapter {

    private static final String TAG = "HairCtlCategoryAdapter";

    /**
     * 0-based index of the highlighted row; it defaults to the first category.
     */
    private int mChecked = 0;
    private String[] mCategroys = InitApp.AppContext.getResources().getStringArray(R.array.array_hair_styles2);
    private CategoryViewHolder mViewHolder = null;

    public HairCtlCategoryAdapter(){

    }

    public HairCtlCategoryAdapter(int category) {
        // Converts the 1-based category to a row index: category 3 checks row 2.
        mChecked = category - 1;
    }

    @Override
    public int getCount() {
        return mCategroys.length;
    }

    @Override
    public Object getItem(int position) {
        return mCategroys[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null){
            convertView = LayoutInflater.from(InitApp.AppContext).inflate(R.layout.hair_ctl_categorys_adapter, null, false);
            mViewHolder = new CategoryViewHolder();
            mViewHolder.tv = convertView.findViewById(R.id.mCategory);
            convertView.setTag(mViewHolder);
        }else{
            // A recycled row takes its holder back from the view tag and has its text cleared
            // before rebinding.
            mViewHolder = (CategoryViewHolder) convertView.getTag();
            mViewHolder.clean();
        }
        mViewHolder.tv.setText(mCategroys[position]);
        // Both branches set the background and the text colour, because a recycled row may still
        // carry the other state.
        if (mChecked == position){
            mViewHolder.tv.setBackgroundColor(InitApp.AppContext.getResources().getColor(R.color.colorHairStylesItemBg_check));
            mViewHolder.tv.setTextColor(InitApp.AppContext.getResources().getColor(R.color.colorWhite));
        }else{
            mViewHolder.tv.setBackgroundColor(InitApp.AppContext.getResources().getColor(R.color.colorHairCtlCategoryTvBgColor));
            mViewHolder.tv.setTextColor(InitApp.AppContext.getResources().getColor(R.color.colorBlack));
        }
        mViewHolder.tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures this row's position; tapping the row that is already
                // checked posts nothing.
                if (position == mChecked) return;
                setmChecked(position);
                sendChangeHairCategory(position);
            }
        });
        return convertView;
    }

    /**
     * 获取选中的位置
     */
    public int getmChecked() {
        return mChecked;
    }

    public void setmChecked(int checked) {
        this.mChecked = checked;
        notifyDataSetChanged();
    }

    public void sendChangeHairCategory(int index){
        // Converts back to 1-based and sends the number as a string: row 0 sends "1".
        EventBusUtils.post(new ChoiceEvent(1011, "" + (index + 1)));
    }

    static class CategoryViewHolder{
        private TextView tv;
        public void clean(){
            tv.setText(null);
        }
    }
}
