/*
 * Flips a card view by rotating its root about X or Y, either by dragging or by animation, and
 * switches between two child views as the card passes edge-on. The Builder collects the root, the
 * two child ids, the axis and a drag multiplier. The constructor looks up both children, pre-turns
 * the back and sets their starting visibility. Each angle change sets the root's rotation and then
 * calls updateSides, which reads both rotations, so visibility follows the angle whichever path
 * changed it.
 */
package com.peldeto.phoneshirtlibrary.utility;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns a card view (rotationX or rotationY) and shows its front child while the front faces the
 * viewer and its back child otherwise. The back child is pre-turned by 180 degrees so it reads the
 * right way round when shown.
 */
public class Rotatable {
    public static final int ROTATE_X = 1;
    public static final int ROTATE_Y = 2;

    private final View root;
    private final View front;
    private final View back;
    private final int direction;
    /**
     * Half turns per full-width or full-height drag; a value of 2 turns the card a full 360
     * degrees in one swipe across it.
     */
    private final float rotationCount;
    /**
     * Last touch point, kept between events so each move turns the card by the distance since the
     * previous event.
     */
    private float lastX, lastY;

    private Rotatable(Builder builder) {
        root = builder.root;
        front = root.findViewById(builder.frontId);
        back = root.findViewById(builder.backId);
        direction = builder.direction;
        rotationCount = builder.rotationCount;
        // Any direction other than ROTATE_X is treated as Y, here and in every later branch.
        if (direction == ROTATE_X) {
            back.setRotationX(180);
        } else {
            back.setRotationY(180);
        }
        updateSides();
    }

    /**
     * With touch enabled, a drag across the whole card turns it by 180 degrees times the rotation
     * count.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void setTouchEnable(boolean enable) {
        // Passing false removes the listener; passing true again installs a new one.
        if (!enable) {
            root.setOnTouchListener(null);
            return;
        }
        root.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                    if (direction == ROTATE_X) {
                        // Dragging up raises the X angle. Example: a 400 px tall card, count 1,
                        // finger moves up 100 px: angle rises by 45 degrees.
                        setAngle(getAngle() - (event.getY() - lastY) / root.getHeight() * 180 * rotationCount);
                    } else {
                        // Dragging right raises the Y angle. Example: a 300 px wide card dragged
                        // 150 px right turns by 90 degrees, which is edge-on, so the front still
                        // shows.
                        setAngle(getAngle() + (event.getX() - lastX) / root.getWidth() * 180 * rotationCount);
                    }
                }
                // Updated on every action, including down, so the first move of a new gesture is
                // measured from where the finger landed.
                lastX = event.getX();
                lastY = event.getY();
                // Returning true keeps this gesture's move events coming to this listener.
                return true;
            }
        });
    }

    /**
     * Animates the card from its current angle to toDegrees over duration ms.
     */
    public void rotate(int direction, float toDegrees, int duration) {
        final int axis = direction;
        // The animation starts from the root's current rotation on the axis passed in, which may
        // differ from the Builder's axis. updateSides still works because it sums both rotations.
        ValueAnimator animator = ValueAnimator.ofFloat(axis == ROTATE_X ? root.getRotationX() : root.getRotationY(), toDegrees);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                if (axis == ROTATE_X) {
                    root.setRotationX(value);
                } else {
                    root.setRotationY(value);
                }
                updateSides();
            }
        });
        animator.start();
    }

    private float getAngle() {
        return direction == ROTATE_X ? root.getRotationX() : root.getRotationY();
    }

    private void setAngle(float angle) {
        if (direction == ROTATE_X) {
            root.setRotationX(angle);
        } else {
            root.setRotationY(angle);
        }
        updateSides();
    }

    private void updateSides() {
        // Folds the summed rotation into [0, 360), negative angles included. Example: -200 % 360
        // is -200; adding 360 gives 160; 160 % 360 stays 160.
        float a = ((root.getRotationX() + root.getRotationY()) % 360 + 360) % 360;
        // The back shows only strictly between 90 and 270, so at exactly 90 or 270 (edge-on) the
        // front stays visible. Example: 160 shows the back, 300 the front.
        boolean backShown = a > 90 && a < 270;
        front.setVisibility(backShown ? View.INVISIBLE : View.VISIBLE);
        back.setVisibility(backShown ? View.VISIBLE : View.INVISIBLE);
    }

    public static class Builder {
        private final View root;
        private int frontId;
        private int backId;
        /**
         * Defaults to the Y axis and one half turn per full drag. The child ids stay 0 until sides
         * is called.
         */
        private int direction = ROTATE_Y;
        private float rotationCount = 1;

        public Builder(View root) {
            this.root = root;
        }

        public Builder sides(int frontId, int backId) {
            this.frontId = frontId;
            this.backId = backId;
            return this;
        }

        public Builder direction(int direction) {
            this.direction = direction;
            return this;
        }

        public Builder rotationCount(float rotationCount) {
            this.rotationCount = rotationCount;
            return this;
        }

        public Rotatable build() {
            return new Rotatable(this);
        }
    }
}
