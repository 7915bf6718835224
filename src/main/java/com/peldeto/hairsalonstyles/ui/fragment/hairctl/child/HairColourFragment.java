/*
 * Runs the hair recolouring screen: a HairColourView holding one hair bitmap, a bottom bar of
 * move, paint, eraser and add-colour tools, and a top bar with undo, clear, filter, colour and
 * done actions. The bitmap source arrives in the arguments Bundle as either a drawable resource id
 * or a file path. onCreate reads it, onCreateView binds views and builds the controllers that
 * drive the view, and onLazyInitView decodes the bitmap and starts painting. Paint and eraser are
 * two ColourPaintEraseCtl instances told apart by their last flag. On done the edited bitmap is
 * posted on the event bus and the fragment pops itself.
 */
package com.peldeto.hairsalonstyles.ui.fragment.hairctl.child;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.controller.hair.colour.ColorChooseCtl;
import com.peldeto.hairsalonstyles.controller.hair.colour.ColourPaintEraseCtl;
import com.peldeto.hairsalonstyles.controller.hair.colour.NessCtl;
import com.peldeto.hairsalonstyles.event.ChoiceEvent;
import com.peldeto.hairsalonstyles.ui.weight.ButtonImageView;
import com.peldeto.hairsalonstyles.ui.weight.ButtonTextView;
import com.peldeto.hairsalonstyles.ui.weight.hairctl.HairColourView;
import com.peldeto.hairsalonstyles.utils.canvas.BitmapUtils;
import com.peldeto.hairsalonstyles.utils.other.AlertViewUtil;
import com.peldeto.hairsalonstyles.utils.other.EventBusUtils;
import com.xujiaji.happybubble.BubbleLayout;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 染色
 */
public class HairColourFragment extends SupportFragment implements ColorChooseCtl.OnColorChooseListener {

    /**
     * Argument keys. newInstance writes exactly one of them, so onCreate gets the default of 0 or
     * null for the other.
     */
    public static final String HAIR_PATHRESID = "HAIR_PATHRESID";
    public static final String HAIR_PATH = "HAIR_PATH";
    @BindView(R.id.hairView)
    HairColourView colourView;
    @BindView(R.id.bar_Move)
    ButtonTextView barMove;
    @BindView(R.id.bar_paint)
    ButtonTextView barPaint;
    @BindView(R.id.bar_eraser)
    ButtonTextView barEraser;
    @BindView(R.id.bar_add_color)
    ButtonTextView barAddColor;
    @BindView(R.id.bubbleLayout)
    BubbleLayout bubbleLayout;
    @BindView(R.id.nessLayout)
    BubbleLayout nessLayout;
    @BindView(R.id.top_bar_color)
    ButtonImageView topBarColor;
    @BindView(R.id.top_bar_filter)
    ButtonImageView topBarFilter;
    /**
     * The four bottom-bar buttons in Move, paint, eraser, add-colour order, the same objects as
     * the single fields above. setSelectBarViews walks this array so that at most one of them is
     * selected.
     */
    @BindViews({R.id.bar_Move,R.id.bar_paint,R.id.bar_eraser,R.id.bar_add_color})
    ButtonTextView[] bars;

    /**
     * 当前头发，头发遮罩资源id
     **/
    int hairPathResId;
    String hairParh;

    ColourPaintEraseCtl colourPaintCtl, colourEraseCtl;
    private AlertView alertView;
    ColorChooseCtl colorChooseCtl;
    Unbinder unbinder;

    NessCtl nessCtl;
    int paintPosition, erasePosition;

    /**
     * An Integer goes under HAIR_PATHRESID and anything else is cast to String under HAIR_PATH.
     * Any other type throws ClassCastException, and null is stored as a null string, so no bitmap
     * gets loaded.
     */
    public static HairColourFragment newInstance(Object o) {

        Bundle bundle = new Bundle();
        if (o instanceof Integer)
            bundle.putInt(HAIR_PATHRESID, (int) o);
        else
            bundle.putString(HAIR_PATH, (String) o);


        HairColourFragment fragment = new HairColourFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hairPathResId = getArguments().getInt(HAIR_PATHRESID, 0);
        hairParh = getArguments().getString(HAIR_PATH, null);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_colour_hair, null);
        unbinder = ButterKnife.bind(this, view);

