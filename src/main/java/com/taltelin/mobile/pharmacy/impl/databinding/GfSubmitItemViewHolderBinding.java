/*
 * Holds the FrameLayout root of the gf_submit_item_view_holder layout and its only required child,
 * the rx_input view typed as KdsGenericMultiValidationInput. Both inflate overloads end in bind,
 * which looks that id up among the root's descendants and either builds the instance or throws an
 * exception naming rx_input.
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

import com.taltelin.design.components.input.KdsGenericMultiValidationInput;
import com.taltelin.mobile.pharmacy.impl.R;

public final class GfSubmitItemViewHolderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Shares the rx_input id with GfQueryItemViewHolderBinding but is typed
   * KdsGenericMultiValidationInput. A view of another type under this id makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final KdsGenericMultiValidationInput rxInput;

  private GfSubmitItemViewHolderBinding(@NonNull FrameLayout rootView,
      @NonNull KdsGenericMultiValidationInput rxInput) {
    this.rootView = rootView;
    this.rxInput = rxInput;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GfSubmitItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GfSubmitItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the layout root as the returned view. Passing true for
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.gf_submit_item_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GfSubmitItemViewHolderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rx_input;
      KdsGenericMultiValidationInput rxInput = ViewBindings.findChildViewById(rootView, id);
      if (rxInput == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout, or it throws ClassCastException.
      return new GfSubmitItemViewHolderBinding((FrameLayout) rootView, rxInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
