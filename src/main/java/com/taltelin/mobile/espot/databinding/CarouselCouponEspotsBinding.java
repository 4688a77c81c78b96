/*
 * Binds the carousel_coupon_espots layout, whose root is a CardView holding an ImageView with id
 * espot_carousel_image. Both inflate forms build the view tree and end in bind, which finds the
 * image and wraps it together with the root. The root appears twice, as rootView behind getRoot
 * and as the public espotContainer, because both fields hold the same view.
 */
package com.taltelin.mobile.espot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.espot.R;

public final class CarouselCouponEspotsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView espotCarouselImage;

  @NonNull
  public final CardView espotContainer;

  private CarouselCouponEspotsBinding(@NonNull CardView rootView,
      @NonNull ImageView espotCarouselImage, @NonNull CardView espotContainer) {
    this.rootView = rootView;
    this.espotCarouselImage = espotCarouselImage;
    this.espotContainer = espotContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CarouselCouponEspotsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarouselCouponEspotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then adds the view by hand, so bind receives the layout's own root
    // rather than the parent. Passing true for attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.carousel_coupon_espots, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarouselCouponEspotsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump to the shared error path, with id still holding
    // the id that was not found.
    missingId: {
      id = R.id.espot_carousel_image;
      ImageView espotCarouselImage = ViewBindings.findChildViewById(rootView, id);
      if (espotCarouselImage == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CardView; any other root type throws
      // ClassCastException.
      CardView espotContainer = (CardView) rootView;

      return new CarouselCouponEspotsBinding((CardView) rootView, espotCarouselImage,
          espotContainer);
    }
    // Turns the numeric id into its resource name so that the exception names the missing view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
