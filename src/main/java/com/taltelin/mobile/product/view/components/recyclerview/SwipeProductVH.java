package com.taltelin.mobile.product.view.components.recyclerview;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

/**
 * A list row that can be swiped aside: while it is swiped, a leave-behind of the given colour and
 * icon shows at the start or end edge under its foreground view.
 */
public interface SwipeProductVH {

    void showStartLeaveBehind(@ColorInt int backgroundColor, @Nullable Drawable icon);

    void showEndLeaveBehind(@ColorInt int backgroundColor, Drawable icon);

    /** Hides the leave-behind. */
    void reset();

    /** The view that moves with the swipe. */
    View getForegroundView();

    boolean isSwipeEnabled();
}
