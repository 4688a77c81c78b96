/*
 * Binds a NestedScrollView layout holding a TextView, a ProgressBar, a RecyclerView and a
 * KdsMessage view, each exposed as a final non-null field. inflate creates the layout and passes
 * its root to bind. bind resolves the four children in order and either builds the object or
 * throws a NullPointerException carrying the resource name of the first missing id.
 */
package com.taltelin.mobile.checkout.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.design.components.KdsMessage;
import com.taltelin.mobile.checkout.impl.R;

public final class FragmentItemFalloutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView instacartFalloutError;

  @NonNull
  public final ProgressBar instacartFalloutProgress;

  @NonNull
  public final RecyclerView instacartFalloutRecycler;

  @NonNull
  public final KdsMessage itemFalloutAlertMessage;

  private FragmentItemFalloutBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView instacartFalloutError, @NonNull ProgressBar instacartFalloutProgress,
      @NonNull RecyclerView instacartFalloutRecycler,
      @NonNull KdsMessage itemFalloutAlertMessage) {
    this.rootView = rootView;
    this.instacartFalloutError = instacartFalloutError;
    this.instacartFalloutProgress = instacartFalloutProgress;
    this.instacartFalloutRecycler = instacartFalloutRecycler;
    this.itemFalloutAlertMessage = itemFalloutAlertMessage;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemFalloutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemFalloutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params here. The manual addView below requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_item_fallout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemFalloutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup first stores its id, so the value left in id at a break identifies the failing
    // view. For example, if the progress bar is found but instacart_fallout_recycler is absent, id
    // ends as R.id.instacart_fallout_recycler.
    missingId: {
      id = R.id.instacart_fallout_error;
      TextView instacartFalloutError = ViewBindings.findChildViewById(rootView, id);
      if (instacartFalloutError == null) {
        break missingId;
      }

      id = R.id.instacart_fallout_progress;
      ProgressBar instacartFalloutProgress = ViewBindings.findChildViewById(rootView, id);
      if (instacartFalloutProgress == null) {
        break missingId;
      }

      id = R.id.instacart_fallout_recycler;
      RecyclerView instacartFalloutRecycler = ViewBindings.findChildViewById(rootView, id);
      if (instacartFalloutRecycler == null) {
        break missingId;
      }

      id = R.id.item_fallout_alert_message;
      KdsMessage itemFalloutAlertMessage = ViewBindings.findChildViewById(rootView, id);
      if (itemFalloutAlertMessage == null) {
        break missingId;
      }

      // The cast assumes a NestedScrollView root; any other type throws ClassCastException here,
      // after all four children were found.
      return new FragmentItemFalloutBinding((NestedScrollView) rootView, instacartFalloutError,
          instacartFalloutProgress, instacartFalloutRecycler, itemFalloutAlertMessage);
    }
    // The message carries the resource name instead of the raw int, so a missing view can be
    // identified without looking up generated constants.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
