/*
 * Binds R.layout.checkout_price_change_product_view, a CardView root holding a Barrier, an
 * up-arrow ImageView, a down-arrow ImageView and a TextView named priceDeltaText. Inflation and
 * binding follow one path: inflate builds the view tree, bind resolves the four ids in order, and
 * the private constructor stores them once all are found. Both arrow images are always bound, so
 * any choice between them is left to callers.
 */
package com.taltelin.mobile.checkout.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.checkout.impl.R;

public final class CheckoutPriceChangeProductViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A Barrier takes its position from the outer edge of the views it references; which views it
   * references is set in the layout.
   */
  @NonNull
  public final Barrier arrowBarrier;

  @NonNull
  public final ImageView priceChangeDownArrowImage;

  @NonNull
  public final ImageView priceChangeUpArrowImage;

  @NonNull
  public final TextView priceDeltaText;

  private CheckoutPriceChangeProductViewBinding(@NonNull CardView rootView,
      @NonNull Barrier arrowBarrier, @NonNull ImageView priceChangeDownArrowImage,
      @NonNull ImageView priceChangeUpArrowImage, @NonNull TextView priceDeltaText) {
    this.rootView = rootView;
    this.arrowBarrier = arrowBarrier;
    this.priceChangeDownArrowImage = priceChangeDownArrowImage;
    this.priceChangeUpArrowImage = priceChangeUpArrowImage;
    this.priceDeltaText = priceDeltaText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutPriceChangeProductViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutPriceChangeProductViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No attachment during inflation, so bind receives this layout's CardView root rather than the
    // parent.
    View root = inflater.inflate(R.layout.checkout_price_change_product_view, parent, false);
    // Requires a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutPriceChangeProductViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.arrow_barrier;
      // The first null lookup ends the block. Example: with arrow_barrier found and
      // price_change_down_arrow_image absent, id stays R.id.price_change_down_arrow_image, and the
      // up arrow and the delta text are never looked up.
      Barrier arrowBarrier = ViewBindings.findChildViewById(rootView, id);
      if (arrowBarrier == null) {
        break missingId;
      }

      id = R.id.price_change_down_arrow_image;
      ImageView priceChangeDownArrowImage = ViewBindings.findChildViewById(rootView, id);
      if (priceChangeDownArrowImage == null) {
        break missingId;
      }

      id = R.id.price_change_up_arrow_image;
      ImageView priceChangeUpArrowImage = ViewBindings.findChildViewById(rootView, id);
      if (priceChangeUpArrowImage == null) {
        break missingId;
      }

      id = R.id.price_delta_text;
      TextView priceDeltaText = ViewBindings.findChildViewById(rootView, id);
      if (priceDeltaText == null) {
        break missingId;
      }

      // Succeeds only if the root is a CardView; otherwise the cast throws ClassCastException.
      return new CheckoutPriceChangeProductViewBinding((CardView) rootView, arrowBarrier,
          priceChangeDownArrowImage, priceChangeUpArrowImage, priceDeltaText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
