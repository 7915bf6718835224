// Stands in for com.xujiaji.happybubble.BubbleLayout (happybubble, not served): a frame drawn as a
// rounded bubble with a pointer on its bottom edge at the "look" position (x from the bubble's left).
package com.xujiaji.happybubble;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Always white and unshadowed, with the pointer fixed to the bottom edge; the library's bubble can
 * point from any side and takes colour, shadow and sizes from attributes.
 */
public class BubbleLayout extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final int lookLength;
    private final int lookWidth;
    private final int radius;
    private int lookPosition;

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        float d = getResources().getDisplayMetrics().density;
        lookLength = (int) (10 * d);
        lookWidth = (int) (14 * d);
        radius = (int) (8 * d);
        paint.setColor(Color.WHITE);
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom() + lookLength);
    }

    public void setLookPosition(int lookPosition) {
        this.lookPosition = lookPosition;
    }

    public int getLookPosition() {
        return lookPosition;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float bottom = getHeight() - lookLength;
        float x = Math.max(radius + lookWidth / 2f, Math.min(getWidth() - radius - lookWidth / 2f, lookPosition));
        path.reset();
        path.addRoundRect(new RectF(0, 0, getWidth(), bottom), radius, radius, Path.Direction.CW);
        path.moveTo(x - lookWidth / 2f, bottom - 1);
        path.lineTo(x, getHeight());
        path.lineTo(x + lookWidth / 2f, bottom - 1);
        path.close();
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }
}
