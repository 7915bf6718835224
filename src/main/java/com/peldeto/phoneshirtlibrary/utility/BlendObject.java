package com.peldeto.phoneshirtlibrary.utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;

/**
 * 贴图对象: a sticker bitmap placed on the view by centre, scale and degree, with control icons at
 * its corners (index 0 left-top, 1 right-top, 2 right-bottom, 3 left-bottom, as in
 * BlendUtil.getRlPointFs). A new sticker is centred and fitted to a third of the view's shorter
 * side.
 */
public class BlendObject {
    private Bitmap bitmap;
    private PointF cpPoint;
    private float scale;
    private float degree = 0;
    private PointF[] rlPointFs;
    private Drawable[] icons = new Drawable[4];
    private boolean isSelected = true;
    private Context context;
    private Paint framePaint;
    private Path framePath = new Path();

    public BlendObject(Context context, Bitmap bitmap, Point viewWH) {
        this.context = context;
        this.bitmap = bitmap;
        cpPoint = new PointF(viewWH.x / 2f, viewWH.y / 2f);
        scale = Math.min(viewWH.x, viewWH.y) / 3f / Math.max(bitmap.getWidth(), bitmap.getHeight());
        framePaint = new Paint();
        framePaint.setAntiAlias(true);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(3);
        framePaint.setStyle(Paint.Style.STROKE);
        calculate();
    }

    /**
     * A zero id leaves that corner without an icon.
     */
    public void setFGIcons(int ico0, int ico1, int ico2, int ico3) {
        int[] ids = {ico0, ico1, ico2, ico3};
        for (int i = 0; i < 4; i++) {
            icons[i] = ids[i] == 0 ? null : context.getResources().getDrawable(ids[i]);
        }
    }

    private void calculate() {
        rlPointFs = BlendUtil.getRlPointFs(cpPoint, new PointF(bitmap.getWidth() * scale, bitmap.getHeight() * scale), degree);
    }

    public void drawFGBitmap(Canvas canvas, Paint paint) {
        calculate();
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        matrix.postTranslate(cpPoint.x - bitmap.getWidth() * scale / 2, cpPoint.y - bitmap.getHeight() * scale / 2);
        matrix.postRotate(degree % 360, cpPoint.x, cpPoint.y);
        paint.setFilterBitmap(true);
        canvas.drawBitmap(bitmap, matrix, paint);
        for (int i = 0; i < 4; i++) {
            if (icons[i] == null) continue;
            if (isSelected) {
                int w = icons[i].getIntrinsicWidth() / 2;
                int h = icons[i].getIntrinsicHeight() / 2;
                icons[i].setBounds((int) rlPointFs[i].x - w, (int) rlPointFs[i].y - h, (int) rlPointFs[i].x + w, (int) rlPointFs[i].y + h);
            } else {
                // hidden icons cannot be hit
                icons[i].setBounds(0, 0, 0, 0);
            }
        }
        if (isSelected) {
            framePath.reset();
            framePath.moveTo(rlPointFs[0].x, rlPointFs[0].y);
            for (int i = 1; i < 4; i++) {
                framePath.lineTo(rlPointFs[i].x, rlPointFs[i].y);
            }
            framePath.close();
            canvas.drawPath(framePath, framePaint);
            for (Drawable icon : icons) {
                if (icon != null) icon.draw(canvas);
            }
        }
    }

    public void drawFGMove(PointF prevPoint, PointF curPoint) {
        cpPoint.offset(curPoint.x - prevPoint.x, curPoint.y - prevPoint.y);
    }

    /**
     * Scales by the change of the distance from the centre and turns by the angle swept around it.
     */
    public void drawFgScaleAndRotate(PointF prevPoint, PointF curPoint) {
        float prevDistance = BlendUtil.distance4PointF(cpPoint, prevPoint);
        float curDistance = BlendUtil.distance4PointF(cpPoint, curPoint);
        if (prevDistance == 0 || curDistance == 0) return;
        scale *= curDistance / prevDistance;
        degree += BlendUtil.getRotateDegree(cpPoint, prevPoint, curPoint);
    }

    /**
     * True when the point lies inside the turned sticker; selects or deselects it accordingly.
     */
    public boolean judgeSelected(PointF point) {
        PointF p = BlendUtil.obtainRoationPoint(cpPoint, point, -degree);
        isSelected = Math.abs(p.x - cpPoint.x) <= bitmap.getWidth() * scale / 2
                && Math.abs(p.y - cpPoint.y) <= bitmap.getHeight() * scale / 2;
        return isSelected;
    }

    /**
     * True when the point hits the icon shown at corner index; the sticker becomes selected.
     */
    public boolean judgeIcoFG(PointF point, int index) {
        if (icons[index] != null && icons[index].getBounds().contains((int) point.x, (int) point.y)) {
            isSelected = true;
            return true;
        }
        return false;
    }

    /**
     * Drops the sticker's bitmap and icons once it is taken off the view.
     */
    public void remove() {
        bitmap = null;
        icons = new Drawable[4];
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
