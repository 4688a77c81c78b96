/*
 * Pairs an item's attributes with the rect it occupies; the rect is kept as given, not copied, so
 * a caller's later changes to it show through getRect.
 */
package com.fenrolor.sfml.helpers;

import android.graphics.RectF;

import com.fenrolor.sfml.ItemAttributes;

/**
 * Where one item sits.
 */
public class ItemBounds extends Bounds {
    private final RectF rect;
    private final ItemAttributes itemAttributes;

    public ItemBounds(RectF rect, ItemAttributes itemAttributes) {
        this.rect = rect;
        this.itemAttributes = itemAttributes;
    }

    @Override
    public RectF getRect() {
        return rect;
    }

    public ItemAttributes getItemAttributes() {
        return itemAttributes;
    }
}
