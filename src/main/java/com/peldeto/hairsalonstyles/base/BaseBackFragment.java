/*
 * Base for swipe-back fragments that registers itself on the event bus once its activity exists
 * and unregisters when its view is destroyed. While registered, it recolours the toolbar given to
 * initToolbar from settings whenever a type 1201 system event arrives. Helpers load icons into
 * image views, toggle the selected state of bar views, and play a random circular expand animation
 * on a view whose parent is an EnterAnimLayout.
 */
package com.peldeto.hairsalonstyles.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.event.SystemEvent;
import com.peldeto.hairsalonstyles.utils.anim.CircularOuterExpandAnim;
import com.peldeto.hairsalonstyles.utils.anim.EnterAnimLayout;
import com.peldeto.hairsalonstyles.utils.glide.ImageUtils;
import com.peldeto.hairsalonstyles.utils.other.EventBusUtils;
import com.peldeto.hairsalonstyles.utils.other.SettingUtils;
import com.peldeto.hairsalonstyles.utils.rx.RxPermissionsTool;

import java.util.Random;

import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment基类
 */
public class BaseBackFragment extends SwipeBackFragment {
    private static final String TAG = "BaseBackFragment";
    /**
     * Set only by initToolbar and null until then, which is why the event handler checks it before
     * recolouring.
     */
    private Toolbar toolbar = null;
    private RxPermissionsTool.Builder builder = null;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setParallaxOffset(0.5f);
        // Paired with the unregister in onDestroyView, so events arrive only between activity
        // creation and view destruction.
        EventBusUtils.register(this);
    }

    /**
     * 指定 Toolbar 统一初始化
     * Toolbar 点击事件默认绑定了 pop 操作
     * 有特殊需求的再单独绑定
     */
    protected void initToolbar(Toolbar toolbar) {
        this.toolbar = toolbar;
        // The colour is read from the settings singleton at call time; later changes reach the
        // toolbar only through changeToolbarColor.
        toolbar.setBackgroundColor(SettingUtils.getInstance().getColor());
        toolbar.setNavigationIcon(R.drawable.ic_black_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through back(), so a subclass that overrides back() changes what the
                // navigation icon does.
                back();
            }
        });
    }

    protected void initToolbar(Toolbar toolbar, Handler.Callback callback) {
        this.toolbar = toolbar;
        toolbar.setBackgroundColor(SettingUtils.getInstance().getColor());
        toolbar.setNavigationIcon(R.drawable.ic_black_back);
        // The Message passed is null, so the callback must not read it.
        toolbar.setNavigationOnClickListener(v -> callback.handleMessage(null));
    }

    public void back() {
        pop();
    }

    /**
     * Loads paths[i] into images[i] with a rotation transform. If the arrays differ in length
     * nothing is loaded: three views and two paths leave all three views untouched.
     */
    protected void loadImageIc(Context context, ImageView[] images, String[] paths) {
        if (images.length == paths.length) {
            for (int i = 0; i < images.length; i++) {
                ImageUtils.loadImageRotateTransformation(context, paths[i], images[i]);
            }
        }
    }

    /**
     * Varargs shortcut that builds the ImageView array loadImageIc expects.
     */
    protected ImageView[] imageViews(ImageView... images) {
        return images;
    }

    /**
     * Flips the selected state of every view in views whose id equals the id of view and leaves
     * the rest as they are, so it is a toggle, not an exclusive choice.
     */
    public void setSelectBarViews(View view, View[] views) {
        for (View v : views) {
            if (v.getId() == view.getId()) {
                v.setSelected(!v.isSelected());
            }
        }
    }

    public void setBarToggle(View view) {
        view.setSelected(!view.isSelected());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeToolbarColor(SystemEvent event) {
        switch (event.getType()) {
            // Only type 1201 is handled; every other event type is ignored.
            case 1201:
                if (toolbar != null) {
                    toolbar.setBackgroundColor(SettingUtils.getInstance().getColor());
                }
                break;
        }
    }

    public void startAnimation(View view) {
        // Any failure, including a ClassCastException when the parent is not an EnterAnimLayout,
        // is only printed, and no animation plays.
        try {
            EnterAnimLayout parent = (EnterAnimLayout) view.getParent();
            // nextInt(8) returns 0 to 7, so type ranges from 1 to 8.
            int type = new Random().nextInt(8) + 1;
            CircularOuterExpandAnim circularOuterExpandAnim = new CircularOuterExpandAnim(parent, 500f, type);
            circularOuterExpandAnim.startAnimation(500L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtils.unregister(this);
    }
}
