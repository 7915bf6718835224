/*
 * Controls the hair-operation panel: a random-style button, symmetry and move toggles, and cancel
 * and done. The random button picks from a pool built by initRandom from the built-in styles for
 * the chosen sex, plus the JSON styles whose big image file exists on disk; the pool is rebuilt
 * when the sex changes. toggleView records the current style in mSaveHairStyleBean and asks the
 * container to save its state, so cancel can restore both. It calls mCancel and re-posts the
 * recorded style. Styles reach the rest of the app only as events 1006 and 1007 sent by sendBig.
 */
package com.peldeto.hairsalonstyles.controller.hair;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.bean.json.JsonBean.HairStyleBean;
import com.peldeto.hairsalonstyles.controller.hair.base.BaseHairCtl;
import com.peldeto.hairsalonstyles.event.ChoiceEvent;
import com.peldeto.hairsalonstyles.ui.weight.hairctl.ContainerHair;
import com.peldeto.hairsalonstyles.utils.anim.AnimationUtils;
import com.peldeto.hairsalonstyles.utils.constants.DirConstants;
import com.peldeto.hairsalonstyles.utils.json.HairJsonUtils;
import com.peldeto.hairsalonstyles.utils.json.InitHairArray;
import com.peldeto.hairsalonstyles.utils.other.EventBusUtils;
import com.peldeto.hairsalonstyles.utils.other.FileUtils;

import java.util.List;
import java.util.Random;

public class HairOperationCtl extends BaseHairCtl implements View.OnClickListener {
    ImageView mRandom, mSymmetry, mMove, cancle, confirm;
    private List<HairStyleBean> mLists = null;
    private Random random = null;
    ContainerHair mContainer;
    /**
     * Holds the style recorded by the last toggleView; cancel re-posts it.
     */
    private HairStyleBean mSaveHairStyleBean=null;
    public HairOperationCtl(Context context, View layout, String mCheckedSex, ContainerHair hairView) {
        super(context, layout, mCheckedSex);
        this.mContainer=hairView;
        init();
    }

    public HairOperationCtl(Context context, View layout, String mCheckedSex, String mBigPath, int mBigDrawable, ContainerHair hairView) {
        super(context, layout, mCheckedSex, mBigPath, mBigDrawable);
        this.mContainer=hairView;
        init();
    }

    @Override
    public void init() {
        mRandom = layout.findViewById(R.id.mRandom);
        mSymmetry = layout.findViewById(R.id.mSymmetry);
        mMove = layout.findViewById(R.id.mMove);
        cancle = layout.findViewById(R.id.mOperationHairCancel);
        confirm = layout.findViewById(R.id.mOperationHairDone);
        mRandom.setOnClickListener(this);
        mSymmetry.setOnClickListener(this);
        mMove.setOnClickListener(this);
        cancle.setOnClickListener(this);
        confirm.setOnClickListener(this);
        // random must exist before any click, and initRandom fills the pool it draws from.
        random = new Random();
        mSaveHairStyleBean=new HairStyleBean();
        initRandom();
    }

    public void initRandom() {
        // mLists is reassigned to what initHair returns and then extended; the previous pool is
        // dropped.
        mLists = InitHairArray.initHair(mCheckedSex);
        List<HairStyleBean> list= HairJsonUtils.newInstance().getSexHairStyle(mCheckedSex);
        for (HairStyleBean hairStyleBean : list) {
            // Only styles whose big file is on disk join the pool: a getBig of "a.png" is checked
            // at SAVE_HAIR_BIG_PATH + "/a.png".
            if (FileUtils.exists(DirConstants.SAVE_HAIR_BIG_PATH + "/" + hairStyleBean.getBig())) {
                mLists.add(hairStyleBean);
            }
        }
    }
    @Override
    public void toggleView() {
        AnimationUtils.toggleView(layout);
        // The drawable id takes priority. For example, with mBigDrawable 0 and mBigPath
        // "/dir/a.png", the bean gets res false and the full path. sendBig then sees the leading
        // "/" and uses that path unchanged.
        mSaveHairStyleBean.setRes(mBigDrawable != 0);
        mSaveHairStyleBean.setBig(mBigDrawable != 0 ? mBigDrawable + "" : mBigPath);
         // Saves the container's state so a later mCancel can return to it.
         mContainer.saveState();
    }

     @Override
    public void end() {
        AnimationUtils.hideViewAnimation(layout);
    }
    @Override
    public boolean onBack() {
        // Back goes through toggleView, so it also records a new style snapshot and saves the
        // container state.
        if (layout.getVisibility()== View.VISIBLE){
            toggleView();
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mRandom:
                AnimationUtils.setClickSmallScaleAnim(mRandom);
                // An empty pool makes nextInt throw IllegalArgumentException, which is not caught
                // here.
                HairStyleBean hairStyleBean = mLists.get(random.nextInt(mLists.size()));
                sendBig(hairStyleBean);
                break;
            case R.id.mSymmetry:
                // The button's selected state flips together with the container's symmetry call.
                mSymmetry.setSelected(!mSymmetry.isSelected());
                mContainer.symmetry();
                break;
            case R.id.mMove:
                mMove.setSelected(!mMove.isSelected());
                mContainer.moveCanvas();
                break;
            // Cancel hides the panel, restores the saved container state, and re-posts the style
            // recorded by toggleView.
            case R.id.mOperationHairCancel:
                end();
                mContainer.mCancel();
                sendBig(mSaveHairStyleBean);
                break;
            // Done only hides the panel; the current style and container changes are kept.
            case R.id.mOperationHairDone:
                end();
                break;
        }
    }

    @Override
    public void begin() {

    }
    /**
     * For resource styles, getBig holds a drawable id as a string and is posted as 1006. Otherwise
     * it is a full path, or a file name under SAVE_HAIR_BIG_PATH, posted as 1007 only if it is
     * non-empty and the file exists.
     * Exceptions, such as a non-numeric id, are printed and swallowed.
     */
    private void sendBig(HairStyleBean hairStyleBean) {
        try {
            if (hairStyleBean.isRes()) {
                EventBusUtils.post ( new ChoiceEvent(1006, Integer.valueOf(hairStyleBean.getBig())));
            } else {
                // toggleView saves a file style as its full path; the pool's styles carry a bare name.
                String big = hairStyleBean.getBig();
                String path = big.startsWith("/") ? big : DirConstants.SAVE_HAIR_BIG_PATH + "/" + big;
                if (!"".equals(big) && FileUtils.exists(path)) {
                    EventBusUtils.post ( new ChoiceEvent(1007, path));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The base stores the new sex before initRandom reads mCheckedSex, so the rebuilt pool matches
     * the new sex.
     */
    @Override
    public void setmCheckedSex(String mCheckedSex) {
        super.setmCheckedSex(mCheckedSex);
        initRandom();
    }
}
