/*
 * Inflates or wraps the seasonal item list screen and exposes its root ConstraintLayout plus four
 * child views as final fields: an empty-state text, a KdsMessage error, a progress bar and a
 * RecyclerView. Both inflate overloads end in bind, which finds every child by ID and builds the
 * instance through the private constructor, so a binding only exists once all four views were
 * found.
 */
package com.taltelin.mobile.shoppinglist.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.design.components.KdsMessage;
import com.taltelin.mobile.shoppinglist.impl.R;

public final class FragmentSeasonalItemListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView didYouForgetEmptyMessage;

  @NonNull
  public final KdsMessage didYouForgetError;

  @NonNull
  public final ProgressBar didYouForgetProgressBar;

  @NonNull
  public final RecyclerView seasonalItemList;

  private FragmentSeasonalItemListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView didYouForgetEmptyMessage, @NonNull KdsMessage didYouForgetError,
      @NonNull ProgressBar didYouForgetProgressBar, @NonNull RecyclerView seasonalItemList) {
    this.rootView = rootView;
    this.didYouForgetEmptyMessage = didYouForgetEmptyMessage;
    this.didYouForgetError = didYouForgetError;
    this.didYouForgetProgressBar = didYouForgetProgressBar;
    this.seasonalItemList = seasonalItemList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeasonalItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeasonalItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so inflate returns the layout's own root, which bind needs, and not the
    // parent. With attachToParent true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_seasonal_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeasonalItemListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the ID that failed.
      // Lookups run in field order, and the first missing view is the one reported.
      id = R.id.did_you_forget_empty_message;
      TextView didYouForgetEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (didYouForgetEmptyMessage == null) {
        break missingId;
      }

      id = R.id.did_you_forget_error;
      KdsMessage didYouForgetError = ViewBindings.findChildViewById(rootView, id);
      if (didYouForgetError == null) {
        break missingId;
      }

      id = R.id.did_you_forget_progress_bar;
      ProgressBar didYouForgetProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (didYouForgetProgressBar == null) {
        break missingId;
      }

      id = R.id.seasonalItemList;
      RecyclerView seasonalItemList = ViewBindings.findChildViewById(rootView, id);
      if (seasonalItemList == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with ClassCastException, not with the missing-view error.
      return new FragmentSeasonalItemListBinding((ConstraintLayout) rootView,
          didYouForgetEmptyMessage, didYouForgetError, didYouForgetProgressBar, seasonalItemList);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry form, so a missing error view is reported under its did_you_forget_error
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
