/*
 * Wraps an inflated filter bar layout in typed references, so callers reach its result count text,
 * sort and filter icon, arrow and label without doing their own lookups. Both inflate overloads
 * load the layout and pass the root to bind. bind looks up the four children by id and builds the
 * object only when all of them are found; otherwise it throws, naming the first missing id. The
 * root also serves as filterBarContainer, so that field and rootView point at the same
 * ConstraintLayout.
 */
package com.taltelin.mobile.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.cart.R;

/**
 * The constructor is private, so the only way to get an instance is through bind, and every field
 * has already passed its null check there.
 */
public final class FilterBarLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout filterBarContainer;

  @NonNull
  public final TextView numberOfResultsTextView;

  @NonNull
  public final ImageView sortAndFilterArrow;

  @NonNull
  public final ImageView sortAndFilterIcon;

  @NonNull
  public final TextView sortAndFilterTextView;

  private FilterBarLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout filterBarContainer, @NonNull TextView numberOfResultsTextView,
      @NonNull ImageView sortAndFilterArrow, @NonNull ImageView sortAndFilterIcon,
      @NonNull TextView sortAndFilterTextView) {
    this.rootView = rootView;
    this.filterBarContainer = filterBarContainer;
    this.numberOfResultsTextView = numberOfResultsTextView;
    this.sortAndFilterArrow = sortAndFilterArrow;
    this.sortAndFilterIcon = sortAndFilterIcon;
    this.sortAndFilterTextView = sortAndFilterTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so parent only supplies layout parameters. Attaching is
   * done afterwards with addView, which means parent must be non-null whenever attachToParent is
   * true.
   */
  @NonNull
  public static FilterBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterBarLayoutBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup fails and the block is left, the message
    // below names exactly that view. Lookups run in a fixed order, so only the first missing child
    // is reported.
    int id;
    missingId: {
      // The container is the root itself, cast directly. A root that is not a ConstraintLayout
      // fails here with a ClassCastException before any child lookup runs.
      ConstraintLayout filterBarContainer = (ConstraintLayout) rootView;

      id = R.id.number_of_results_text_view;
      TextView numberOfResultsTextView = ViewBindings.findChildViewById(rootView, id);
      if (numberOfResultsTextView == null) {
        break missingId;
      }

      id = R.id.sort_and_filter_arrow;
      ImageView sortAndFilterArrow = ViewBindings.findChildViewById(rootView, id);
      if (sortAndFilterArrow == null) {
        break missingId;
      }

      id = R.id.sort_and_filter_icon;
      ImageView sortAndFilterIcon = ViewBindings.findChildViewById(rootView, id);
      if (sortAndFilterIcon == null) {
        break missingId;
      }

      id = R.id.sort_and_filter_text_view;
      TextView sortAndFilterTextView = ViewBindings.findChildViewById(rootView, id);
      if (sortAndFilterTextView == null) {
        break missingId;
      }

      return new FilterBarLayoutBinding((ConstraintLayout) rootView, filterBarContainer,
          numberOfResultsTextView, sortAndFilterArrow, sortAndFilterIcon, sortAndFilterTextView);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
