/*
 * Binds the search input layout, with a scan icon, an inner container, a SearchView and a title,
 * to typed fields. Callers use the inflate overloads or call bind on an inflated view. bind checks
 * each child id in order and reports the first missing one by resource name. searchInputRootView
 * is the root itself, not a looked-up child.
 */
package com.taltelin.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.R;

public final class KdsSearchInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivScan;

  /**
   * This inner ConstraintLayout is found by id under the root, so it is a different view from
   * searchInputRootView and from getRoot.
   */
  @NonNull
  public final ConstraintLayout searchCl;

  /**
   * This is the AppCompat SearchView, so an android.widget.SearchView with this id would fail the
   * typed assignment in bind.
   */
  @NonNull
  public final SearchView searchField;

  @NonNull
  public final ConstraintLayout searchInputRootView;

  @NonNull
  public final TextView titleTextSearch;

  private KdsSearchInputBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivScan,
      @NonNull ConstraintLayout searchCl, @NonNull SearchView searchField,
      @NonNull ConstraintLayout searchInputRootView, @NonNull TextView titleTextSearch) {
    this.rootView = rootView;
    this.ivScan = ivScan;
    this.searchCl = searchCl;
    this.searchField = searchField;
    this.searchInputRootView = searchInputRootView;
    this.titleTextSearch = titleTextSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KdsSearchInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KdsSearchInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the parent supplies layout params only, and attachToParent set to true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.kds_search_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KdsSearchInputBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.iv_scan;
      ImageView ivScan = rootView.findViewById(id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.search_cl;
      ConstraintLayout searchCl = rootView.findViewById(id);
      if (searchCl == null) {
        break missingId;
      }

      id = R.id.search_field;
      SearchView searchField = rootView.findViewById(id);
      if (searchField == null) {
        break missingId;
      }

      // This cast takes no id and can throw ClassCastException before title_text_search is
      // checked. searchInputRootView and getRoot therefore share one object.
      ConstraintLayout searchInputRootView = (ConstraintLayout) rootView;

      id = R.id.title_text_search;
      TextView titleTextSearch = rootView.findViewById(id);
      if (titleTextSearch == null) {
        break missingId;
      }

      return new KdsSearchInputBinding((ConstraintLayout) rootView, ivScan, searchCl, searchField,
          searchInputRootView, titleTextSearch);
    }
    // id holds the last value assigned before the break, which is always the id of the lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
