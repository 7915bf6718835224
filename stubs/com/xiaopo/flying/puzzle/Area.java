// Stands in for com.xiaopo.flying.puzzle.Area (xiaopo PuzzleView, not served): one cell of a puzzle
// layout, a convex quadrilateral given by its left-top, right-top, right-bottom and left-bottom corners.
package com.xiaopo.flying.puzzle;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

public class Area {
    final PointF[] corners;

    public Area(PointF leftTop, PointF rightTop, PointF rightBottom, PointF leftBottom) {
        corners = new PointF[]{leftTop, rightTop, rightBottom, leftBottom};
    }

    public RectF getAreaRect() {
        RectF r = new RectF(corners[0].x, corners[0].y, corners[0].x, corners[0].y);
        for (PointF p : corners) {
            r.union(p.x, p.y);
        }
        return r;
    }

    public PointF getCenterPoint() {
        float x = 0, y = 0;
        for (PointF p : corners) {
            x += p.x / 4;
            y += p.y / 4;
        }
        return new PointF(x, y);
    }

    public boolean contains(float x, float y) {
        boolean pos = false, neg = false;
        for (int i = 0; i < 4; i++) {
            PointF a = corners[i], b = corners[(i + 1) % 4];
            float cross = (b.x - a.x) * (y - a.y) - (b.y - a.y) * (x - a.x);
            pos |= cross > 0;
            neg |= cross < 0;
        }
        return !(pos && neg);
    }

    /** The outline moved inwards by padding on every side. */
    public Path getAreaPath(float padding) {
        PointF c = getCenterPoint();
        float[][] lines = new float[4][];
        for (int i = 0; i < 4; i++) {
            PointF a = corners[i], b = corners[(i + 1) % 4];
            float nx = -(b.y - a.y), ny = b.x - a.x;
            float len = (float) Math.hypot(nx, ny);
            nx /= len;
            ny /= len;
            if ((c.x - a.x) * nx + (c.y - a.y) * ny < 0) {
                nx = -nx;
                ny = -ny;
            }
            lines[i] = new float[]{a.x + nx * padding, a.y + ny * padding, b.x - a.x, b.y - a.y};
        }
        Path path = new Path();
        for (int i = 0; i < 4; i++) {
            float[] l1 = lines[(i + 3) % 4], l2 = lines[i];
            float den = l1[2] * l2[3] - l1[3] * l2[2];
            float t = den == 0 ? 0 : ((l2[0] - l1[0]) * l2[3] - (l2[1] - l1[1]) * l2[2]) / den;
            float x = l1[0] + l1[2] * t, y = l1[1] + l1[3] * t;
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        return path;
    }
}
