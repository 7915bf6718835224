/*
 * Controls a colour-picking panel that is inflated lazily from a ViewStub. The panel holds a
 * horizontal list of stored pure colours, a colour map and a bar that feed a preview swatch, and
 * add, done and cancel buttons. Chosen colours go to an OnColorChooseListener as either addColor
 * or changeColor, depending on the isAddColor flag, which is cleared after one add. Done first
 * asks whether to save the previewed colour to ColorDao and then reports it. A colour event from
 * the list adapter opens a delete dialog. begin must run before any view is used, because on first
 * use it inflates the panel and calls init.
 */
package com.peldeto.hairsalonstyles.controller.hair.colour;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperButton;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.adapter.hairctl.HairCtlColorAdapter;
import com.peldeto.hairsalonstyles.bean.ColorBean;
import com.peldeto.hairsalonstyles.controller.hair.base.BaseCtl;
import com.peldeto.hairsalonstyles.database.dao.ColorDao;
import com.peldeto.hairsalonstyles.listener.OnColorChangeListener;
import com.peldeto.hairsalonstyles.ui.weight.colorselect.ColorBar;
import com.peldeto.hairsalonstyles.ui.weight.colorselect.ColorMap;
import com.peldeto.hairsalonstyles.ui.weight.colorselect.DisplayColor;
import com.peldeto.hairsalonstyles.utils.anim.AnimationUtils;
import com.peldeto.hairsalonstyles.utils.other.AlertViewUtil;
import com.peldeto.hairsalonstyles.utils.other.EventBusUtils;

public class ColorChooseCtl extends BaseCtl implements View.OnClickListener, OnColorChangeListener {

    RelativeLayout colorLayout;
    ImageView listLeft, listRight, showHideColor;
    RecyclerView colorList;
    ColorMap mColorMap;
    ColorBar mColorBar;
    DisplayColor mDisplayColor;
    SuperButton addMoreColor, mColorDone, mColorCancel;
    View clickButton;
    OnColorChooseListener listener;
    /**
     * When true, the next chosen colour is reported through addColor and the flag is cleared;
     * callers set it with setAddColor.
     */
    boolean isAddColor = false;
    HairCtlColorAdapter adapter;
    ColorDao colorDao;
    private AlertView alertView;
    private AlertView colorAlertView;
    /**
     * Shared by the map and the bar. A map change updates both the preview and the bar, a bar
     * change updates only the preview, and action-up is ignored.
     */
    OnColorChangeListener colorChangeListener = new OnColorChangeListener() {
        @Override
        public void onEventColor(int color) {
            mDisplayColor.setmColor(color);
            mColorBar.setmColor(color);
        }

        @Override
        public void onEventActionUpColor(int color) {

        }

        @Override
        public void onEventBarColor(int color) {
            mDisplayColor.setmColor(color);
        }
    };

    /**
     * clickButton is the top bar colour button; closing the panel through its own buttons clears
     * its selected state.
     */
    public ColorChooseCtl(Context context, View rootLayout, OnColorChooseListener listener) {
        super(context, rootLayout);
        this.listener = listener;
        clickButton = rootLayout.findViewById(R.id.top_bar_color);
        colorDao = new ColorDao();
    }

    /**
     * On first call the stub is inflated. Once inflated the stub is no longer found, so later
     * calls fall back to the inflated layout id. The panel starts hidden so that begin can toggle
     * it visible.
     */
    public void initView(int layoutStub, int layout) {
        ViewStub viewStub = rootLayout.findViewById(layoutStub);
        if (viewStub != null) {
            holderLayout = ((ViewStub) rootLayout.findViewById(layoutStub)).inflate();
        } else {
            holderLayout = rootLayout.findViewById(layout);
        }
        holderLayout.setVisibility(View.GONE);
    }

    /**
     * Must run after initView, since every lookup goes through holderLayout. Binds the child views
     * and click listeners and fills the list.
     */
    @Override
    public void init() {
        colorLayout = holderLayout.findViewById(R.id.colorLayout);
        listLeft = holderLayout.findViewById(R.id.listLeft);
        colorList = holderLayout.findViewById(R.id.colorList);
        listRight = holderLayout.findViewById(R.id.listRight);
        showHideColor = holderLayout.findViewById(R.id.showHideColor);
        mColorMap = holderLayout.findViewById(R.id.mColorMap);
        mColorBar = holderLayout.findViewById(R.id.mColorBar);
        mDisplayColor = holderLayout.findViewById(R.id.mDisplayColor);
        addMoreColor = holderLayout.findViewById(R.id.addMoreColor);
        mColorDone = holderLayout.findViewById(R.id.mColorDone);
        mColorCancel = holderLayout.findViewById(R.id.mColorCancel);

        listLeft.setOnClickListener(this);
        listRight.setOnClickListener(this);
        showHideColor.setOnClickListener(this);
        addMoreColor.setOnClickListener(this);
        mColorDone.setOnClickListener(this);
        mColorCancel.setOnClickListener(this);
        mColorMap.setmOnColorChangeListener(colorChangeListener);
        mColorBar.setmOnColorChangeListener(colorChangeListener);
        initRecycler();
    }

