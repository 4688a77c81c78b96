/*
 * Binds the second gift card calculator activity layout to its app bar, its FrameLayout container,
 * the root ConstraintLayout exposed as drawerLayout, and an included toolbar wrapped in its own
 * ToolbarCommonLightBinding. inflate creates the view tree and calls bind. bind checks children in
 * the order app bar, container, toolbar, and throws on the first missing ID. The toolbar is
 * reached through the nested binding rather than as a plain view.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.taltelin.mobile.R;
import com.taltelin.mobile.ui.databinding.ToolbarCommonLightBinding;

public final class ActivityGiftCardCalculatorV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout containerGiftCardCalculatorV2;

  @NonNull
  public final ConstraintLayout drawerLayout;

  /**
   * Binding for the included toolbar layout; the toolbar's views are reached through this object,
   * not through direct fields on this class.
   */
  @NonNull
  public final ToolbarCommonLightBinding toolbarLayout;

  private ActivityGiftCardCalculatorV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout containerGiftCardCalculatorV2,
      @NonNull ConstraintLayout drawerLayout, @NonNull ToolbarCommonLightBinding toolbarLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.containerGiftCardCalculatorV2 = containerGiftCardCalculatorV2;
    this.drawerLayout = drawerLayout;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiftCardCalculatorV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftCardCalculatorV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_gift_card_calculator_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiftCardCalculatorV2Binding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.container_gift_card_calculator_v2;
      FrameLayout containerGiftCardCalculatorV2 = ViewBindings.findChildViewById(rootView, id);
      if (containerGiftCardCalculatorV2 == null) {
        break missingId;
      }

      // The root doubles as drawerLayout, so this step has no lookup and cannot break out. A root
      // that is not a ConstraintLayout throws ClassCastException instead.
      ConstraintLayout drawerLayout = (ConstraintLayout) rootView;

      id = R.id.toolbarLayout;
      // Found as a plain View, because the included layout gets its types only through the nested
      // binding created next.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Wraps the found view so the toolbar binding can resolve the view's own children. This step
      // runs only after the toolbar view has been found.
      ToolbarCommonLightBinding binding_toolbarLayout = ToolbarCommonLightBinding.bind(toolbarLayout);

      return new ActivityGiftCardCalculatorV2Binding((ConstraintLayout) rootView, appBarLayout,
          containerGiftCardCalculatorV2, drawerLayout, binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
