/*
 * Binds the purchase history carousel layout, whose root view is itself the RecyclerView, so the
 * root and activeOrdersRecyclerView fields hold the same object. inflate builds the view from the
 * layout and hands it to bind, which wraps it.
 */
package com.taltelin.mobile.purchasehistory.carousel.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.purchasehistory.carousel.impl.R;

public final class PurchaseHistoryCarouselFragmentBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView activeOrdersRecyclerView;

  private PurchaseHistoryCarouselFragmentBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView activeOrdersRecyclerView) {
    this.rootView = rootView;
    this.activeOrdersRecyclerView = activeOrdersRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseHistoryCarouselFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseHistoryCarouselFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view below lets the parent supply layout params without
    // attaching twice; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.purchase_history_carousel_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseHistoryCarouselFragmentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a RecyclerView.
    RecyclerView activeOrdersRecyclerView = (RecyclerView) rootView;

    return new PurchaseHistoryCarouselFragmentBinding((RecyclerView) rootView,
        activeOrdersRecyclerView);
  }
}