    /**
     * The adapter's choose callback only reports picks; its addColor is empty. The controller
     * itself is registered as the adapter's colour-change listener, which is how delete requests
     * reach onEventColor.
     */
    public void initRecycler() {
        colorList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        adapter = new HairCtlColorAdapter(colorDao.queryPureColor(), true, new OnColorChooseListener() {
            @Override
            public void changeColor(int newColor) {
                if (listener != null) {
                    if (isAddColor) {
                        listener.addColor(newColor);
                        isAddColor = false;
                    } else {
                        listener.changeColor(newColor);
                    }
                }
                // Collapses the expanded colour area after a list pick and rotates the arrow from
                // 0 to 180, the same as the collapse branch of the showHideColor click.
                if (colorLayout.getVisibility() == View.VISIBLE) {
                    RotateAnimation animation = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    animation.setDuration(300);
                    animation.setFillAfter(true);
                    showHideColor.startAnimation(animation);
                    AnimationUtils.toggleViewTop(colorLayout);
                }
            }

            @Override
            public void addColor(int color) {

            }
        });
        adapter.setmOnColorChangeListener(this);
        colorList.setAdapter(adapter);
    }

    /**
     * First call inflates and initialises. toggleViewTop toggles, so it is only called while the
     * panel is hidden; this keeps a repeated begin from closing the panel.
     */
    @Override
    public void begin() {
        if (holderLayout == null) {
            initView(R.id.choose_color_layout_stub, R.id.choose_color_layout);
            init();
        }
        if (holderLayout.getVisibility() != View.VISIBLE) {
            AnimationUtils.toggleViewTop(holderLayout);
        }
    }

    @Override
    public void end() {
        if (holderLayout != null) {
            if (holderLayout.getVisibility() == View.VISIBLE) {
                AnimationUtils.toggleViewTop(holderLayout);
            }
        }
    }

    /**
     * If either dialog handles back, the panel stays open; otherwise the panel is hidden. Returns
     * true in both cases, so back never passes beyond this controller.
     */
    @Override
    public boolean onBack() {
        if (AlertViewUtil.backListener(alertView) || AlertViewUtil.backListener(colorAlertView)) {
            return true;
        }
        end();
        return true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Reports the previewed colour as an addition whatever isAddColor holds, and closes
            // the panel only when a listener exists.
            case R.id.addMoreColor:
                if (listener != null) {
                    listener.addColor(mDisplayColor.getmColor());
                    clickButton.setSelected(false);
                    AnimationUtils.toggleViewTop(holderLayout);
                }
                break;
            case R.id.mColorDone:
                // The dialog is shown and the panel is closed right away; saving and reporting
                // happen later in the item callback.
                colorAlertView = new AlertView(getString(R.string.label_colour_confirm), getString(R.string.stringPromptWantContent), getString(R.string.stringColorDelYes),
                        new String[]{getString(R.string.stringColorDelNo)}, null, context, AlertView.Style.Alert, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        // Position -1 is the dialog's cancel-slot button, which here carries the
                        // yes label, so only that button saves. The colour is stored as a decimal
                        // string, for example opaque black gives "-16777216". Reporting to the
                        // listener follows for any button.
                        if (position == -1) {
                            boolean result = colorDao.add(new ColorBean(mDisplayColor.getmColor() + "", "", "", 0, false));
                            if (result) {
                                EventBusUtils.postToast(1030, R.string.stringAddSuccess);
                            } else {
                                EventBusUtils.postToast(1030, R.string.stringAddFailure);
                            }
                        }
                        if (listener != null) {
                            if (isAddColor) {
                                listener.addColor(mDisplayColor.getmColor());
                                isAddColor = false;
                            } else {
                                listener.changeColor(mDisplayColor.getmColor());
                            }
                        }
                    }
                });
                AlertViewUtil.show(colorAlertView);
                clickButton.setSelected(false);
                AnimationUtils.toggleViewTop(holderLayout);
                break;
            case R.id.mColorCancel:
                clickButton.setSelected(false);
                AnimationUtils.toggleViewTop(holderLayout);
                break;
            // The arrow turns from 0 to 180 when it collapses the visible colour area and from 180
            // to 0 when it expands it; fillAfter keeps the final angle.
            case R.id.showHideColor:
                RotateAnimation animation;
                if (colorLayout.getVisibility() == View.VISIBLE) {
                    animation = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                } else {
                    animation = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                }
                animation.setDuration(300);
                animation.setFillAfter(true);
                showHideColor.startAnimation(animation);
                AnimationUtils.toggleViewTop(colorLayout);
                break;
        }
    }

    /**
     * The adapter calls this with the colour it wants removed. Position 0 is the first entry of
     * the other-buttons array, the confirm label, so only that button deletes. After a successful
     * delete the list is reloaded from the DAO.
     */
    @Override
    public void onEventColor(final int color) {
        alertView = new AlertView(getString(R.string.stringHint), getString(R.string.stringDeletePromptContent), getString(R.string.stringCancel),
                new String[]{getString(R.string.label_dialog_confirm)}, null, context, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    boolean result = colorDao.delete(color);
                    if (result) {
                        EventBusUtils.postToast(1030, R.string.stringDeleteSuccess);
                        adapter.setmList(colorDao.queryPureColor());
                    } else {
                        EventBusUtils.postToast(1030, R.string.stringDeleteFailure);
                    }
                }
            }
        });
        AlertViewUtil.show(alertView);
    }

    @Override
    public void onEventActionUpColor(int color) {

    }

    @Override
    public void onEventBarColor(int color) {

    }

    /**
     * Receives a chosen colour either as a change or as an addition; isAddColor or the add button
     * decides which.
     */
    public interface OnColorChooseListener {

        void changeColor(int newColor);

        void addColor(int newColor);
    }

    public String getString(int res) {
        return context.getResources().getString(res);
    }

    public boolean isAddColor() {
        return isAddColor;
    }

    public void setAddColor(boolean addColor) {
        isAddColor = addColor;
    }
}
