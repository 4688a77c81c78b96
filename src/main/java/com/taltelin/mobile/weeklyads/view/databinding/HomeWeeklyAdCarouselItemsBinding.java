/*
 * View binding for one home carousel item: inflate builds home_weekly_ad_carousel_items, and bind
 * finds its four required children by id, throwing on the first one missing. Unlike the fragment
 * card, the LinearLayout root has no field beyond getRoot.
 */
package com.taltelin.mobile.weeklyads.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.taltelin.design.components.KdsStepper;
import com.taltelin.mobile.weeklyads.view.R;

/** Binding of R.layout.home_weekly_ad_carousel_items: one weekly-ad item of the home carousel. */
public final class HomeWeeklyAdCarouselItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView carouselItemDescriptionText;

  @NonNull
  public final TextView carouselItemHeaderText;

  @NonNull
  public final ImageView carouselItemImage;

  /**
   * The item's call to action is a list stepper, not a plain button.
   */
  @NonNull
  public final KdsStepper weeklyAdCta;

  /**
   * The constructor is reached only from bind, once each child is found.
   */
  private HomeWeeklyAdCarouselItemsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView carouselItemDescriptionText, @NonNull TextView carouselItemHeaderText,
      @NonNull ImageView carouselItemImage, @NonNull KdsStepper weeklyAdCta) {
    this.rootView = rootView;
    this.carouselItemDescriptionText = carouselItemDescriptionText;
    this.carouselItemHeaderText = carouselItemHeaderText;
    this.carouselItemImage = carouselItemImage;
    this.weeklyAdCta = weeklyAdCta;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeWeeklyAdCarouselItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the item layout, not the parent; the view is added
    // by hand only when asked.
    View root = inflater.inflate(R.layout.home_weekly_ad_carousel_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeWeeklyAdCarouselItemsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run description, header, image, then stepper; id always holds the view being
    // searched, so the message names the first one absent.
    missingId: {
      id = R.id.carousel_item_description_text;
      TextView carouselItemDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (carouselItemDescriptionText == null) {
        break missingId;
      }
      id = R.id.carousel_item_header_text;
      TextView carouselItemHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (carouselItemHeaderText == null) {
        break missingId;
      }
      id = R.id.carousel_item_image;
      ImageView carouselItemImage = ViewBindings.findChildViewById(rootView, id);
      if (carouselItemImage == null) {
        break missingId;
      }
      id = R.id.weekly_ad_cta;
      KdsStepper weeklyAdCta = ViewBindings.findChildViewById(rootView, id);
      if (weeklyAdCta == null) {
        break missingId;
      }
      // The root is cast only after all four children are found, so a root that is not a
      // LinearLayout fails here with ClassCastException.
      return new HomeWeeklyAdCarouselItemsBinding((LinearLayout) rootView,
          carouselItemDescriptionText, carouselItemHeaderText, carouselItemImage, weeklyAdCta);
    }
    // This resolves the numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
