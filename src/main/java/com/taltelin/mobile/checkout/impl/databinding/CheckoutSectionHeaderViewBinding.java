/*
 * Wraps an inflated section-header layout, a LinearLayout root holding one TextView, and gives
 * callers typed references to both. Both inflate overloads end in bind, which looks up the
 * TextView by id and throws at once if it is absent.
 */
package com.taltelin.mobile.checkout.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.checkout.impl.R;

public final class CheckoutSectionHeaderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView checkoutSectionHeader;

  /**
   * Private, so every instance comes from bind, which has already checked that each reference is
   * non-null.
   */
  private CheckoutSectionHeaderViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView checkoutSectionHeader) {
    this.rootView = rootView;
    this.checkoutSectionHeader = checkoutSectionHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutSectionHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutSectionHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false delays attaching,
    // so bind always runs on the view before it is added.
    View root = inflater.inflate(R.layout.checkout_section_header_view, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutSectionHeaderViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      id = R.id.checkout_section_header;
      TextView checkoutSectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (checkoutSectionHeader == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new CheckoutSectionHeaderViewBinding((LinearLayout) rootView, checkoutSectionHeader);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }
}
