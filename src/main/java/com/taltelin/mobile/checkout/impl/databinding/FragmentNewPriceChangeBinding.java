/*
 * Binds a ConstraintLayout layout that holds a ProgressBar and a RecyclerView, exposing both as
 * final fields. inflate creates the view tree and passes its root to bind. bind checks both ids in
 * order and throws a NullPointerException naming the first one it cannot find.
 */
package com.taltelin.mobile.checkout.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.checkout.impl.R;

public final class FragmentNewPriceChangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar priceChangeProgressBar;

  @NonNull
  public final RecyclerView priceChangeRecycler;

  private FragmentNewPriceChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar priceChangeProgressBar, @NonNull RecyclerView priceChangeRecycler) {
    this.rootView = rootView;
    this.priceChangeProgressBar = priceChangeProgressBar;
    this.priceChangeRecycler = priceChangeRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewPriceChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewPriceChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation. When attachToParent is true the view
    // is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_new_price_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewPriceChangeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // With both children absent, the break happens at the first check, so the message names
    // price_change_progress_bar and the recycler is never looked up.
    missingId: {
      id = R.id.price_change_progress_bar;
      ProgressBar priceChangeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (priceChangeProgressBar == null) {
        break missingId;
      }

      id = R.id.price_change_recycler;
      RecyclerView priceChangeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (priceChangeRecycler == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other type throws ClassCastException here.
      return new FragmentNewPriceChangeBinding((ConstraintLayout) rootView, priceChangeProgressBar,
          priceChangeRecycler);
    }
    // Turns the id left by the break into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
