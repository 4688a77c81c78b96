/*
 * Keeps a list of bounds together with one rect that encloses them all, grown on each add.
 */
package com.fenrolor.sfml.helpers;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/**
 * Several bounds, covered by the union of their rects.
 */
public class CoveringSet extends Bounds {
    private final List<Bounds> children = new ArrayList<>();
    private final RectF rect = new RectF();

    public void add(Bounds bounds) {
        if (children.isEmpty()) {
            // The first child's rect is copied and later ones are unioned in: (0,0,10,10) then
            // (5,5,20,8) gives (0,0,20,10). The values are copied, so later changes to a child's
            // rect are not seen.
            rect.set(bounds.getRect());
        } else {
            rect.union(bounds.getRect());
        }
        children.add(bounds);
    }

    public boolean isEmpty() {
        return children.isEmpty();
    }

    public List<Bounds> getChildren() {
        return children;
    }

    @Override
    public RectF getRect() {
        return rect;
    }
}
