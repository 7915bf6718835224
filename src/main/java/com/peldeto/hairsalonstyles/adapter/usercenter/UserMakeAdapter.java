/*
 * Lists groups of saved custom designs, one row per UserMakeEntity, each showing a title, a count
 * and up to three preview images. convert reads only those five values; gclass and the design list
 * are stored on the entity, but this adapter never reads them. Taps on item_tv_make are reported
 * separately from row taps.
 */
package com.peldeto.hairsalonstyles.adapter.usercenter;

import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.bean.network.CustomDesignBean;
import com.peldeto.hairsalonstyles.utils.glide.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class UserMakeAdapter extends BaseQuickAdapter<UserMakeAdapter.UserMakeEntity, BaseViewHolder> {
    public UserMakeAdapter(List<UserMakeEntity> data) {
        super(R.layout.item_user_center_make, data);

        Log.i("test_","UserMakeAdapter ---  "+(data==null));

        // Makes item_tv_make report to the adapter's child-click listener, so a tap there can be
        // told apart from a tap on the row.
        addChildClickViewIds(R.id.item_tv_make);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserMakeEntity item) {
        // titleResid is a string resource id, so this setText overload turns it into text. num
        // goes through String.valueOf because an int passed here would be taken as a resource id.
        helper.setText(R.id.item_title, item.getTitleResid())
                .setText(R.id.item_num, String.valueOf(item.getNum()));
        ImageView item_img_1 = helper.getView(R.id.item_img_1);
        ImageView item_img_2 = helper.getView(R.id.item_img_2);
        ImageView item_img_3 = helper.getView(R.id.item_img_3);

        // Each slot is loaded only when its URI is set; a null URI clears what a recycled row
        // showed there.
        if (item.getImgUri1() != null) {
            ImageUtils.loadImage(getContext(), Uri.parse(item.getImgUri1()), item_img_1);
        } else {
            Glide.with(getContext()).clear(item_img_1);
        }
        if (item.getImgUri2() != null) {
            ImageUtils.loadImage(getContext(), Uri.parse(item.getImgUri2()), item_img_2);
        } else {
            Glide.with(getContext()).clear(item_img_2);
        }
        if (item.getImgUri3() != null) {
            ImageUtils.loadImage(getContext(), Uri.parse(item.getImgUri3()), item_img_3);
        } else {
            Glide.with(getContext()).clear(item_img_3);
        }
    }

    /**
     * Filled by the caller; the three URI fields are independent, so setting only imgUri1 shows
     * one preview and clears the other two slots.
     */
    public static class UserMakeEntity {
        private int gclass;
        //動生標題
        private int titleResid;
        //儲存的個數
        private int num;

        private ArrayList<CustomDesignBean.DesignBean> list;

        /**
         * Image URIs held as strings and parsed with Uri.parse when the row is bound; a null value
         * leaves the slot cleared.
         */
        private String imgUri1;
        private String imgUri2;
        private String imgUri3;


        public int getTitleResid() {
            return titleResid;
        }

        public void setTitleResid(int titleResid) {
            this.titleResid = titleResid;
        }

        public int getGclass() {
            return gclass;
        }

        public void setGclass(int gclass) {
            this.gclass = gclass;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getImgUri1() {
            return imgUri1;
        }

        public void setImgUri1(String imgUri1) {
            this.imgUri1 = imgUri1;
        }

        public String getImgUri2() {
            return imgUri2;
        }

        public void setImgUri2(String imgUri2) {
            this.imgUri2 = imgUri2;
        }

        public String getImgUri3() {
            return imgUri3;
        }

        public void setImgUri3(String imgUri3) {
            this.imgUri3 = imgUri3;
        }

        public ArrayList<CustomDesignBean.DesignBean> getList() {
            return list;
        }

        public void setList(ArrayList<CustomDesignBean.DesignBean> list) {
            this.list = list;
        }
    }
}
