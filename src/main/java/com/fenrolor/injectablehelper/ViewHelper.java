/*
 * Sets a background drawable that the view's theme supplies, and searches a view tree for the
 * first view whose keyed tag equals a given object. Both paths return quietly on null or
 * unresolved input and leave the views unchanged.
 */
package com.fenrolor.injectablehelper;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

public class ViewHelper extends InjectableHelper {

    public void setSelectableItemBackground(View view) {
        setThemeBackground(view, android.R.attr.selectableItemBackground);
    }

    public void setSelectableItemBackgroundBorderless(View view) {
        setThemeBackground(view, android.R.attr.selectableItemBackgroundBorderless);
    }

    /** @param view null-safe view to set a theme background to. */
    private static void setThemeBackground(View view, int attrId) {
        if (view == null) {
            return;
        }
        if (attrId == 0) {
            return;
        }

        Context context = view.getContext();
        TypedValue tv = new TypedValue();
        // If the theme lacks the attribute, the background stays as it was; passing true resolves
        // references, so resourceId names the drawable itself.
        if(!context.getTheme().resolveAttribute(attrId, tv, true)) {
            return;
        }
        view.setBackgroundResource(tv.resourceId);
    }

    @Nullable
    public View findViewWithTag(View view, @Nullable Object tag, int key) {
        if (tag == null) {
            return null;
        }
        if (view == null) {
            return null;
        }
        // The view itself is checked before its children, and equals is called on the searched
        // tag, so a view with no tag under that key does not match.
        if (tag.equals(view.getTag(key))) {
            return view;
        }

        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            // Children are searched depth-first in index order, so the first match found wins.
            for (int childIndx = 0; childIndx < viewGroup.getChildCount(); childIndx++) {
                View vChild = viewGroup.getChildAt(childIndx);
                View result = findViewWithTag(vChild, tag, key);
                if (result != null) {
                    return result;
                }
            }
        }

        return null;
    }
}
