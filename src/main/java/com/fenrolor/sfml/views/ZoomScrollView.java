package com.fenrolor.sfml.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * The storefront's root: a vertical scroll view that also zooms its content with a pinch (from 1x
 * to MAX_ZOOM); zoomed, the content scrolls across too, as far as it is drawn. Registered listeners
 * hear each zoom, each pan with the visible rect of the content, and are asked to re-measure after
 * layout.
 */
public class ZoomScrollView extends ScrollView {
    public static final float MAX_ZOOM = 4f;

    public interface OnZoomListener {
        void onZoomChange(float zoom);

        void onPanChange(boolean isPanEnding, boolean isFromUser, float left, float top, float right, float bottom);

        void forceRemeasure();
    }

    private final List<OnZoomListener> listeners = new ArrayList<>();
    private final ScaleGestureDetector scaleDetector;
    private float zoom = 1f;
    private float lastTouchX;

    public ZoomScrollView(Context context) {
        this(context, null);
    }

    public ZoomScrollView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                setZoom(zoom * detector.getScaleFactor());
                return true;
            }
        });
    }

    public void addOnZoomListener(@Nullable OnZoomListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public float getZoom() {
        return zoom;
    }

    /** Scales the content, kept between 1x and MAX_ZOOM. */
    public void setZoom(float newZoom) {
        float clamped = Math.max(1f, Math.min(MAX_ZOOM, newZoom));
        if (clamped == zoom) {
            return;
        }
        zoom = clamped;
        if (getChildCount() > 0) {
            getChildAt(0).setPivotX(0f);
            getChildAt(0).setPivotY(0f);
            getChildAt(0).setScaleX(zoom);
            getChildAt(0).setScaleY(zoom);
        }
        for (OnZoomListener listener : new ArrayList<>(listeners)) {
            listener.onZoomChange(zoom);
        }
        notifyPan(false, true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        boolean ending = event.getActionMasked() == MotionEvent.ACTION_UP;
        boolean handled = scaleDetector.isInProgress() || super.onTouchEvent(event);
        // ScrollView scrolls up and down only; a finger moved sideways moves the zoomed content along.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !scaleDetector.isInProgress()) {
            super.overScrollBy(Math.round(lastTouchX - event.getX()), 0, getScrollX(), getScrollY(),
                    scrollRange(true), scrollRange(false), 0, 0, true);
        }
        lastTouchX = event.getX();
        if (ending) {
            notifyPan(true, true);
        }
        return handled;
    }

    /** The content is drawn zoom times its laid-out size, so it scrolls that far, across and down. */
    private int scrollRange(boolean across) {
        View content = getChildAt(0);
        if (content == null) {
            return 0;
        }
        return across
                ? Math.max(0, Math.round(content.getWidth() * zoom) - (getWidth() - getPaddingLeft() - getPaddingRight()))
                : Math.max(0, Math.round(content.getHeight() * zoom) - (getHeight() - getPaddingTop() - getPaddingBottom()));
    }

    /** Keeps the position within the zoomed content, not the laid-out one. */
    @Override
    public void scrollTo(int x, int y) {
        super.overScrollBy(x - getScrollX(), y - getScrollY(), getScrollX(), getScrollY(),
                scrollRange(true), scrollRange(false), 0, 0, false);
    }

    /** ScrollView's own scrolling (drag, fling) moves down and up, within the zoomed content. */
    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
                                   int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        return super.overScrollBy(0, deltaY, getScrollX(), scrollY, scrollRange(true), scrollRange(false),
                maxOverScrollX, maxOverScrollY, isTouchEvent);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        notifyPan(false, false);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        for (OnZoomListener listener : new ArrayList<>(listeners)) {
            listener.forceRemeasure();
        }
        notifyPan(true, false);
    }

    /** Tells the listeners which part of the unscaled content is on screen. */
    private void notifyPan(boolean ending, boolean fromUser) {
        float left = getScrollX() / zoom;
        float top = getScrollY() / zoom;
        float right = left + getWidth() / zoom;
        float bottom = top + getHeight() / zoom;
        for (OnZoomListener listener : new ArrayList<>(listeners)) {
            listener.onPanChange(ending, fromUser, left, top, right, bottom);
        }
    }
}
