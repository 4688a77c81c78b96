/*
 * Wraps the item_weekly_ad_pager layout and exposes its single ViewPager through a typed field.
 * The inflate overloads delegate to bind, which finds the pager beneath the root and either
 * returns an instance or throws a NullPointerException naming the missing id.
 */
package com.taltelin.mobile.weeklyads.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.taltelin.mobile.weeklyads.view.R;

public final class ItemWeeklyAdPagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager weeklyAdsCarousel;

  private ItemWeeklyAdPagerBinding(@NonNull FrameLayout rootView,
      @NonNull ViewPager weeklyAdsCarousel) {
    this.rootView = rootView;
    this.weeklyAdsCarousel = weeklyAdsCarousel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeeklyAdPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeeklyAdPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_weekly_ad_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeeklyAdPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.weekly_ads_carousel;
      ViewPager weeklyAdsCarousel = ViewBindings.findChildViewById(rootView, id);
      if (weeklyAdsCarousel == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException.
      return new ItemWeeklyAdPagerBinding((FrameLayout) rootView, weeklyAdsCarousel);
    }
    // Reached only after the break, with id still set to weekly_ads_carousel, the one id this
    // method looks up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
