/*
 * A FrameLayout that adds a custom "category highlighted" drawable state and makes each child take
 * its drawable state from this container. Child backgrounds and selectors can then react to
 * highlighting without tracking it themselves. setHighlighted flips the flag and rebuilds the
 * state, and onCreateDrawableState appends the highlighted attribute while the flag is set. The
 * category name is only stored and returned.
 */
package com.fenrolor.sfml.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenrolor.sfml.R;

/**
 * A convenience container which is created in order to decouple tracking the category state from child views, and provide
 * a common point for prioritizing styling of aspects.
 */
public class CategoryStateWrapper extends FrameLayout {

	/**
	 * The one-element state set that is merged in while highlighted.
	 */
	private static final int[] highlightedState = new int[]{R.attr.state_category_highlighted};

	private String categoryName;

	private boolean highlighted = false;

	public CategoryStateWrapper(@NonNull Context context) {
		this(context, null);
	}

	/**
	 * The other ViewGroup addView overloads route through this one, so every child is marked to
	 * mirror this container's drawable state, including the highlighted state.
	 */
	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		child.setDuplicateParentStateEnabled(true);
		super.addView(child, index, params);
	}

	public String getCategoryName() {
		return categoryName;
	}

	@Override
	protected int[] onCreateDrawableState(int extraSpace) {
		// Asks for one extra slot so mergeDrawableStates has room to write the highlighted
		// attribute. Without it the merge would run past the end of the array.
		final int[] drawableStates = super.onCreateDrawableState(extraSpace + 1);
		if (highlighted) {
			mergeDrawableStates(drawableStates, highlightedState);
		}
		return drawableStates;
	}

	public void setCategoryName(String name) {
		this.categoryName = name;
	}

	public void setHighlighted(boolean isHighlighted) {
		this.highlighted = isHighlighted;
		// Makes the view call onCreateDrawableState again so the change reaches this view and its
		// state-duplicating children.
		refreshDrawableState();
	}

	public CategoryStateWrapper(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CategoryStateWrapper(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public CategoryStateWrapper(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}
}
