/*
 * View binding for the weekly-ad carousel item card: inflate builds the layout and hands it to
 * bind, which looks up each required child by id and throws on the first one absent. The root must
 * be a LinearLayout, and it is exposed twice, as getRoot and as weeklyCarouselViewContainer.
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

/** Binding of R.layout.fragment_weekly_ads_carousel_item: a weekly-ad item card with its list stepper. */
public final class FragmentWeeklyAdsCarouselItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KdsStepper addToListStepper;

  /**
   * This is the same object as rootView, not a child view.
   */
  @NonNull
  public final LinearLayout weeklyCarouselViewContainer;

  @NonNull
  public final TextView weeklyAdDescription;

  @NonNull
  public final ImageView weeklyAdImage;

  @NonNull
  public final TextView weeklyAdTitle;

  /**
   * The constructor is private, so instances come only from bind, after every view was found.
   */
  private FragmentWeeklyAdsCarouselItemBinding(@NonNull LinearLayout rootView,
      @NonNull KdsStepper addToListStepper, @NonNull LinearLayout weeklyCarouselViewContainer,
      @NonNull TextView weeklyAdDescription, @NonNull ImageView weeklyAdImage,
      @NonNull TextView weeklyAdTitle) {
    this.rootView = rootView;
    this.addToListStepper = addToListStepper;
    this.weeklyCarouselViewContainer = weeklyCarouselViewContainer;
    this.weeklyAdDescription = weeklyAdDescription;
    this.weeklyAdImage = weeklyAdImage;
    this.weeklyAdTitle = weeklyAdTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeeklyAdsCarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view by hand keeps root as the inflated layout,
    // which inflate would otherwise replace with the parent when attaching.
    View root = inflater.inflate(R.layout.fragment_weekly_ads_carousel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeeklyAdsCarouselItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so on a break id names the first missing view; the
    // checks run stepper, description, image, then title.
    missingId: {
      id = R.id.add_to_list_stepper;
      KdsStepper addToListStepper = ViewBindings.findChildViewById(rootView, id);
      if (addToListStepper == null) {
        break missingId;
      }
      // The root is cast here, so a root of another type throws ClassCastException rather than the
      // missing-view error.
      LinearLayout weeklyCarouselViewContainer = (LinearLayout) rootView;
      id = R.id.weekly_ad_description;
      TextView weeklyAdDescription = ViewBindings.findChildViewById(rootView, id);
      if (weeklyAdDescription == null) {
        break missingId;
      }
      id = R.id.weekly_ad_image;
      ImageView weeklyAdImage = ViewBindings.findChildViewById(rootView, id);
      if (weeklyAdImage == null) {
        break missingId;
      }
      id = R.id.weekly_ad_title;
      TextView weeklyAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (weeklyAdTitle == null) {
        break missingId;
      }
      return new FragmentWeeklyAdsCarouselItemBinding((LinearLayout) rootView, addToListStepper,
          weeklyCarouselViewContainer, weeklyAdDescription, weeklyAdImage, weeklyAdTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
