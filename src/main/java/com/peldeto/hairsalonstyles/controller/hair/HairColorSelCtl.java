/*
 * Controls the hair color picker panel. A color map and a color bar choose a color, a swatch shows
 * it, and the hair preview is tinted only when the finger lifts from the map. The done button
 * opens an alert whose confirm entry saves the swatch color through ColorDao and posts events for
 * a toast and a list refresh; cancel just hides the panel. The preview image comes from
 * mBigDrawable or mBigPath and is reloaded whenever setBig or setBigPath changes them. The
 * constructor runs initAlertView before init. The alert listener reads displayColor and mColorDao
 * only when clicked, so it works although init assigns them later.
 */
package com.peldeto.hairsalonstyles.controller.hair;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import com.allen.library.SuperButton;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.bean.ColorBean;
import com.peldeto.hairsalonstyles.controller.hair.base.BaseHairCtl;
import com.peldeto.hairsalonstyles.database.dao.ColorDao;
import com.peldeto.hairsalonstyles.event.ChoiceEvent;
import com.peldeto.hairsalonstyles.listener.OnColorChangeListener;
import com.peldeto.hairsalonstyles.ui.weight.colorselect.ColorBar;
import com.peldeto.hairsalonstyles.ui.weight.colorselect.ColorMap;
import com.peldeto.hairsalonstyles.ui.weight.colorselect.DisplayColor;
import com.peldeto.hairsalonstyles.ui.weight.colorselect.DisplayHair;
import com.peldeto.hairsalonstyles.utils.anim.AnimationUtils;
import com.peldeto.hairsalonstyles.utils.canvas.BitmapUtils;
import com.peldeto.hairsalonstyles.utils.other.AlertViewUtil;
import com.peldeto.hairsalonstyles.utils.other.EventBusUtils;

