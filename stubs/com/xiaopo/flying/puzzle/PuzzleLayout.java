// Stands in for com.xiaopo.flying.puzzle.PuzzleLayout (xiaopo PuzzleView, not served): how a puzzle is
// cut into areas. Subclasses cut the outer area in layout() (see StraightPuzzleLayout, SlantPuzzleLayout);
// areas are numbered top to bottom, then left to right.
package com.xiaopo.flying.puzzle;

import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class PuzzleLayout {
    private final List<Area> areas = new ArrayList<>();
    private final List<Line> lines = new ArrayList<>();
    private RectF bounds = new RectF(0, 0, 1, 1);

    /** Cuts the areas; runs each time the bounds are set. */
    public abstract void layout();

    public void setOuterBounds(RectF bounds) {
        this.bounds = new RectF(bounds);
        areas.clear();
        lines.clear();
        areas.add(new Area(new PointF(bounds.left, bounds.top), new PointF(bounds.right, bounds.top),
                new PointF(bounds.right, bounds.bottom), new PointF(bounds.left, bounds.bottom)));
        layout();
    }

    public RectF getOuterBounds() {
        return bounds;
    }

    public int getAreaCount() {
        if (areas.size() <= 1 && lines.isEmpty()) {
            setOuterBounds(bounds);
        }
        return areas.size();
    }

    public Area getArea(int position) {
        return areas.get(position);
    }

    public List<Line> getLines() {
        return lines;
    }

    private static PointF along(PointF a, PointF b, float ratio) {
        return new PointF(a.x + (b.x - a.x) * ratio, a.y + (b.y - a.y) * ratio);
    }

    /**
     * Cuts area position in two with a line whose ends lie at startRatio along its top (left) edge and
     * endRatio along its bottom (right) edge, for a VERTICAL (HORIZONTAL) line.
     */
    protected Area[] cut(int position, Line.Direction direction, float startRatio, float endRatio) {
        Area a = areas.remove(position);
        PointF[] c = a.corners;
        Area[] two;
        if (direction == Line.Direction.VERTICAL) {
            PointF top = along(c[0], c[1], startRatio), bottom = along(c[3], c[2], endRatio);
            two = new Area[]{new Area(c[0], top, bottom, c[3]), new Area(top, c[1], c[2], bottom)};
            lines.add(new Line(top, bottom, direction));
        } else {
            PointF left = along(c[0], c[3], startRatio), right = along(c[1], c[2], endRatio);
            two = new Area[]{new Area(c[0], c[1], right, left), new Area(left, right, c[2], c[3])};
            lines.add(new Line(left, right, direction));
        }
        areas.add(two[0]);
        areas.add(two[1]);
        Collections.sort(areas, (x, y) -> {
            RectF rx = x.getAreaRect(), ry = y.getAreaRect();
            int byTop = Math.round(rx.top) - Math.round(ry.top);
            return byTop != 0 ? byTop : Math.round(rx.left) - Math.round(ry.left);
        });
        return two;
    }

    private List<Area> cutEqual(Area area, int part, Line.Direction direction) {
        List<Area> pieces = new ArrayList<>();
        for (int i = part; i > 1; i--) {
            Area[] two = cut(areas.indexOf(area), direction, 1f / i, 1f / i);
            pieces.add(two[0]);
            area = two[1];
        }
        pieces.add(area);
        return pieces;
    }

    /** Cuts area position into part equal pieces side by side (VERTICAL lines) or stacked (HORIZONTAL). */
    public void cutAreaEqualPart(int position, int part, Line.Direction direction) {
        cutEqual(areas.get(position), part, direction);
    }

    /** Cuts area position into a grid of (hSize + 1) rows and (vSize + 1) columns. */
    public void cutAreaEqualPart(int position, int hSize, int vSize) {
        for (Area row : cutEqual(areas.get(position), hSize + 1, Line.Direction.HORIZONTAL)) {
            cutEqual(row, vSize + 1, Line.Direction.VERTICAL);
        }
    }
}
