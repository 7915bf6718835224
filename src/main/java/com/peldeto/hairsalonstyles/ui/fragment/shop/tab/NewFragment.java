/*
 * Shows a stack of three hairstyle cards for the selected gender and lets the user throw the top
 * card away by dragging it, revealing the next card. Lists load lazily in onLazyInitView. showHair
 * puts each style's thumbnail on its card and caches the large image on disk. mTry opens a photo
 * dialog and then HairCtlTodayFragment with the photo and the large image of the top card.
 * currentCount and currentImgView are shared by onTouch, MoveListener, refresh and mTry: the top
 * card is imgs[currentCount - 1].
 */
package com.peldeto.hairsalonstyles.ui.fragment.shop.tab;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.peldeto.hairsalonstyles.R;
import com.peldeto.hairsalonstyles.base.BaseBackFragment;
import com.peldeto.hairsalonstyles.bean.json.JsonBean;
import com.peldeto.hairsalonstyles.dialog.CustomDialog;
import com.peldeto.hairsalonstyles.event.MainEvent;
import com.peldeto.hairsalonstyles.ui.fragment.hairctl.child.HairCtlTodayFragment;
import com.peldeto.hairsalonstyles.ui.weight.ButtonImageView;
import com.peldeto.hairsalonstyles.ui.weight.bga.BGABadgeRoundedImageView;
import com.peldeto.hairsalonstyles.utils.AnalyticsHelper;
import com.peldeto.hairsalonstyles.utils.constants.Constants;
import com.peldeto.hairsalonstyles.utils.constants.DirConstants;
import com.peldeto.hairsalonstyles.utils.explosionfield.ExplosionField;
import com.peldeto.hairsalonstyles.utils.gesture.MoveGestureDetector;
import com.peldeto.hairsalonstyles.utils.glide.ImageUtils;
import com.peldeto.hairsalonstyles.utils.json.HairJsonUtils;
import com.peldeto.hairsalonstyles.utils.other.EventBusUtils;
import com.peldeto.hairsalonstyles.utils.other.FileUtils;
import com.peldeto.hairsalonstyles.utils.other.GlobalData;

import java.io.File;
import java.util.List;

/**
 * 新品
 */
public class NewFragment extends BaseBackFragment implements View.OnTouchListener {
    private static final String TAG = "NewFragment";
    @BindView(R.id.mWoman)
    ButtonImageView mWoman;

    @BindView(R.id.mMan)
    ButtonImageView mMan;

    @BindView(R.id.mTry)
    Button mTry;

    @BindView(R.id.mNoThank)
    TextView mNoThank;

    /**
     * Each gender's hairstyle list, filled in onLazyInitView. showHair reads entries 0 to 2, so
     * each list needs at least three.
     */
    List<JsonBean.HairStyleBean> womanTemples;
    List<JsonBean.HairStyleBean> manTemples;

    /**
     * Index i holds the card for list entry i. Cards are thrown from index 2 down to 0.
     */
    BGABadgeRoundedImageView[] imgs;
    BGABadgeRoundedImageView iv1, iv2, iv3;

    ImageView currentImgView;

    File cuttentFile;

    Unbinder unbinder;

    /**
     * Number of cards still shown, counting down from 3 to 1.
     */
    int currentCount = 3;

    MoveGestureDetector moveGestureDetector;
    /**
     * isMoveImg is set when a press starts on the top card and cleared at move end. x and y hold
     * the drag offset summed since then.
     */
    boolean isMoveImg = false;
    float x;
    float y = 0;

    Bitmap vipBmp;
    /**
     * Set true once a large image is on disk or has just finished loading. mTry requires this flag
     * together with the file's existence.
     */
    boolean showHair;

    public static NewFragment newInstance() {
        Bundle args = new Bundle();
        NewFragment fragment = new NewFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.shop_new_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Touches anywhere on the root reach onTouch, which decides whether they start a card
        // drag.
        view.setOnTouchListener(this);
        initView(view);

        return attachToSwipeBack(view);
    }

    public void initView(View view) {
        // The VIP badge is drawn on all three cards only when no subscription is recorded at view
        // creation.
        vipBmp = BitmapFactory.decodeResource(getResources(), R.drawable.ic_vip);
        iv1 = view.findViewById(R.id.iv_1);
        iv2 = view.findViewById(R.id.iv_2);
        iv3 = view.findViewById(R.id.iv_3);
        imgs = new BGABadgeRoundedImageView[]{iv1, iv2, iv3};

        if (!GlobalData.isPurchaceSubscribe()) {
            for (BGABadgeRoundedImageView imageView : imgs) {
                imageView.showDrawableBadge(vipBmp);
            }
        }
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Argument "1" fills the woman list and "0" the man list. The cards are then filled, and
        // iv3, the last card, becomes the draggable top card.
        womanTemples = HairJsonUtils.newInstance().getNewModelHair("1");
        manTemples = HairJsonUtils.newInstance().getNewModelHair("0");
        showHair();
        currentImgView = iv3;
    }

