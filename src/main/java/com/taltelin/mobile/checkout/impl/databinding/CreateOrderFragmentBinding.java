/*
 * Binds the order-creation screen: a ConstraintLayout root, a FrameLayout for a loading animation,
 * and an included layout wrapped in its own PlacingOrderLoadingViewBinding. inflate creates the
 * view tree, and bind resolves each child by id in a fixed order, throwing on the first one that
 * is missing.
 */
package com.taltelin.mobile.checkout.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.checkout.impl.R;

public final class CreateOrderFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout loadingAnimationView;

  /**
   * The same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final ConstraintLayout mainContainer;

  /**
   * A nested binding over an included layout, so that layout's children are reached through this
   * object rather than as direct fields.
   */
  @NonNull
  public final PlacingOrderLoadingViewBinding placeOrderLoadingView;

  private CreateOrderFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout loadingAnimationView, @NonNull ConstraintLayout mainContainer,
      @NonNull PlacingOrderLoadingViewBinding placeOrderLoadingView) {
    this.rootView = rootView;
    this.loadingAnimationView = loadingAnimationView;
    this.mainContainer = mainContainer;
    this.placeOrderLoadingView = placeOrderLoadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateOrderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so layout params still come from parent; attaching is done
    // separately below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.create_order_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateOrderFragmentBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      id = R.id.loading_animation_view;
      FrameLayout loadingAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimationView == null) {
        break missingId;
      }

      // The container is the root itself, so no id lookup is made and no missing-view check
      // applies to it.
      ConstraintLayout mainContainer = (ConstraintLayout) rootView;

      id = R.id.place_order_loading_view;
      View placeOrderLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (placeOrderLoadingView == null) {
        break missingId;
      }
      // The included layout's root is handed to the nested type's bind, and only the resulting
      // binding is stored.
      PlacingOrderLoadingViewBinding binding_placeOrderLoadingView = PlacingOrderLoadingViewBinding.bind(placeOrderLoadingView);

      return new CreateOrderFragmentBinding((ConstraintLayout) rootView, loadingAnimationView,
          mainContainer, binding_placeOrderLoadingView);
    }
    // Reached only through a break; getResourceName turns the failed id into its full
    // package:type/name form for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }
}
