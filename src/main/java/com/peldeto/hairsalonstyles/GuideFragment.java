/*
 * Runs a two-page intro. The first image is scaled to cover the screen and panned sideways by a
 * ValueAnimator while the first tag layout drops in. If ivGuide2 is not yet visible, the next
 * button switches to the second image and tag layout, pans again, and starts MainActivity a second
 * later; if it is visible, the button hands off to OnNextCallback. scale and transx are computed
 * once, in the first image's layout listener, and reused for the second image, so onNext depends
 * on that listener having run. Animators are cancelled in onDestroy, and their update listeners
 * stop themselves once unbind has nulled the image fields.
 */
package com.peldeto.hairsalonstyles;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.allen.library.CircleImageView;
import com.peldeto.hairsalonstyles.utils.canvas.CanvasUtils;

import me.yokeyword.fragmentation.SupportFragment;

public class GuideFragment extends SupportFragment {

    @BindView(R.id.iv_guide_1)
    ImageView ivGuide1;
    @BindView(R.id.iv_guide_2)
    ImageView ivGuide2;
    Unbinder unbinder;
    @BindView(R.id.guide_tag_layout_1)
    LinearLayout guideTagLayout1;
    @BindView(R.id.guide_tag_layout_2)
    LinearLayout guideTagLayout2;
    @BindView(R.id.v_in_1)
    CircleImageView vIn1;
    @BindView(R.id.v_in_2)
    CircleImageView vIn2;

    @BindColor(R.color.grey_500)
    int defaultColor;
    @BindColor(R.color.white)
    int selectColor;
    OnNextCallback onNextCallback;

    /**
     * Scale for both images; it stays 1 until the first image's layout listener computes it.
     */
    float scale = 1;
    /**
     * Pan distance in pixels: the scaled image width minus the screen width. Both pan animators
     * run from 0 to this value.
     */
    float transx = 0;

    ValueAnimator ivGuideTranAnim;
    ValueAnimator ivGuide2TranAnim;
    /**
     * Length of each pan, in milliseconds.
     */
    int ivAnimTime = 5000;

    public GuideFragment() {
        // Required empty public constructor
    }


    public static GuideFragment newInstance(OnNextCallback onNextCallback) {

        // The arguments stay empty; the callback is kept only in a field.
        Bundle args = new Bundle();

        GuideFragment fragment = new GuideFragment();
        fragment.setArguments(args);
        fragment.setOnNextCallback(onNextCallback);
        return fragment;
    }