        // The controllers are built only after ButterKnife.bind because each one takes bound
        // views. Paint and eraser share bubbleLayout and colourView, and onBarViewClicked ends one
        // before it starts the other.
        colourPaintCtl = new ColourPaintEraseCtl(_mActivity, bubbleLayout, barPaint, colourView, false);
        colourEraseCtl = new ColourPaintEraseCtl(_mActivity, bubbleLayout, barEraser, colourView, true);
        colorChooseCtl = new ColorChooseCtl(_mActivity, view, this);
        nessCtl = new NessCtl(_mActivity, nessLayout, topBarFilter, colourView);
        return view;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {

        // Built once and reused by the add-colour button. In AlertView the cancel-text button,
        // here labelled stringColorDelYes, reports position -1, so only that button opens the
        // chooser in add mode, and position 0 does nothing.
        alertView = new AlertView(getString(R.string.label_colour_add_more_color),
                getString(R.string.label_add_more_color_content),
                getString(R.string.stringColorDelYes), new String[]{getString(R.string.stringColorDelNo)},
                null, _mActivity, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == -1) {

                    colorChooseCtl.begin();
                    colorChooseCtl.setAddColor(true);
                }

            }
        });

        // A resource id of 0 and a null path both mean not given. Any decoding exception prints
        // its stack trace and also skips colourPaintCtl.begin, leaving no bitmap and no tool
        // started.
        try {
            if (hairPathResId != 0)
                colourView.setHairBmp(BitmapUtils.bitmapByDrawableResId(hairPathResId));

            if (hairParh != null)
                colourView.setHairBmp(BitmapUtils.bitmapFilePath(hairParh));

            colourPaintCtl.begin();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.back, R.id.top_bar_last, R.id.top_bar_delete,
            R.id.top_bar_filter, R.id.top_bar_color, R.id.done})
    public void onHeadViewClicked(View v) {

        switch (v.getId()) {
            case R.id.top_bar_last:
                colourView.getMaskTask().previous();
                break;
            case R.id.top_bar_delete:
                colourView.getMaskTask().preAll();
                break;
            // Filter and colour toggle as exclusive buttons. Example with colour on: clicking
            // filter deselects colour, selects filter, begins nessCtl and ends colorChooseCtl.
            // Clicking filter again deselects it and ends only nessCtl.
            case R.id.top_bar_filter:
                topBarColor.setSelected(false);
                if (v.isSelected()) {
                    v.setSelected(false);
                    nessCtl.end();
                } else {
                    v.setSelected(true);
                    nessCtl.begin();
                    colorChooseCtl.end();
                }
                break;
            case R.id.top_bar_color:

                topBarFilter.setSelected(false);
                if (v.isSelected()) {
                    v.setSelected(false);
                    colorChooseCtl.end();
                } else {
                    v.setSelected(true);
                    colorChooseCtl.begin();
                    nessCtl.end();
                }
                break;
            case R.id.back:
                pop();
                break;
            case R.id.done:/*保存,并表示合并*/
                // Type 1040 carries the current hair bitmap, and the post happens before pop.
                EventBusUtils.post(new ChoiceEvent(1040, colourView.getHairBmp()));
                pop();
                break;
        }
    }

    /**
     * Each branch reads the button's selected state before setSelectBarViews flips it at the end.
     * The first click on an unselected paint button begins painting and marks it, and the second
     * click hides the tool and clears the mark.
     */
    @OnClick({R.id.bar_Move, R.id.bar_paint, R.id.bar_eraser, R.id.bar_add_color})
    public void onBarViewClicked(View v) {
        switch (v.getId()) {
            case R.id.bar_Move:
                colourPaintCtl.hide();
                colourView.toggleMoveCanvas();
                break;
            case R.id.bar_paint:
                // Canvas moving is turned off and the eraser ended before painting, so only the
                // paint controller is active. The eraser branch mirrors this.
                colourView.setMoveCanvas(false);
                colourEraseCtl.end();
                if (!barPaint.isSelected()) {
                    colourPaintCtl.begin();
                } else {
                    colourPaintCtl.hide();
                }

                break;
            case R.id.bar_eraser:
                colourView.setMoveCanvas(false);
                colourPaintCtl.end();
                if (!barEraser.isSelected()) {
                    colourEraseCtl.begin();
                } else {
                    colourEraseCtl.hide();
                }

                break;
            case R.id.bar_add_color:
                colourPaintCtl.hide();
                colourView.setMoveCanvas(false);
                AlertViewUtil.show(alertView);
                break;
        }
        setSelectBarViews(v, bars);
    }

    /**
     * 点击选择效果
     *
     * @param v     当前传过来的view
     * @param views 可以选择的所有的views
     */
    public void setSelectBarViews(View v, View[] views) {

        for (View view : views) {
            if (v.getId() == view.getId())
                view.setSelected(!view.isSelected());
            else
                view.setSelected(false);

        }
    }

    /**
     * Back goes first to the dialog, then to the colour chooser, and otherwise pops the fragment.
     * Every path returns true, so the press is always consumed.
     */
    @Override
    public boolean onBackPressedSupport() {
        if (!AlertViewUtil.backListener(alertView)) {

            if (colorChooseCtl.onBack()) return true;
            pop();
        }
        return true;
    }

    /**
     * Callbacks from ColorChooseCtl, forwarded unchanged to the view.
     */
    @Override
    public void changeColor(int color) {
        colourView.changeColor(color);
    }

    @Override
    public void addColor(int angleColor) {
        colourView.addColor(angleColor);
    }
}
