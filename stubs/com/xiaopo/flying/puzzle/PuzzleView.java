// Stands in for com.xiaopo.flying.puzzle.PuzzleView (xiaopo PuzzleView, forked, not served): photos
// laid into the areas of a PuzzleLayout, each clipped to its area (less the piece padding, with round
// corners of the piece radian), with optional lines, and the fork's album border bitmap on top. Touch
// selects a piece; dragging moves and pinching scales its photo, which then slides back to cover its area.
package com.xiaopo.flying.puzzle;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

public class PuzzleView extends View {
    private final List<PuzzlePiece> pieces = new ArrayList<>();
    private final Paint piecePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix downMatrix = new Matrix();
    private PuzzleLayout puzzleLayout;
    private PuzzlePiece handlingPiece;
    private OnPieceSelectedListener onPieceSelectedListener;
    private boolean touchEnable = true;
    private boolean needDrawLine;
    private boolean needDrawOuterLine;
    private int lineSize = 4;
    private int lineColor = Color.WHITE;
    private int selectedLineColor = Color.WHITE;
    private int handleBarColor = Color.WHITE;
    private int animateDuration = 300;
    private float piecePadding;
    private float pieceRadian;
    private Bitmap mAlbumBorderBmp;
    private Matrix mAlbumBordeerMatrix;
    private float downX;
    private float downY;
    private float downDistance;
    private PointF midPoint = new PointF();
    private boolean moved;

    public interface OnPieceSelectedListener {
        void onPieceSelected(PuzzlePiece piece, int position);
    }

    public PuzzleView(Context context) {
        this(context, null);
    }