    public void setOnNextCallback(OnNextCallback onNextCallback) {
        this.onNextCallback = onNextCallback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_guide, container, false);
        unbinder = ButterKnife.bind(GuideFragment.this, view);
        // Any exception while adding the listeners is printed, and the view is returned anyway.
        try {
            //Đỉnh
            guideTagLayout1.getViewTreeObserver()
                    .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // Translating by minus its own height needs the measured height, hence
                            // the layout listener. The layout then slides down into place over 400
                            // ms while fading in.
                            guideTagLayout1.setTranslationY(-guideTagLayout1.getHeight());
                            guideTagLayout1.setAlpha(0);
                            guideTagLayout1.animate().setDuration(400).alpha(1).translationY(0).start();
                            guideTagLayout1.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    });

            ivGuide1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    try {
                        // getDrawable() is null when no image is set. The exception that follows
                        // is caught below, leaving scale 1, transx 0 and no pan.
                        int imageWidth = ivGuide1.getDrawable().getIntrinsicWidth();
                        int imageHeight = ivGuide1.getDrawable().getIntrinsicHeight();
                        int w = CanvasUtils.getWidthPixels();
                        int h = CanvasUtils.getHeightPixels();
                        Matrix matrix = ivGuide1.getImageMatrix();
                        // Divides the longer screen side by the longer image side. For example, a
                        // 1080x1920 screen and a 1000x800 image give scale 1920/1000 = 1.92, a
                        // scaled width of 1920, and transx = 1920 - 1080 = 840. A result below
                        // zero pans the other way.
                        scale = ((float) Math.max(w, h)) / Math.max(imageWidth, imageHeight);
                        // setScale replaces any earlier transform on the matrix, so the image
                        // starts unpanned.
                        matrix.setScale(scale, scale);

                        transx = scale * imageWidth - w;
                        ivGuide1.setImageMatrix(matrix);
                        ivGuideTranAnim = ValueAnimator.ofFloat(0, transx).setDuration(ivAnimTime);
                        ivGuideTranAnim.setInterpolator(new LinearInterpolator());
                        ivGuideTranAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            // lastOff holds the previous animated value, so each frame moves the
                            // image only by the change. For example, values 0, 12.5 and 30 post
                            // shifts of 12.5 and then 17.5, 30 in total.
                            float lastOff = 0f;

                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                try {
                                    // After onDestroyView has unbound, ivGuide1 is null, so the
                                    // animator cancels itself instead of touching the released
                                    // view.
                                    if (ivGuide1 == null) {
                                        animation.cancel();
                                        return;
                                    }
                                    float curOff = ((float) animation.getAnimatedValue() - lastOff);
                                    // A negative x shift moves the image left and shows more of
                                    // its right side.
                                    matrix.postTranslate(-curOff, 0f);
                                    lastOff = (float) animation.getAnimatedValue();
                                    ivGuide1.setImageMatrix(matrix);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        ivGuideTranAnim.start();

                        // The second image gets the first image's scale now, not one from its own
                        // drawable size, so it is sized before onNext pans it.
                        Matrix matrix2 = ivGuide2.getImageMatrix();
                        matrix2.setScale(scale, scale);
                        ivGuide2.setImageMatrix(matrix2);

                        // Reached only if every step above succeeded. After an exception, the
                        // listener stays attached and runs again on the next layout.
                        ivGuide1.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.btn_guide_next)
    public void onViewClicked() {
        try {
            // A visible ivGuide2 means the second page is already showing.
            if (ivGuide2.getVisibility() == View.VISIBLE) {
                if (onNextCallback != null) {
                    onNextCallback.onNext(GuideFragment.this);
                }
            } else {
                onNext();
                // MainActivity starts 1000 ms later, unless the guide has been left by then.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isAdded()) return;
                        Intent intent = new Intent(getContext(), MainActivity.class);
                        startActivity(intent);
                    }
                }, 1000);
            }


        } catch (Exception e) {
            // On any exception, the flow falls back to the callback, as on the second page.
            e.printStackTrace();
            if (onNextCallback != null) {
                onNextCallback.onNext(GuideFragment.this);
            }
        }
    }

    public void onNext() {
        // Stops the first pan, so its listener no longer shifts ivGuide1's matrix.
        if (ivGuideTranAnim != null && ivGuideTranAnim.isRunning()) {
            ivGuideTranAnim.cancel();
        }
        // Reuses transx and ivAnimTime, so the second pan has the same length and duration as the
        // first.
        ivGuide2TranAnim = ValueAnimator.ofFloat(0, transx).setDuration(ivAnimTime);

        ivGuide2TranAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            float lastOff = 0f;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (ivGuide2 == null) {
                    animation.cancel();
                    return;
                }
                float curOff = ((float) animation.getAnimatedValue() - lastOff);

                // Each frame posts the offset onto ivGuide2's image matrix, sets it back and
                // redraws.
                ivGuide2.getImageMatrix().postTranslate(-curOff, 0f);
                Log.e("test_", curOff + "---lastOfflastOfflastOff----" + transx);
                ivGuide2.setImageMatrix(ivGuide2.getImageMatrix());
                ivGuide2.invalidate();
                lastOff = (float) animation.getAnimatedValue();
            }
        });
        ivGuide2TranAnim.setInterpolator(new LinearInterpolator());


        // The first image and tag layout run their exit while the second ones run their entry. The
        // second pan starts only when the entry reports its end.
        AnimUtils.startQuit(ivGuide1, 500, 1001, new LinearInterpolator(), null);
        AnimUtils.startEnter(ivGuide2, 500, 1003, new LinearInterpolator(), new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ivGuide2TranAnim.start();
            }
        });

        AnimUtils.startQuit(guideTagLayout1, 400, 1001, null, null);
        AnimUtils.startEnter(guideTagLayout2, 500, 1003, null, null);

        // The two indicator images swap colors to mark the second page.
        vIn1.setImageResource(R.color.grey_500);
        vIn2.setImageResource(R.color.black);
    }

    @Override
    public void onDestroy() {
        // Each animator is cancelled and cleared only while it is running; one that has finished
        // or not started is left as it is.
        if (ivGuide2TranAnim != null && ivGuide2TranAnim.isRunning()) {
            ivGuide2TranAnim.cancel();
            ivGuide2TranAnim = null;
        }
        if (ivGuideTranAnim != null && ivGuideTranAnim.isRunning()) {
            ivGuideTranAnim.cancel();
            ivGuideTranAnim = null;
        }
        // An exception from super.onDestroy is printed instead of thrown.
        try {
            super.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
