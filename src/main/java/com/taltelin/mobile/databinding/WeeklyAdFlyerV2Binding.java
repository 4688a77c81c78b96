/*
 * Caches typed references to the six child views of the weekly_ad_flyer_v2 layout so callers reach
 * them without repeated lookups. Both inflate overloads build the view tree from that layout and
 * pass its root to bind, which finds each required child by ID in a fixed order and throws as soon
 * as one is absent. The root must be a ConstraintLayout because bind casts it, and every field is
 * final, so a binding never changes after construction.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WayfinderView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.R;

public final class WeeklyAdFlyerV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView searchResultsHeader;

  @NonNull
  public final TextView spanishWeeklyAdsLink;

  @NonNull
  public final Group weeklyAdHeaderGroup;

  @NonNull
  public final Group weeklyAdHeaderGroup2;

  @NonNull
  public final TextView weeklyadFlyerError;

  @NonNull
  public final WayfinderView weeklyadFlyerView;

  private WeeklyAdFlyerV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView searchResultsHeader, @NonNull TextView spanishWeeklyAdsLink,
      @NonNull Group weeklyAdHeaderGroup, @NonNull Group weeklyAdHeaderGroup2,
      @NonNull TextView weeklyadFlyerError, @NonNull WayfinderView weeklyadFlyerView) {
    this.rootView = rootView;
    this.searchResultsHeader = searchResultsHeader;
    this.spanishWeeklyAdsLink = spanishWeeklyAdsLink;
    this.weeklyAdHeaderGroup = weeklyAdHeaderGroup;
    this.weeklyAdHeaderGroup2 = weeklyAdHeaderGroup2;
    this.weeklyadFlyerError = weeklyadFlyerError;
    this.weeklyadFlyerView = weeklyadFlyerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes from the XML produce no LayoutParams
   * until the view is added somewhere.
   */
  @NonNull
  public static WeeklyAdFlyerV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeeklyAdFlyerV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and then added by hand, so the parent only supplies
    // LayoutParams; passing attachToParent true with a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.weekly_ad_flyer_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeeklyAdFlyerV2Binding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID that was missing;
    // for example, if search_results_header is found but spanish_weekly_ads_link is not, id stays
    // R.id.spanish_weekly_ads_link and the four later IDs are never checked.
    missingId: {
      id = R.id.search_results_header;
      TextView searchResultsHeader = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsHeader == null) {
        break missingId;
      }

      id = R.id.spanish_weekly_ads_link;
      TextView spanishWeeklyAdsLink = ViewBindings.findChildViewById(rootView, id);
      if (spanishWeeklyAdsLink == null) {
        break missingId;
      }

      id = R.id.weekly_ad_header_group;
      Group weeklyAdHeaderGroup = ViewBindings.findChildViewById(rootView, id);
      if (weeklyAdHeaderGroup == null) {
        break missingId;
      }

      id = R.id.weekly_ad_header_group2;
      Group weeklyAdHeaderGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (weeklyAdHeaderGroup2 == null) {
        break missingId;
      }

      id = R.id.weeklyad_flyer_error;
      TextView weeklyadFlyerError = ViewBindings.findChildViewById(rootView, id);
      if (weeklyadFlyerError == null) {
        break missingId;
      }

      id = R.id.weeklyad_flyer_view;
      WayfinderView weeklyadFlyerView = ViewBindings.findChildViewById(rootView, id);
      if (weeklyadFlyerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // six children were found.
      return new WeeklyAdFlyerV2Binding((ConstraintLayout) rootView, searchResultsHeader,
          spanishWeeklyAdsLink, weeklyAdHeaderGroup, weeklyAdHeaderGroup2, weeklyadFlyerError,
          weeklyadFlyerView);
    }
    // getResourceName turns the numeric ID into its full resource name so the exception message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
