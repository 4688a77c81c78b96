/*
 * Converts between dp, sp and pixels and reads screen size from the display metrics of the
 * application context held by ContextHelper. Each of those methods returns -1 when no context has
 * been registered. The action bar height and view visibility methods instead work from a context
 * or view passed in by the caller, and the visibility check reuses one Rect field on every call.
 */
package com.fenrolor.injectablehelper;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

public class LayoutHelper extends InjectableHelper {
    /**
     * Refilled by getPercentVisibility on every call instead of allocating a new Rect, so its
     * contents only hold the last view measured.
     */
    private final Rect visibleRect = new Rect();

    /**
     * applyDimension multiplies by the display density and the cast truncates toward zero, so 10.5
     * dp at density 1.5 gives 15.75 and returns 15.
     */
    public int dp2px(float dip) {
        Context context = HelperManager.getService(ContextHelper.class).getContext();
        if(null == context) {
            return -1;
        }
        return  (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, context.getResources().getDisplayMetrics());
    }

    /**
     * Scales by the sp factor in the display metrics, which also follows the user's font size
     * setting, so 14 sp at a scaled density of 3.0 gives 42.
     */
    public int sp2px(int sp) {
        Context context = HelperManager.getService(ContextHelper.class).getContext();
        if(null == context) {
            return -1;
        }
        return  (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    public int px2dp(int px) {
        Context context = HelperManager.getService(ContextHelper.class).getContext();
        if(null == context) {
            return -1;
        }
        final float scale = context.getResources().getDisplayMetrics().density;
        // Integer pixels divided by float density and then truncated, so 100 px at density 3.0
        // gives 33.33 and returns 33.
        return (int) (px / scale);
    }

    public float rawDimen(int id) {
        Context context = HelperManager.getService(ContextHelper.class).getContext();
        if(null == context) {
            return -1;
        }
        // getDimension already returns pixels, so dividing by density turns the value back into
        // dp: a 16dp resource at density 2.0 reads as 32 and returns 16.0.
        float dimen = context.getResources().getDimension(id);
        return (dimen / context.getResources().getDisplayMetrics().density);
    }

    public int screenWidth() {
        Context context = HelperManager.getService(ContextHelper.class).getContext();
        if(null == context) {
            return -1;
        }
        return  context.getResources().getDisplayMetrics().widthPixels;
    }

    public int screenHeight() {
        Context context = HelperManager.getService(ContextHelper.class).getContext();
        if(null == context) {
            return -1;
        }
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public int screenWidthDp() {
        Context context = HelperManager.getService(ContextHelper.class).getContext();
        if(null == context) {
            return -1;
        }
        DisplayMetrics displayMetrics =  context.getResources().getDisplayMetrics();
        // Truncated like px2dp, so 1080 px at density 2.625 gives 411.4 and returns 411.
        return (int) (displayMetrics.widthPixels / displayMetrics.density);
    }

    public int screenHeightDp(){
        Context context = HelperManager.getService(ContextHelper.class).getContext();
        if(null == context) {
            return -1;
        }
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return (int) (displayMetrics.heightPixels / displayMetrics.density);
    }

    public boolean isPortrait() {
        // A square screen counts as portrait, and with no context both sides are -1, so the result
        // is then true.
        return screenHeight() >= screenWidth();
    }

    /**
     * Uses the caller's context because the attribute is resolved from that context's theme;
     * returns 0 when the theme does not define it.
     */
    public int getActionBarSize(Context context) {
        TypedValue tv = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            int actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data ,context.getResources().getDisplayMetrics());
            return actionBarHeight;
        }
        return 0;
    }

    public float getPercentVisibility(View view) {
        final float visibility;
        int viewArea = view.getWidth() * view.getHeight();

        // A view with zero width or height, such as one not yet laid out, returns 0 here and so
        // never divides by zero.
        if(viewArea <= 0) {
            return 0;
        }

        // getGlobalVisibleRect returns false when no part of the view is on screen, which gives 0.
        if(view.getGlobalVisibleRect(visibleRect)) {
            int visibleArea = visibleRect.width() * visibleRect.height();
            // The 100.0f factor makes the division float, so a 200x100 view with 200x50 visible
            // gives 10000 / 20000 * 100 = 50.0.
            visibility = 100.0f * visibleArea / viewArea;
        } else {
            visibility = 0;
        }
        return visibility;
    }
}
