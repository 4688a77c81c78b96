/*
 * Holds typed references to the views of the checkout activity layout, so callers avoid repeated
 * lookups. inflate builds the view tree from R.layout.activity_checkout and passes the root to
 * bind. bind looks up each required child by id in a fixed order, stops at the first one it cannot
 * find, and throws with that id's resource name. The toolbar child is wrapped in its own
 * ToolbarCheckoutBinding, so the toolbar's views are checked as part of this bind. A binding is
 * returned only when every listed view is present.
 */
package com.taltelin.mobile.checkout.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.taltelin.design.components.KdsPrice;
import com.taltelin.mobile.checkout.impl.R;
import com.taltelin.mobile.ui.navigation.bottom.BottomBar;

public final class ActivityCheckoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final BottomBar checkoutBottomBar;

  @NonNull
  public final Button checkoutButton;

  @NonNull
  public final TextView checkoutEstimatedSubtotalDescription;

  @NonNull
  public final ImageView checkoutEstimatedTotalErrorLogo;

  @NonNull
  public final ProgressBar checkoutEstimatedTotalLoading;

  @NonNull
  public final KdsPrice checkoutEstimates;

  @NonNull
  public final RecyclerView checkoutProgressRecyclerView;

  @NonNull
  public final ConstraintLayout checkoutToolbarContainer;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final Guideline fiftyPercentGuideline;

  @NonNull
  public final LinearLayoutCompat stepContainer;

  /**
   * A nested binding rather than a view. Its root is the view found under R.id.toolbar_checkout,
   * and its fields give access to the toolbar's own children.
   */
  @NonNull
  public final ToolbarCheckoutBinding toolbarCheckout;

  @NonNull
  public final View topBarBorder;

  /**
   * The constructor is private, so instances only come from bind, which has already checked every
   * argument for null.
   */
  private ActivityCheckoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull BottomBar checkoutBottomBar,
      @NonNull Button checkoutButton, @NonNull TextView checkoutEstimatedSubtotalDescription,
      @NonNull ImageView checkoutEstimatedTotalErrorLogo,
      @NonNull ProgressBar checkoutEstimatedTotalLoading, @NonNull KdsPrice checkoutEstimates,
      @NonNull RecyclerView checkoutProgressRecyclerView,
      @NonNull ConstraintLayout checkoutToolbarContainer, @NonNull FrameLayout contentContainer,
      @NonNull Guideline fiftyPercentGuideline, @NonNull LinearLayoutCompat stepContainer,
      @NonNull ToolbarCheckoutBinding toolbarCheckout, @NonNull View topBarBorder) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.checkoutBottomBar = checkoutBottomBar;
    this.checkoutButton = checkoutButton;
    this.checkoutEstimatedSubtotalDescription = checkoutEstimatedSubtotalDescription;
    this.checkoutEstimatedTotalErrorLogo = checkoutEstimatedTotalErrorLogo;
    this.checkoutEstimatedTotalLoading = checkoutEstimatedTotalLoading;
    this.checkoutEstimates = checkoutEstimates;
    this.checkoutProgressRecyclerView = checkoutProgressRecyclerView;
    this.checkoutToolbarContainer = checkoutToolbarContainer;
    this.contentContainer = contentContainer;
    this.fiftyPercentGuideline = fiftyPercentGuideline;
    this.stepContainer = stepContainer;
    this.toolbarCheckout = toolbarCheckout;
    this.topBarBorder = topBarBorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout attributes on the root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters generated from it, but attachToRoot
    // is false. Attaching happens only through the explicit addView below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckoutBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id of
    // the view that was not found.
    int id;
    missingId: {
      // Each lookup assigns id first and then breaks on null. The order of these checks decides
      // which missing view is reported when several are absent.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.checkout_bottom_bar;
      BottomBar checkoutBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (checkoutBottomBar == null) {
        break missingId;
      }

      id = R.id.checkout_button;
      Button checkoutButton = ViewBindings.findChildViewById(rootView, id);
      if (checkoutButton == null) {
        break missingId;
      }

      id = R.id.checkout_estimated_subtotal_description;
      TextView checkoutEstimatedSubtotalDescription = ViewBindings.findChildViewById(rootView, id);
      if (checkoutEstimatedSubtotalDescription == null) {
        break missingId;
      }

      id = R.id.checkout_estimated_total_error_logo;
      ImageView checkoutEstimatedTotalErrorLogo = ViewBindings.findChildViewById(rootView, id);
      if (checkoutEstimatedTotalErrorLogo == null) {
        break missingId;
      }

      id = R.id.checkout_estimated_total_loading;
      ProgressBar checkoutEstimatedTotalLoading = ViewBindings.findChildViewById(rootView, id);
      if (checkoutEstimatedTotalLoading == null) {
        break missingId;
      }

      id = R.id.checkout_estimates;
      KdsPrice checkoutEstimates = ViewBindings.findChildViewById(rootView, id);
      if (checkoutEstimates == null) {
        break missingId;
      }

      id = R.id.checkout_progress_recycler_view;
      RecyclerView checkoutProgressRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (checkoutProgressRecyclerView == null) {
        break missingId;
      }

      id = R.id.checkout_toolbar_container;
      ConstraintLayout checkoutToolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkoutToolbarContainer == null) {
        break missingId;
      }

      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.fifty_percent_guideline;
      Guideline fiftyPercentGuideline = ViewBindings.findChildViewById(rootView, id);
      if (fiftyPercentGuideline == null) {
        break missingId;
      }

      id = R.id.step_container;
      LinearLayoutCompat stepContainer = ViewBindings.findChildViewById(rootView, id);
      if (stepContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_checkout;
      View toolbarCheckout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCheckout == null) {
        break missingId;
      }
      // The toolbar's own bind runs here and throws on any of its missing children before
      // top_bar_border is checked.
      ToolbarCheckoutBinding binding_toolbarCheckout = ToolbarCheckoutBinding.bind(toolbarCheckout);

      id = R.id.top_bar_border;
      View topBarBorder = ViewBindings.findChildViewById(rootView, id);
      if (topBarBorder == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, for example when
      // bind is given a view from a different layout.
      return new ActivityCheckoutBinding((ConstraintLayout) rootView, appBarLayout,
          checkoutBottomBar, checkoutButton, checkoutEstimatedSubtotalDescription,
          checkoutEstimatedTotalErrorLogo, checkoutEstimatedTotalLoading, checkoutEstimates,
          checkoutProgressRecyclerView, checkoutToolbarContainer, contentContainer,
          fiftyPercentGuideline, stepContainer, binding_toolbarCheckout, topBarBorder);
    }
    // Worked case: if app_bar_layout and checkout_bottom_bar are found but checkout_button is not,
    // id holds R.id.checkout_button. getResourceName turns it into its package:type/name form, and
    // the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