public class HairColorSelCtl extends BaseHairCtl implements View.OnClickListener {
   private AlertView  alertView;
   ColorBar colorBar;
   ColorMap colorMap;
   DisplayColor displayColor;
   DisplayHair displayHair;
   SuperButton confirm, cancle;
  /**
   * Stays null until init runs; the alert's click handler uses it.
   */
  private ColorDao mColorDao=null;
  public HairColorSelCtl(Context context, View layout, String mCheckedSex, String mBigPath, int mBigDrawable) {
        super(context, layout, mCheckedSex, mBigPath, mBigDrawable);
        initAlertView();
        init();
    }
     private void initAlertView(){
       alertView = new AlertView(getString(R.string.stringHint), getString(R.string.stringPromptContent), getString(R.string.stringCancel2),
               new String[]{getString(R.string.stringConfirm)}, null, context, AlertView.Style.Alert,
               new OnItemClickListener() {
                   @Override
                   public void onItemClick(Object o, int position) {
                       // Only position 0, the single extra button built from stringConfirm, saves
                       // the color; other positions do nothing.
                       if (position==0){
                           // The color is stored as its int value in a decimal string: for
                           // example, Color.GRAY (0xFF888888) is saved as "-7829368".
                           ColorBean colorBean=new ColorBean(String.valueOf( displayColor.getmColor()),"","", 0,false);
                           // On success, two events are posted: toast 1030 with the success text,
                           // then ChoiceEvent 1012. On failure, only the failure toast is posted.
                           if (mColorDao.add(colorBean)){
                               EventBusUtils.postToast(1030, R.string.stringAddSuccess);

                               EventBusUtils.post((new ChoiceEvent(1012)));
                           }else{
                               EventBusUtils.postToast(1030, R.string.stringAddFailure);
                           }

                      }
                   }
               });
   }
    @Override
    public void init() {
        displayColor = layout.findViewById(R.id.mDisplayColor);
        displayHair =layout.findViewById(R.id.mDisplayHair);
        colorMap = layout.findViewById(R.id.mColorMap);
        colorBar = layout.findViewById(R.id.mColorBar);
        confirm = layout.findViewById(R.id.mColorDone);
        cancle = layout.findViewById(R.id.mColorCancel);
         cancle.setOnClickListener(this);
        confirm.setOnClickListener(this);
        // Overwrites whatever drawable the constructor passed, so the preview always starts from
        // man_cool_icn0 until setBig or setBigPath changes it.
        mBigDrawable=R.drawable.man_cool_icn0;
        // The preview is gray until the first finger lift on the color map.
        displayHair.setmColor(Color.GRAY);
        // Any exception is printed and swallowed so the listeners below are still registered and
        // the ColorDao is still created.
        try {
            initDisplayHair();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The map and the bar share one listener; which callback fires depends on which widget
        // sends it.
        colorMap.setmOnColorChangeListener(colorChangeListener);
        colorBar.setmOnColorChangeListener(colorChangeListener);
        mColorDao=new ColorDao();
    }
    /**
     * @describe 监听颜色区颜色变化
     */
    OnColorChangeListener colorChangeListener = new OnColorChangeListener() {
        // Dragging on the map updates the swatch and moves the bar to the same color, but leaves
        // the hair preview untouched.
        @Override
        public void onEventColor(int color) {
            displayColor.setmColor(color);
            colorBar.setmColor(color);
        }

        @Override
        public void onEventActionUpColor(int color) {
            displayHair.setmColor(color);
        }

        // A bar change updates the swatch only, not the map or the hair.
        @Override
        public void onEventBarColor(int color) {
            displayColor.setmColor(color);
        }
    };
    public void initDisplayHair(){
        try {
            // The drawable is applied first and a non-empty path second, so the path wins when
            // both are set. For example, with mBigDrawable set and mBigPath "/x.png", the preview
            // ends up showing the file.
            if (mBigDrawable != 0&&displayHair!=null) {
                displayHair.setmHair(BitmapUtils.bitmapByDrawableResId(mBigDrawable));
            }
            if (!"".equals(mBigPath)) {
                displayHair.setmHair( BitmapUtils.bitmapFilePath(mBigPath));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void toggleView() {
        AnimationUtils.toggleView(layout);
    }

    @Override
    public boolean onBack() {
        Log.i("test_"," ======== back"+alertView.isShowing());
        // Back is handled in this order: first the alert, if AlertViewUtil.backListener reports it
        // handled it; then a visible panel, which is toggled closed. Otherwise false is returned,
        // so the caller handles back.
        if (AlertViewUtil.backListener(alertView)){
            return true;
        }
        if (layout.getVisibility()==View.VISIBLE){
            toggleView();
            return true;
        }
        return false;


    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mColorCancel:
                colorBarBtnCancel();
                break;
            case R.id.mColorDone:
                colorBarBtnDone();
                break;
        }
    }
    public void colorBarBtnDone() {
        // Done does not save by itself; saving happens only from the alert's confirm entry.
        AnimationUtils.setClickSmallScaleAnim(confirm);
        AlertViewUtil.show(alertView);

    }
    public void colorBarBtnCancel() {
        AnimationUtils.setClickSmallScaleAnim(cancle);
        // Cancel hides the panel without saving; the chosen color stays in the swatch for the next
        // opening.
        AnimationUtils.hideViewAnimation(layout);
    }

    public String getString(int strRes){
        return context.getResources().getString(strRes);
    }

    /**
     * The base stores the new drawable and path first, and then the preview is reloaded from them.
     */
    @Override
    public void setBigPath(int drawable, String string) {
        super.setBigPath(drawable, string);
        initDisplayHair();
    }

    /**
     * Same as setBigPath: the base updates the fields, then the preview reloads.
     */
    @Override
    public void setBig(int drawable, String string) {
        super.setBig(drawable, string);
        initDisplayHair();
    }

    @Override
    public void begin() {

    }

    @Override
    public void end() {

    }
}
