package com.peldeto.hairsalonstyles.utils.explosionfield;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.Random;

/**
 * A full-screen overlay on the activity that breaks a view into coloured particles flying out and
 * fading; the overlay takes itself off when the explosion ends.
 */
public class ExplosionField extends View {
    private static final long DURATION = 1024;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float[][] mParticles;
    private int[] mColors;
    private float mProgress;

    public ExplosionField(Activity activity) {
        super(activity);
        ViewGroup root = activity.findViewById(android.R.id.content);
        root.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void explode(View view, Animator.AnimatorListener listener) {
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        int[] location = new int[2];
        getLocationOnScreen(location);
        rect.offset(-location[0], -location[1]);
        int w = Math.max(1, view.getWidth()), h = Math.max(1, view.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        int step = UIUtils.dp2px(8);
        Random random = new Random();
        int cols = (w + step - 1) / step, rows = (h + step - 1) / step;
        // x, y, dx, dy of each particle
        mParticles = new float[cols * rows][];
        mColors = new int[cols * rows];
        for (int i = 0; i < cols; i++) {
            for (int j = 0; j < rows; j++) {
                int px = Math.min(w - 1, i * step), py = Math.min(h - 1, j * step);
                mParticles[i * rows + j] = new float[]{rect.left + px, rect.top + py,
                        (random.nextFloat() - 0.5f) * w * 2, (random.nextFloat() - 0.5f) * h * 2};
                mColors[i * rows + j] = bitmap.getPixel(px, py);
            }
        }
        bitmap.recycle();
        view.setAlpha(0f);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(DURATION);
        animator.addUpdateListener(animation -> {
            mProgress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setAlpha(1f);
                ((ViewGroup) getParent()).removeView(ExplosionField.this);
            }
        });
        animator.addListener(listener);
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mParticles == null) {
            return;
        }
        float radius = UIUtils.dp2px(4) * (1f - mProgress);
        for (int i = 0; i < mParticles.length; i++) {
            float[] p = mParticles[i];
            mPaint.setColor(mColors[i]);
            mPaint.setAlpha((int) (Color.alpha(mColors[i]) * (1f - mProgress)));
            canvas.drawCircle(p[0] + p[2] * mProgress, p[1] + p[3] * mProgress, radius, mPaint);
        }
    }
}