    /**
     * attrs goes only to View here, so line, padding and animation settings must be made through
     * the setters; the library's PuzzleView also reads its own styled attributes from it.
     */
    public PuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
    }

    /** Takes a new layout and drops the pieces; addPiece then fills its areas in order. */
    public void setPuzzleLayout(PuzzleLayout puzzleLayout) {
        this.puzzleLayout = puzzleLayout;
        pieces.clear();
        handlingPiece = null;
        layoutAreas();
        invalidate();
    }

    public PuzzleLayout getPuzzleLayout() {
        return puzzleLayout;
    }

    private boolean layoutAreas() {
        if (puzzleLayout == null || getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        puzzleLayout.setOuterBounds(new RectF(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom()));
        return true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (layoutAreas()) {
            for (int i = 0; i < pieces.size(); i++) {
                pieces.get(i).set(pieces.get(i).getBitmap(), puzzleLayout.getArea(i));
            }
        }
    }

    /** Puts the bitmap into the next empty area; ignored when every area has a piece. */
    public void addPiece(Bitmap bitmap) {
        if (puzzleLayout == null || bitmap == null || pieces.size() >= puzzleLayout.getAreaCount()) {
            return;
        }
        if (getWidth() == 0 || getHeight() == 0) {
            post(() -> addPiece(bitmap));
            return;
        }
        PuzzlePiece piece = new PuzzlePiece(bitmap);
        piece.set(bitmap, puzzleLayout.getArea(pieces.size()));
        pieces.add(piece);
        invalidate();
    }

    /** Puts the bitmap in the selected piece, refitted to its area. */
    public void replace(Bitmap bitmap) {
        if (handlingPiece != null && bitmap != null) {
            handlingPiece.set(bitmap, handlingPiece.getArea());
            invalidate();
        }
    }

    public void rotate(float degrees) {
        if (handlingPiece != null) {
            PointF c = handlingPiece.getArea().getCenterPoint();
            handlingPiece.getMatrix().postRotate(degrees, c.x, c.y);
            fillArea(handlingPiece, false);
        }
    }

    public void flipHorizontally() {
        flip(-1, 1);
    }

    public void flipVertically() {
        flip(1, -1);
    }

    private void flip(float sx, float sy) {
        if (handlingPiece != null) {
            RectF b = handlingPiece.getMappedBound();
            handlingPiece.getMatrix().postScale(sx, sy, b.centerX(), b.centerY());
            invalidate();
        }
    }

    public void clearHandling() {
        handlingPiece = null;
        invalidate();
    }

    /** Whether a piece is selected. */
    public boolean isSelect() {
        return handlingPiece != null;
    }

    public void setOnPieceSelectedListener(OnPieceSelectedListener listener) {
        onPieceSelectedListener = listener;
    }

    public void setTouchEnable(boolean touchEnable) {
        this.touchEnable = touchEnable;
    }

    public boolean isNeedDrawLine() {
        return needDrawLine;
    }

    public void setNeedDrawLine(boolean needDrawLine) {
        this.needDrawLine = needDrawLine;
        invalidate();
    }

    public void setNeedDrawOuterLine(boolean needDrawOuterLine) {
        this.needDrawOuterLine = needDrawOuterLine;
        invalidate();
    }

    public int getLineSize() {
        return lineSize;
    }

    public void setLineSize(int lineSize) {
        this.lineSize = lineSize;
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
        this.animateDuration = animateDuration;
    }

    public void setPiecePadding(float piecePadding) {
        this.piecePadding = piecePadding;
        invalidate();
    }

    public float getPieceRadian() {
        return pieceRadian;
    }

    public void setPieceRadian(float pieceRadian) {
        this.pieceRadian = pieceRadian;
        invalidate();
    }

    public void setmAlbumBorderBmp(Bitmap mAlbumBorderBmp) {
        this.mAlbumBorderBmp = mAlbumBorderBmp;
        invalidate();
    }

    public void setmAlbumBordeerMatrix(Matrix mAlbumBordeerMatrix) {
        this.mAlbumBordeerMatrix = mAlbumBordeerMatrix;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (puzzleLayout == null) {
            return;
        }
        piecePaint.setPathEffect(pieceRadian > 0 ? new CornerPathEffect(pieceRadian) : null);
        for (PuzzlePiece piece : pieces) {
            BitmapShader shader = new BitmapShader(piece.getBitmap(), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            shader.setLocalMatrix(piece.getMatrix());
            piecePaint.setShader(shader);
            canvas.drawPath(piece.getArea().getAreaPath(piecePadding), piecePaint);
        }
        linePaint.setStrokeWidth(lineSize);
        linePaint.setColor(lineColor);
        if (needDrawLine) {
            for (Line line : puzzleLayout.getLines()) {
                canvas.drawLine(line.startPoint().x, line.startPoint().y, line.endPoint().x, line.endPoint().y, linePaint);
            }
        }
        if (needDrawOuterLine) {
            canvas.drawRect(puzzleLayout.getOuterBounds(), linePaint);
        }
        if (handlingPiece != null && touchEnable) {
            linePaint.setColor(selectedLineColor);
            canvas.drawPath(handlingPiece.getArea().getAreaPath(piecePadding), linePaint);
            linePaint.setColor(handleBarColor);
            float[] c = {0, 0};
            for (int i = 0; i < 4; i++) {
                PointF a = handlingPiece.getArea().corners[i], b = handlingPiece.getArea().corners[(i + 1) % 4];
                c[0] = (a.x + b.x) / 2;
                c[1] = (a.y + b.y) / 2;
                canvas.drawCircle(c[0], c[1], lineSize, linePaint);
            }
        }
        if (mAlbumBorderBmp != null) {
            canvas.drawBitmap(mAlbumBorderBmp, mAlbumBordeerMatrix != null ? mAlbumBordeerMatrix : new Matrix(), null);
        }
    }

    private PuzzlePiece findPiece(float x, float y) {
        for (PuzzlePiece piece : pieces) {
            if (piece.getArea().contains(x, y)) {
                return piece;
            }
        }
        return null;
    }

    /** Slides (and if needed scales) the photo so that it covers its area again. */
    private void fillArea(final PuzzlePiece piece, boolean animate) {
        final Matrix correction = piece.coverCorrection();
        if (correction == null) {
            invalidate();
            return;
        }
        if (!animate || animateDuration <= 0) {
            piece.getMatrix().postConcat(correction);
            invalidate();
            return;
        }
        final Matrix start = new Matrix(piece.getMatrix());
        final float[] v = new float[9];
        correction.getValues(v);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(animateDuration);
        animator.addUpdateListener(a -> {
            float f = (float) a.getAnimatedValue();
            float[] step = new float[9];
            for (int i = 0; i < 9; i++) {
                step[i] = (i % 4 == 0 ? 1 : 0) + (v[i] - (i % 4 == 0 ? 1 : 0)) * f;
            }
            Matrix m = new Matrix();
            m.setValues(step);
            piece.getMatrix().set(start);
            piece.getMatrix().postConcat(m);
            invalidate();
        });
        animator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnable) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                moved = false;
                PuzzlePiece touched = findPiece(downX, downY);
                if (touched != null) {
                    handlingPiece = touched;
                    downMatrix.set(touched.getMatrix());
                    if (onPieceSelectedListener != null) {
                        onPieceSelectedListener.onPieceSelected(touched, pieces.indexOf(touched));
                    }
                } else {
                    handlingPiece = null;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (handlingPiece != null && event.getPointerCount() == 2) {
                    downDistance = (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
                    midPoint = new PointF((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    downMatrix.set(handlingPiece.getMatrix());
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (handlingPiece == null) {
                    return true;
                }
                Matrix m = new Matrix(downMatrix);
                if (event.getPointerCount() >= 2 && downDistance > 0) {
                    float s = (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1)) / downDistance;
                    m.postScale(s, s, midPoint.x, midPoint.y);
                } else {
                    m.postTranslate(event.getX() - downX, event.getY() - downY);
                }
                moved |= Math.abs(event.getX() - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()
                        || Math.abs(event.getY() - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
                handlingPiece.getMatrix().set(m);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                downDistance = 0;
                if (handlingPiece != null && moved) {
                    fillArea(handlingPiece, true);
                }
                return true;
        }
        return true;
    }
}
