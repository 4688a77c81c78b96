/*
 * Binds saving_zone_view, a FrameLayout root holding a coupon_clip checkbox, an error message, an
 * icon, a progress bar, an inner LinearLayout, a tag and a details label. Both inflate overloads
 * delegate to bind, which looks up the seven children in a fixed order and throws on the first id
 * it cannot find. The binding keeps no state beyond these final references and has no methods that
 * change the views, so switching between loading, error and content is up to callers.
 */
package com.taltelin.mobile.product.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.design.components.KdsMessage;
import com.taltelin.mobile.product.view.R;

public final class SavingZoneViewBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the received root to it; any other root type fails
   * with ClassCastException at the constructor call.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox couponClip;

  @NonNull
  public final KdsMessage error;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final LinearLayout savingView;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView viewDetails;

  private SavingZoneViewBinding(@NonNull FrameLayout rootView, @NonNull CheckBox couponClip,
      @NonNull KdsMessage error, @NonNull ImageView icon, @NonNull ProgressBar loadingIndicator,
      @NonNull LinearLayout savingView, @NonNull TextView tag, @NonNull TextView viewDetails) {
    this.rootView = rootView;
    this.couponClip = couponClip;
    this.error = error;
    this.icon = icon;
    this.loadingIndicator = loadingIndicator;
    this.savingView = savingView;
    this.tag = tag;
    this.viewDetails = viewDetails;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SavingZoneViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SavingZoneViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for LayoutParams but not attached; addView below runs only when
    // attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.saving_zone_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavingZoneViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.coupon_clip;
      CheckBox couponClip = ViewBindings.findChildViewById(rootView, id);
      if (couponClip == null) {
        break missingId;
      }

      id = R.id.error;
      KdsMessage error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      // R.id.icon and R.id.tag are the same ids looked up in SaleItemTagLayoutCarouselBinding;
      // each lookup starts from this rootView, so only views in this hierarchy can match.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.saving_view;
      LinearLayout savingView = ViewBindings.findChildViewById(rootView, id);
      if (savingView == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.view_details;
      TextView viewDetails = ViewBindings.findChildViewById(rootView, id);
      if (viewDetails == null) {
        break missingId;
      }

      return new SavingZoneViewBinding((FrameLayout) rootView, couponClip, error, icon,
          loadingIndicator, savingView, tag, viewDetails);
    }
    // id names the first lookup that failed; for example, a hierarchy lacking only view_details
    // passes six checks and the message names view_details.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
