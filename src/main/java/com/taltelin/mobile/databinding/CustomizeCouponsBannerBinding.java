/*
 * Binds the customize coupons banner layout, a ConstraintLayout root that holds one ComposeView.
 * inflate creates the view tree and calls bind. bind looks up the ComposeView by ID and throws
 * naming that ID if the layout lacks it. The ComposeView is exposed as a plain field, and whoever
 * holds the binding sets what it renders.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.R;

public final class CustomizeCouponsBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A View that hosts Compose content; the binding only locates it and sets nothing on it.
   */
  @NonNull
  public final ComposeView customizeCouponsBanner;

  private CustomizeCouponsBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView customizeCouponsBanner) {
    this.rootView = rootView;
    this.customizeCouponsBanner = customizeCouponsBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomizeCouponsBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomizeCouponsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.customize_coupons_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomizeCouponsBannerBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.customize_coupons_banner;
      ComposeView customizeCouponsBanner = ViewBindings.findChildViewById(rootView, id);
      if (customizeCouponsBanner == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a missing banner is reported before a
      // root of the wrong type.
      return new CustomizeCouponsBannerBinding((ConstraintLayout) rootView,
          customizeCouponsBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
