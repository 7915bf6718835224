/*
 * Custom view that maps a PuzzleLayout's areas onto its own bounds, keeps one PuzzlePiece per
 * filled area in list order, and lets the user select, drag and pinch-zoom a piece. updateBounds
 * pushes the current size, margin and padding into the layout and then into every piece, so
 * resizing, setLT, setPiecePadding and setPuzzleLayout all refit the pieces through it. Gestures
 * change only the selected piece's matrix. On release, moveToCover animates that matrix toward the
 * one getCoverMatrix returns. onDraw reads the layout and the pieces afresh each frame.
 */
package com.peldeto.phoneshirtlibrary.widget.puzzle;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws one piece per area of a PuzzleLayout: each bitmap centre-cropped into its area, clipped
 * with rounded corners. A touch selects the piece under it; one finger moves it and two fingers
 * zoom it. On release a piece that no longer covers its area is animated back over it.
 */
public class PuzzleView extends View {

    public interface OnPieceSelectedListener {
        void onPieceSelected(PuzzlePiece piece, int position);
    }

    /**
     * Touch modes: NONE ignores moves, DRAG follows one finger, ZOOM scales by the spread of two
     * fingers.
     */
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;

    private PuzzleLayout puzzleLayout;
    /**
     * Index i holds the piece for area i. Pieces are only appended in order, so the list never
     * skips an area.
     */
    private final List<PuzzlePiece> pieces = new ArrayList<>();
    private PuzzlePiece selectedPiece;
    private OnPieceSelectedListener onPieceSelectedListener;
    /**
     * Margin from the view's edges, x at the sides and y at top and bottom; null means none.
     */
    private PointF lt;
    /**
     * Inset applied to each piece's area but not to the area lines drawn over them.
     */
    private float piecePadding;
    private boolean touchEnable = true;
    private boolean needDrawLine = true;
    private boolean needDrawOuterLine = true;
    private int lineSize = 4;
    /**
     * Corner radius used both to clip pieces and to outline the selected one.
     */
    private int pieceRadian;
    private int lineColor = Color.WHITE;
    private int selectedLineColor = Color.BLUE;
    private int handleBarColor = Color.YELLOW;
    private int animateDuration = 300;
    /**
     * Bitmap filtering smooths pieces drawn under scaled matrices.
     */
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int mode = NONE;
    private final PointF lastPoint = new PointF();
    /**
     * Finger spacing at the previous zoom step; each move scales by the ratio to it.
     */
    private float lastDistance;
    /**
     * Kept so a new touch can end a running cover animation before editing the matrix again.
     */
    private ValueAnimator coverAnimator;

    public PuzzleView(Context context) {
        super(context);
    }

