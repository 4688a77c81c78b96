package com.fenrolor.sfml.helpers;

import android.graphics.RectF;

/**
 * Where something sits in the storefront view.
 */
public abstract class Bounds {
    public abstract RectF getRect();
}
