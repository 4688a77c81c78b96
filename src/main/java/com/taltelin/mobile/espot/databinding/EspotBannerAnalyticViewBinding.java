/*
 * Binds the espot_banner_analytic_view layout, whose root is a CardView holding an
 * ESpotWithAnalyticsView with id espot_compose_view. The one-argument inflate delegates with no
 * parent, and the three-argument form inflates and may attach the view. Both end in bind, which
 * finds the child view and wraps it with the root.
 */
package com.taltelin.mobile.espot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.espot.R;
import com.taltelin.mobile.espot.view.custom.ESpotWithAnalyticsView;

public final class EspotBannerAnalyticViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ESpotWithAnalyticsView espotComposeView;

  private EspotBannerAnalyticViewBinding(@NonNull CardView rootView,
      @NonNull ESpotWithAnalyticsView espotComposeView) {
    this.rootView = rootView;
    this.espotComposeView = espotComposeView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EspotBannerAnalyticViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EspotBannerAnalyticViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then adding the view keeps the inflated view equal to the layout
    // root, which bind needs. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.espot_banner_analytic_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EspotBannerAnalyticViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.espot_compose_view;
      ESpotWithAnalyticsView espotComposeView = ViewBindings.findChildViewById(rootView, id);
      if (espotComposeView == null) {
        break missingId;
      }

      // The root cast assumes the layout root is a CardView; any other root type throws
      // ClassCastException.
      return new EspotBannerAnalyticViewBinding((CardView) rootView, espotComposeView);
    }
    // Reached only when the lookup returns null; the missing id's resource name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