    public PuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PuzzleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Nothing happens before a layout is set; setPuzzleLayout reads the size again when a
        // layout arrives.
        updateBounds();
    }

    /**
     * The puzzle takes the view less a margin of lt.x at the sides and lt.y at top and bottom;
     * without it, the whole view.
     */
    private void updateBounds() {
        if (puzzleLayout == null) return;
        // Example: a 1000x800 view with lt (20, 10) gives bounds from (20, 10) to (980, 790).
        RectF bounds = lt == null ? new RectF(0, 0, getWidth(), getHeight())
                : new RectF(lt.x, lt.y, getWidth() - lt.x, getHeight() - lt.y);
        puzzleLayout.setOuterBounds(bounds);
        // Setting each area again centre-crops every piece afresh, discarding any drag or zoom the
        // user made.
        for (int i = 0; i < pieces.size(); i++) {
            pieces.get(i).setArea(puzzleLayout.getArea(i, piecePadding));
        }
        invalidate();
    }

    public void setLT(PointF lt) {
        this.lt = lt;
        updateBounds();
    }

    /**
     * A new layout drops every piece and the selection.
     */
    public void setPuzzleLayout(PuzzleLayout puzzleLayout) {
        this.puzzleLayout = puzzleLayout;
        // The old pieces belong to the old layout's areas, so they are dropped rather than
        // refitted.
        pieces.clear();
        selectedPiece = null;
        updateBounds();
    }

    /**
     * Fills the next empty area; ignored once every area has a piece.
     */
    public void addPiece(Bitmap bitmap) {
        // With no layout, or with every area already filled, the bitmap is ignored.
        if (puzzleLayout == null || pieces.size() >= puzzleLayout.getAreaCount()) return;
        // The new piece takes the area whose index equals the current count, keeping list index
        // and area index equal. Its path stays null.
        pieces.add(new PuzzlePiece(bitmap, null, puzzleLayout.getArea(pieces.size(), piecePadding)));
        invalidate();
    }

    /**
     * Puts the bitmap in the selected piece.
     */
    public void replace(Bitmap bitmap, String path) {
        // Without a selection nothing changes. Otherwise the new bitmap is centre-cropped into the
        // selected area, replacing any user transform.
        if (selectedPiece == null) return;
        selectedPiece.set(bitmap, path);
        invalidate();
    }

    /**
     * Puts the bitmap in the piece at position, or in the next empty area when position is the
     * first empty one.
     */
    public void setSelected(int position, Bitmap bitmap, String path) {
        // Positions past the first empty area are ignored.
        if (position < pieces.size()) {
            pieces.get(position).set(bitmap, path);
            invalidate();
        } else if (position == pieces.size()) {
            addPiece(bitmap);
            // addPiece left the path null, so the piece is set again with the path. The bound
            // check covers the case where addPiece added nothing, such as with no layout.
            if (position < pieces.size()) pieces.get(position).set(bitmap, path);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (puzzleLayout == null) return;
        for (PuzzlePiece piece : pieces) {
            piece.draw(canvas, bitmapPaint, pieceRadian);
        }
        // Paint settings are reset every frame because the selection drawing below changes color
        // and stroke width.
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(lineSize);
        linePaint.setColor(lineColor);
        if (needDrawOuterLine) {
            canvas.drawRect(puzzleLayout.getOuterBounds(), linePaint);
        }
        if (needDrawLine) {
            for (int i = 0; i < puzzleLayout.getAreaCount(); i++) {
                // Padding 0 gives the raw area edges, so with padding these lines sit in the gap
                // around the inset pieces.
                canvas.drawRect(puzzleLayout.getArea(i, 0), linePaint);
            }
        }
        if (selectedPiece != null) {
            RectF area = selectedPiece.getArea();
            linePaint.setColor(selectedLineColor);
            canvas.drawRoundRect(area, pieceRadian, pieceRadian, linePaint);
            // a short bar at the middle of each side
            linePaint.setColor(handleBarColor);
            // Triple stroke width so the handle bars stand out against the outline.
            linePaint.setStrokeWidth(lineSize * 3);
            // Each bar spans a quarter of the shorter side, centred on the side's midpoint.
            // Example: a 400x300 area gives bar 37.5 and bars 75 px long.
            float bar = Math.min(area.width(), area.height()) / 8;
            canvas.drawLine(area.centerX() - bar, area.top, area.centerX() + bar, area.top, linePaint);
            canvas.drawLine(area.centerX() - bar, area.bottom, area.centerX() + bar, area.bottom, linePaint);
            canvas.drawLine(area.left, area.centerY() - bar, area.left, area.centerY() + bar, linePaint);
            canvas.drawLine(area.right, area.centerY() - bar, area.right, area.centerY() + bar, linePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With touch disabled, events get the default View handling and the current selection is
        // kept.
        if (!touchEnable) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // end() jumps the previous animation to its final matrix, so the new gesture
                // starts from a settled piece.
                if (coverAnimator != null && coverAnimator.isRunning()) coverAnimator.end();
                mode = NONE;
                // Cleared first, so a touch outside every piece deselects.
                selectedPiece = null;
                for (int i = 0; i < pieces.size(); i++) {
                    // Areas are tested in list order; the first one containing the point wins, and
                    // the listener receives its index.
                    if (pieces.get(i).contains(event.getX(), event.getY())) {
                        selectedPiece = pieces.get(i);
                        mode = DRAG;
                        if (onPieceSelectedListener != null) {
                            onPieceSelectedListener.onPieceSelected(selectedPiece, i);
                        }
                        break;
                    }
                }
                // Recorded even when nothing was hit; only DRAG mode makes moves use it.
                lastPoint.set(event.getX(), event.getY());
                invalidate();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only a second finger on a selected piece starts a zoom. A third finger does not
                // reset lastDistance.
                if (selectedPiece != null && event.getPointerCount() == 2) {
                    mode = ZOOM;
                    lastDistance = distance(event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    // Moves by the change since the last event, using the first pointer's
                    // coordinates.
                    selectedPiece.getMatrix().postTranslate(event.getX() - lastPoint.x, event.getY() - lastPoint.y);
                    lastPoint.set(event.getX(), event.getY());
                    invalidate();
                } else if (mode == ZOOM && event.getPointerCount() >= 2) {
                    float distance = distance(event);
                    // Prevents division by zero when the two fingers started at the same spot.
                    if (lastDistance > 0) {
                        // Example: fingers spreading from 200 to 220 px scale the piece by 1.1
                        // about their midpoint.
                        float scale = distance / lastDistance;
                        selectedPiece.getMatrix().postScale(scale, scale,
                                (event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    }
                    lastDistance = distance;
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // the drag goes on with whichever finger stays
                if (mode == ZOOM) {
                    mode = NONE;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (selectedPiece != null) {
                    // Also runs on cancel, so an interrupted gesture still leaves the area
                    // covered.
                    moveToCover(selectedPiece);
                }
                mode = NONE;
                break;
        }
        // Consumes every event so the view keeps receiving the rest of the gesture.
        return true;
    }

    /**
     * Both endpoint matrices are captured once at the start, so later edits to the cover target do
     * not change this run.
     */
    private void moveToCover(final PuzzlePiece piece) {
        final float[] from = new float[9];
        final float[] to = new float[9];
        piece.getMatrix().getValues(from);
        piece.getCoverMatrix().getValues(to);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(animateDuration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = (float) animation.getAnimatedValue();
                float[] values = new float[9];
                for (int i = 0; i < 9; i++) {
                    // Each matrix entry is interpolated linearly, scale terms included. Example:
                    // halfway through, a scale going from 2 to 1 is 1.5.
                    values[i] = from[i] + (to[i] - from[i]) * f;
                }
                piece.getMatrix().setValues(values);
                invalidate();
            }
        });
        // Only the latest animator is kept; it is the one a new ACTION_DOWN ends.
        coverAnimator = animator;
        animator.start();
    }

    /**
     * Straight-line distance between the first two pointers; both callers check for at least two
     * pointers first.
     */
    private static float distance(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    public void setPiecePadding(float piecePadding) {
        this.piecePadding = piecePadding;
        // Changing the padding refits every piece, which also resets their matrices.
        updateBounds();
    }

    public void setTouchEnable(boolean touchEnable) {
        // Takes effect on the next touch event, so no redraw is needed.
        this.touchEnable = touchEnable;
    }

    public void setNeedDrawLine(boolean needDrawLine) {
        this.needDrawLine = needDrawLine;
        invalidate();
    }

    public void setNeedDrawOuterLine(boolean needDrawOuterLine) {
        this.needDrawOuterLine = needDrawOuterLine;
        invalidate();
    }

    public void setLineSize(int lineSize) {
        this.lineSize = lineSize;
        invalidate();
    }

    public void setPieceRadian(int pieceRadian) {
        this.pieceRadian = pieceRadian;
        invalidate();
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
        invalidate();
    }

    public void setSelectedLineColor(int selectedLineColor) {
        this.selectedLineColor = selectedLineColor;
        invalidate();
    }

    public void setHandleBarColor(int handleBarColor) {
        this.handleBarColor = handleBarColor;
        invalidate();
    }

    public void setAnimateDuration(int animateDuration) {
        // Applies only to cover animations started after this call.
        this.animateDuration = animateDuration;
    }

    public void setOnPieceSelectedListener(OnPieceSelectedListener onPieceSelectedListener) {
        this.onPieceSelectedListener = onPieceSelectedListener;
    }
}
