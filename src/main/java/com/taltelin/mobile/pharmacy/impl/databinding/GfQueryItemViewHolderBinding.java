/*
 * Holds the FrameLayout root of the gf_query_item_view_holder layout and its only required child,
 * the rx_input view typed as KdsGenericInput. Both inflate overloads end in bind, which finds
 * rx_input among the root's descendants and throws an exception naming that id if it is absent.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.design.components.input.KdsGenericInput;
import com.taltelin.mobile.pharmacy.impl.R;

public final class GfQueryItemViewHolderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * GfSubmitItemViewHolderBinding uses the same rx_input id with a different type. If a layout
   * puts another view type under this id, the assignment in bind fails with ClassCastException
   * rather than returning null.
   */
  @NonNull
  public final KdsGenericInput rxInput;

  private GfQueryItemViewHolderBinding(@NonNull FrameLayout rootView,
      @NonNull KdsGenericInput rxInput) {
    this.rootView = rootView;
    this.rxInput = rxInput;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GfQueryItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GfQueryItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.gf_query_item_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GfQueryItemViewHolderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rx_input;
      KdsGenericInput rxInput = ViewBindings.findChildViewById(rootView, id);
      if (rxInput == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new GfQueryItemViewHolderBinding((FrameLayout) rootView, rxInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