    public void showHair() {
        for (int i = 0; i < 3; i++) {
            // When mWoman is not selected, the man list is used.
            final JsonBean.HairStyleBean hairStyleBean = mWoman.isSelected() ? womanTemples.get(i) : manTemples.get(i);
            final int finalI = i;
            // The captured gender lets the async callback drop a thumbnail that arrives after
            // unbinding (mWoman null) or after a gender switch, so a stale image never lands on
            // the new set.
            final boolean woman = mWoman.isSelected();
            SimpleTarget<Drawable> drawableSimpleTarget = new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    if (mWoman == null || mWoman.isSelected() != woman) {
                        return;
                    }
                    imgs[finalI].setBackground(resource);
                }
            };

            // The thumbnail URL is the root URL plus the style's getMUrl path. The image is set as
            // the card's background, not its image.
            Uri uri = Uri.parse(HairJsonUtils.newInstance().getRootUrl() + hairStyleBean.getMUrl());
            ImageUtils.loadDrawable(_mActivity, uri, drawableSimpleTarget);

            File file = new File(DirConstants.SAVE_HAIR_BIG_PATH + "/", hairStyleBean.getBig());
            // The large image is downloaded only when its file is not yet under
            // SAVE_HAIR_BIG_PATH. The target's callback then saves the download there.
            if (!file.exists()) {
                {
                    SimpleTarget<Bitmap> simpleTarget = new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            FileUtils.saveBig(DirConstants.SAVE_HAIR_BIG_PATH + "/", hairStyleBean.getBig(),
                                    resource);
                        }
                    };
                    Uri uri2 = Uri
                            .parse(HairJsonUtils.newInstance().getRootUrl() + hairStyleBean.getBig());
                    Glide.with(_mActivity)
                            .asBitmap()
                            .load(uri2)
                            .apply(ImageUtils.diskCacheStrategyOption)
                            .apply(RequestOptions.placeholderOf(R.drawable.placeholder))
                            .listener(new RequestListener<Bitmap>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                    AnalyticsHelper.report(e);
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                    showHair = true;
                                    return false;
                                }
                            })
                            .into(simpleTarget);
                }
            } else {
                showHair = true;
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Hides the main loading indicator first. ButterKnife bindings are released after the base
        // class tears down the view.
        EventBusUtils.postMainHideLoad();
        super.onDestroyView();
        unbinder.unbind();
    }

    public void mSwitch(View view) {
        switch (view.getId()) {
            // Tapping the already selected gender does nothing. Otherwise the selection flips, all
            // cards lose their image and background, new thumbnails load, and refresh restores the
            // full stack.
            case R.id.mMan:
                if (mMan.isSelected())
                    return;
                mWoman.setSelected(false);
                mMan.setSelected(true);
                for (ImageView imageView : imgs) {
                    imageView.setImageBitmap(null);
                    imageView.setBackground(null);
                }
                showHair();
                refresh();
                break;
            case R.id.mWoman:
                if (mWoman.isSelected())
                    return;
                mWoman.setSelected(true);
                mMan.setSelected(false);
                for (ImageView imageView : imgs) {
                    imageView.setImageBitmap(null);
                    imageView.setBackground(null);
                }
                showHair();
                refresh();
                break;
        }
    }

    @OnClick({R.id.mMan, R.id.mWoman, R.id.mTry, R.id.mNoThank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mMan:
                mSwitch(mMan);
                break;
            case R.id.mWoman:
                mSwitch(mWoman);
                break;
            case R.id.mTry:
                // Without a subscription, a try is allowed only while Constants.IS_UNLOCK_HAIR is
                // set. Otherwise a MainEvent is posted and nothing opens.
                if (!GlobalData.isPurchaceSubscribe() && !Constants.IS_UNLOCK_HAIR) {
                    EventBusUtils.post(new MainEvent(1016, new Integer[]{1002, 1001}));
                    return;
                }
                // The unlock is consumed here, so the next try without a subscription is gated
                // again.
                if (Constants.IS_UNLOCK_HAIR) {
                    Constants.IS_UNLOCK_HAIR = false;
                }
                // Uses the top card's style. For example, after one card is thrown, currentCount
                // is 2 and entry 1 (iv2's style) is used.
                final JsonBean.HairStyleBean hairStyleBean = mWoman.isSelected() ? womanTemples.get(currentCount - 1) : manTemples.get(currentCount - 1);
                final File file = new File(DirConstants.SAVE_HAIR_BIG_PATH + "/", hairStyleBean.getBig());
                // If either the loaded flag or the cached file is missing, a toast with
                // R.string.label_load_uri is posted and nothing opens.
                if (!showHair || !file.exists()) {
                    EventBusUtils.postToast(1033, R.string.label_load_uri);
                    return;
                }
                CustomDialog dialog = new CustomDialog();
                dialog.setActivity(_mActivity);
                // Every photo source opens HairCtlTodayFragment with the chosen photo path and the
                // cached large image path.
                dialog.setCallback(new CustomDialog.Callback() {
                    @Override
                    public void onCamera(String path) {
                        start(HairCtlTodayFragment.newInstance(path, file.getPath()));
                    }

                    @Override
                    public void onLastPhoto(String path) {
                        start(HairCtlTodayFragment.newInstance(path, file.getPath()));
                    }

                    @Override
                    public void onAlbum(String path) {
                        start(HairCtlTodayFragment.newInstance(path, file.getPath()));
                    }
                });
                dialog.show(getFragmentManager(), "");
                break;
            case R.id.mNoThank:
                back();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A drag begins only when the press lands inside the top card's left, top, right and
        // bottom bounds, compared with the touch coordinates on the root view.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (event.getX() >= currentImgView.getLeft() && event.getX() <= currentImgView.getRight()
                    && event.getY() >= currentImgView.getTop() && event.getY() <= currentImgView.getBottom()) {
                isMoveImg = true;
            }
        }

        if (isMoveImg) {
            // The detector is created on first use and receives every event while isMoveImg is
            // set. Returning true keeps the whole gesture coming to this listener.
            if (moveGestureDetector == null) {
                moveGestureDetector = new MoveGestureDetector(_mActivity, new MoveListener());
            }
            moveGestureDetector.onTouchEvent(event);
        }
        return true;
    }

    private class MoveListener extends MoveGestureDetector.SimpleOnMoveGestureListener {
        @Override
        public boolean onMove(MoveGestureDetector detector) {
            // The focus delta is the movement since the last event, so summing it into x and y
            // gives the total offset from where the drag began.
            PointF d = detector.getFocusDelta();
            x += d.x;
            y += d.y;

            currentImgView.setTranslationX(x);
            currentImgView.setTranslationY(y);

            Log.i("test", "   —  +   " + x + "  " + y);
            return true;
        }

        @Override
        public void onMoveEnd(MoveGestureDetector detector) {
            super.onMoveEnd(detector);
            // The second clause alone covers the first, so a card is thrown whenever its
            // horizontal offset exceeds 200 px. For example, 250 right and 50 down throws the
            // card, while 150 right and 300 down springs back.
            if ((Math.abs(currentImgView.getTranslationY()) > 200 && Math.abs(currentImgView.getTranslationX()) > 200)
                    || Math.abs(currentImgView.getTranslationX()) > 200

            ) {

                ExplosionField explosionField = new ExplosionField(_mActivity);
                explosionField.explode(currentImgView, new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        currentImgView.setVisibility(View.INVISIBLE);
                        currentImgView.setTranslationX(0);
                        currentImgView.setTranslationY(0);
                        if (currentCount == 1) {
                            refresh();
                        } else {
                            currentCount--;
                            currentImgView = imgs[currentCount - 1];
                        }

                    }
                });
                x = 0;
                y = 0;
                isMoveImg = false;
                return;
            }

            // A card not thrown slides back to zero offset, then its scale pulses 0.02 below and
            // above the current value. Each part lasts 500 ms, and the pulse starts after the
            // slide.
            ObjectAnimator anim1 = ObjectAnimator.ofFloat(currentImgView, "translationX", currentImgView.getTranslationX(), 0);
            ObjectAnimator anim2 = ObjectAnimator.ofFloat(currentImgView, "translationY", currentImgView.getTranslationY(), 0);

            ObjectAnimator anim3Front = ObjectAnimator.ofFloat(currentImgView, "scaleX", currentImgView.getScaleX() - 0.02f, currentImgView.getScaleX() + 0.02f, currentImgView.getScaleX());
            ObjectAnimator anim3Back = ObjectAnimator.ofFloat(currentImgView, "scaleY", currentImgView.getScaleY() - 0.02f, currentImgView.getScaleY() + 0.02f, currentImgView.getScaleY());

            AnimatorSet set = new AnimatorSet();
            set.play(anim1).with(anim2).before(anim3Back);
            set.play(anim3Front).with(anim3Back);
            set.setDuration(500);
            set.start();
            x = 0;
            y = 0;
            isMoveImg = false;
        }
    }

    public void refresh() {

        // Restores the stack without reloading images: imgs[2] is on top again and every card is
        // visible.
        currentCount = 3;
        currentImgView = imgs[currentCount - 1];
        for (ImageView imageView : imgs) {
            imageView.setVisibility(View.VISIBLE);
        }
    }
}
