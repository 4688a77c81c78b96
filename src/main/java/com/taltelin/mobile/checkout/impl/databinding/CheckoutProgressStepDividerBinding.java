/*
 * Binds R.layout.checkout_progress_step_divider, a ConstraintLayout root with a Guideline and a
 * View named promoHeaderBottomBarBorder. Both inflate overloads funnel into bind, which checks the
 * two ids in order and only then builds the binding. Callers get either a full binding or a
 * NullPointerException naming the missing view.
 */
package com.taltelin.mobile.checkout.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.checkout.impl.R;

public final class CheckoutProgressStepDividerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Guideline is never drawn; other views in the layout can be positioned
   * against it.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final View promoHeaderBottomBarBorder;

  private CheckoutProgressStepDividerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull View promoHeaderBottomBarBorder) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.promoHeaderBottomBarBorder = promoHeaderBottomBarBorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutProgressStepDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutProgressStepDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind sees the ConstraintLayout root; attachment, if asked, follows
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.checkout_progress_step_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutProgressStepDividerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.promo_header_bottom_bar_border;
      // Reached only when the guideline was found; if this lookup fails, id holds
      // R.id.promo_header_bottom_bar_border for the message.
      View promoHeaderBottomBarBorder = ViewBindings.findChildViewById(rootView, id);
      if (promoHeaderBottomBarBorder == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new CheckoutProgressStepDividerBinding((ConstraintLayout) rootView, guideline,
          promoHeaderBottomBarBorder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
