/*
 * Binds the cart coupons activity layout, whose root is a LinearLayout, to its app bar, its
 * fragment host container and its toolbar. inflate builds the view tree from the layout resource
 * and passes it to bind. bind finds each child by ID in the order app bar, host fragment, toolbar,
 * and throws on the first one that is absent. A caller therefore gets either all three views or an
 * exception.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.taltelin.mobile.R;

public final class ActivityCartCouponsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FragmentContainerView cartCouponsHostFragment;

  @NonNull
  public final Toolbar cartCouponsToolbar;

  private ActivityCartCouponsBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FragmentContainerView cartCouponsHostFragment,
      @NonNull Toolbar cartCouponsToolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.cartCouponsHostFragment = cartCouponsHostFragment;
    this.cartCouponsToolbar = cartCouponsToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCartCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCartCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cart_coupons, parent, false);
    if (attachToParent) {
      // Attaching is done here rather than by the inflater; a null parent with attachToParent true
      // fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCartCouponsBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cart_coupons_host_fragment;
      FragmentContainerView cartCouponsHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (cartCouponsHostFragment == null) {
        break missingId;
      }

      id = R.id.cart_coupons_toolbar;
      Toolbar cartCouponsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (cartCouponsToolbar == null) {
        break missingId;
      }

      return new ActivityCartCouponsBinding((LinearLayout) rootView, appBarLayout,
          cartCouponsHostFragment, cartCouponsToolbar);
    }
    // getResourceName turns the numeric id into its resource name for the message. For example, if
    // only the toolbar is missing, the message names cart_coupons_toolbar, because that lookup is
    // the one that broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
