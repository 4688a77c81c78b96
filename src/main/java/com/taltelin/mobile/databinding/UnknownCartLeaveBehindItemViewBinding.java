/*
 * Binds a layout whose FrameLayout root contains a LinearLayout with an image and an included
 * unknown cart item view. bind finds the LinearLayout and the image, reuses the root as
 * sbgProductBackground, and hands the included view to UnknownCartItemProductViewBinding.bind. A
 * failure inside the nested layout therefore surfaces as that binding's exception.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.R;

public final class UnknownCartLeaveBehindItemViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout productLeaveBehind;

  @NonNull
  public final ImageView productLeaveBehindImage;

  /**
   * Not a separate child: bind casts the root to FrameLayout to fill this, so it is identical to
   * getRoot().
   */
  @NonNull
  public final FrameLayout sbgProductBackground;

  /**
   * Nested binding over the included view found under unknown_cart_item; that layout's title, icon
   * and remove button are reached through it.
   */
  @NonNull
  public final UnknownCartItemProductViewBinding unknownCartItem;

  private UnknownCartLeaveBehindItemViewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout productLeaveBehind, @NonNull ImageView productLeaveBehindImage,
      @NonNull FrameLayout sbgProductBackground,
      @NonNull UnknownCartItemProductViewBinding unknownCartItem) {
    this.rootView = rootView;
    this.productLeaveBehind = productLeaveBehind;
    this.productLeaveBehindImage = productLeaveBehindImage;
    this.sbgProductBackground = sbgProductBackground;
    this.unknownCartItem = unknownCartItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnknownCartLeaveBehindItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnknownCartLeaveBehindItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.unknown_cart_leave_behind_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnknownCartLeaveBehindItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.product_leave_behind;
      LinearLayout productLeaveBehind = ViewBindings.findChildViewById(rootView, id);
      if (productLeaveBehind == null) {
        break missingId;
      }

      id = R.id.product_leave_behind_image;
      ImageView productLeaveBehindImage = ViewBindings.findChildViewById(rootView, id);
      if (productLeaveBehindImage == null) {
        break missingId;
      }

      // The cast comes after the two leave-behind lookups, so a root of another type fails here
      // only when both of those were found.
      FrameLayout sbgProductBackground = (FrameLayout) rootView;

      id = R.id.unknown_cart_item;
      View unknownCartItem = ViewBindings.findChildViewById(rootView, id);
      if (unknownCartItem == null) {
        break missingId;
      }
      // The nested bind runs its own checks on the included view; a title missing inside it throws
      // with the title's id, not with unknown_cart_item.
      UnknownCartItemProductViewBinding binding_unknownCartItem = UnknownCartItemProductViewBinding.bind(unknownCartItem);

      return new UnknownCartLeaveBehindItemViewBinding((FrameLayout) rootView, productLeaveBehind,
          productLeaveBehindImage, sbgProductBackground, binding_unknownCartItem);
    }
    // Example: with product_leave_behind present but product_leave_behind_image absent, id still
    // holds the image id, and the message ends in that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
