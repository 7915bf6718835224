/*
 * Each explode call snapshots a view into a bitmap, samples a 15 by 15 grid of its colours into
 * one Explosion, and starts that Explosion's animator. Every animation frame invalidates the
 * overlay, and onDraw paints all running explosions at their current progress. The explosions list
 * is shared by explode, onDraw and the end listener, which drops an explosion once its animation
 * finishes.
 */
package com.peldeto.hairsalonstyles.utils.explosionfield;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * A transparent overlay on the activity's content that bursts a view into coloured particles
 * which fly apart and fade out.
 */
public class ExplosionField extends View {

    private static final long DURATION = 1024;
    private static final int GRID = 15;

    private final List<Explosion> explosions = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ExplosionField(Activity activity) {
        this((Context) activity);
        // The overlay is attached to the window's content frame at full size, so it covers the
        // content and draws on top of it.
        ViewGroup root = activity.getWindow().findViewById(Window.ID_ANDROID_CONTENT);
        root.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private ExplosionField(Context context) {
        super(context);
    }

    /**
     * Bursts the view where it is on screen; listener hears the end of the burst.
     */
    public void explode(View view, AnimatorListenerAdapter listener) {
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        int[] location = new int[2];
        getLocationOnScreen(location);
        // The visible rectangle comes in window terms; shifting it by this overlay's own screen
        // position puts the particles in overlay coordinates.
        rect.offset(-location[0], -location[1]);
        // Math.max keeps the bitmap at least 1 by 1, since createBitmap rejects a zero width or
        // height, for example from a view not yet laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        final Explosion explosion = new Explosion(bitmap, rect);
        explosion.animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // This listener is added before the caller's, so the explosion is already gone
                // when the caller's listener runs.
                explosions.remove(explosion);
                invalidate();
            }
        });
        explosion.animator.addListener(listener);
        explosions.add(explosion);
        explosion.animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Explosion explosion : explosions) {
            explosion.draw(canvas, paint);
        }
    }

    private class Explosion {
        final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(DURATION);
        final float[] x, y, dx, dy, size;
        final int[] color;

        Explosion(Bitmap bitmap, Rect rect) {
            int n = GRID * GRID;
            x = new float[n]; y = new float[n]; dx = new float[n]; dy = new float[n]; size = new float[n];
            color = new int[n];
            Random random = new Random();
            float spread = Math.max(rect.width(), rect.height()) + UIUtils.dp2px(40);
            for (int i = 0; i < n; i++) {
                int col = i % GRID, row = i / GRID;
                // Reads the centre of each grid cell: for a 300 px wide bitmap, column 0 reads x =
                // 1 * 300 / 30 = 10 and column 14 reads x = 29 * 300 / 30 = 290. Colours come from
                // the whole view even when only part of it is visible.
                color[i] = bitmap.getPixel((col * 2 + 1) * bitmap.getWidth() / (GRID * 2), (row * 2 + 1) * bitmap.getHeight() / (GRID * 2));
                x[i] = rect.left + (col + 0.5f) * rect.width() / GRID;
                y[i] = rect.top + (row + 0.5f) * rect.height() / GRID;
                double angle = random.nextDouble() * 2 * Math.PI;
                // Each particle travels between 30% and 100% of the spread, in a random direction.
                float distance = spread * (0.3f + random.nextFloat() * 0.7f);
                dx[i] = (float) Math.cos(angle) * distance;
                dy[i] = (float) Math.sin(angle) * distance;
                size[i] = UIUtils.dp2px(2 + random.nextInt(3));
            }
            animator.addUpdateListener(a -> invalidate());
        }

        void draw(Canvas canvas, Paint paint) {
            float t = (float) animator.getAnimatedValue();
            for (int i = 0; i < x.length; i++) {
                paint.setColor(color[i]);
                // setColor also sets alpha, so setAlpha must come after it; each particle's own
                // alpha fades linearly to zero as t goes from 0 to 1.
                paint.setAlpha((int) (android.graphics.Color.alpha(color[i]) * (1 - t)));
                // Particles move in a straight line to their full offset and shrink to half their
                // starting radius by the end.
                canvas.drawCircle(x[i] + dx[i] * t, y[i] + dy[i] * t, size[i] * (1 - t / 2), paint);
            }
        }
    }
}
