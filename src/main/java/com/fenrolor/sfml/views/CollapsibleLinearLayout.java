/*
 * A vertical layout whose first child is a bold tap target. Tapping it flips the expanded state,
 * which shows or hides every other child and swaps the target's text between the plain and exposed
 * titles. Children added later take the current state, because every ViewGroup addView overload
 * ends in the overridden three-argument one. Collapse type and icon url are only stored here for
 * callers to read.
 */
package com.fenrolor.sfml.views;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * A vertical layout that shows only its trigger title until tapped; a tap opens it, showing its
 * children under the exposed title, and another tap folds it again.
 */
public class CollapsibleLinearLayout extends LinearLayout {
    private final TextView trigger;
    private String triggerTitle;
    private String exposeTriggerTitle;
    @Nullable
    private String collapseType;
    @Nullable
    private String icon;
    @Nullable
    private String iconUrl;
    private boolean expanded = false;

    public CollapsibleLinearLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        trigger = new TextView(context);
        trigger.setTypeface(Typeface.DEFAULT_BOLD);
        // This is 12dp in pixels, e.g. 24 at density 2.
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        trigger.setPadding(padding, padding, padding, padding);
        trigger.setOnClickListener(v -> setExpanded(!expanded));
        // Calls super so the override does not hide the trigger; it is added first, so it stays
        // the top child.
        super.addView(trigger, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTriggerTitle(String title) {
        triggerTitle = title;
        updateTrigger();
    }

    public void setExposeTriggerTitle(String title) {
        exposeTriggerTitle = title;
        updateTrigger();
    }

    public void setCollapseType(@Nullable String type) {
        collapseType = type;
    }

    @Nullable
    public String getCollapseType() {
        return collapseType;
    }

    /** The icon name and the url it is drawn from, shown beside the trigger. */
    public void setIcon(@Nullable String icon, @Nullable String iconUrl) {
        this.icon = icon;
        this.iconUrl = iconUrl;
        trigger.setContentDescription(icon);
    }

    @Nullable
    public String getIconUrl() {
        return iconUrl;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != trigger) {
                // GONE is used, so folded children take no space.
                child.setVisibility(expanded ? VISIBLE : GONE);
            }
        }
        updateTrigger();
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        child.setVisibility(expanded ? VISIBLE : GONE);
        super.addView(child, index, params);
    }

    private void updateTrigger() {
        // The exposed title applies only while the layout is expanded and that title is set;
        // otherwise the plain title shows, which may still be null.
        String title = expanded && exposeTriggerTitle != null ? exposeTriggerTitle : triggerTitle;
        trigger.setText(title);
    }
}
