/*
 * Binds the on_my_way_how_it_works_fragment layout: a ScrollView root with a close ImageView and
 * two link TextViews. Both inflate overloads end in bind, which looks up each view by id and
 * throws if any is missing. A binding, once built, therefore holds all three views.
 */
package com.taltelin.mobile.onmyway.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.onmyway.R;

/**
 * Typed handle to the views of the on_my_way_how_it_works_fragment layout: its close button and
 * the two Google links.
 */
public final class OnMyWayHowItWorksFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView howItWorksClose;

  @NonNull
  public final TextView tvGooglePrivacyLink;

  @NonNull
  public final TextView tvGoogleTermsLink;

  private OnMyWayHowItWorksFragmentBinding(@NonNull ScrollView rootView, @NonNull ImageView howItWorksClose,
      @NonNull TextView tvGooglePrivacyLink, @NonNull TextView tvGoogleTermsLink) {
    this.rootView = rootView;
    this.howItWorksClose = howItWorksClose;
    this.tvGooglePrivacyLink = tvGooglePrivacyLink;
    this.tvGoogleTermsLink = tvGoogleTermsLink;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OnMyWayHowItWorksFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout_ attributes on the root get no parent to apply to,
    // and the view is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnMyWayHowItWorksFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added only when asked, so the returned view is always
    // this layout's root.
    View root = inflater.inflate(R.layout.on_my_way_how_it_works_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnMyWayHowItWorksFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each findViewById, so on a break it holds the id of the first missing
      // view for the message below.
      id = R.id.how_it_works_close;
      ImageView howItWorksClose = rootView.findViewById(id);
      if (howItWorksClose == null) {
        break missingId;
      }
      id = R.id.tv_google_privacy_link;
      TextView tvGooglePrivacyLink = rootView.findViewById(id);
      if (tvGooglePrivacyLink == null) {
        break missingId;
      }
      id = R.id.tv_google_terms_link;
      TextView tvGoogleTermsLink = rootView.findViewById(id);
      if (tvGoogleTermsLink == null) {
        break missingId;
      }
      // The cast assumes the layout's root is a ScrollView; any other root type throws
      // ClassCastException here.
      return new OnMyWayHowItWorksFragmentBinding((ScrollView) rootView, howItWorksClose, tvGooglePrivacyLink,
          tvGoogleTermsLink);
    }
    // getResourceName turns the numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
