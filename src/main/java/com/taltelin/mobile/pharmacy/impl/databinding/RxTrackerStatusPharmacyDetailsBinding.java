/*
 * Binds the pharmacy details layout, rooted in a ConstraintLayout, to a holder exposing eight
 * children: name and two address lines, the hours title, hours text and hours-of-operation text,
 * and two ImageViews for the banner and hours logos. Inflation ends in bind, which looks the
 * children up one by one in a fixed order, each step overwriting a shared id before its search.
 * The first child not found stops the sequence and is named in the thrown exception, so a holder
 * only ever exists with all eight views present.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.pharmacy.impl.R;

public final class RxTrackerStatusPharmacyDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public view fields are final and set once by the constructor, so each holder stays tied to
   * the views found when it was bound.
   */
  @NonNull
  public final TextView rxTrackerPharmacyDetailsAddress1;

  @NonNull
  public final TextView rxTrackerPharmacyDetailsAddress2;

  @NonNull
  public final ImageView rxTrackerPharmacyDetailsBannerLogo;

  @NonNull
  public final ImageView rxTrackerPharmacyDetailsHoursLogo;

  @NonNull
  public final TextView rxTrackerPharmacyDetailsHoursOfOperationText;

  @NonNull
  public final TextView rxTrackerPharmacyDetailsHoursText;

  @NonNull
  public final TextView rxTrackerPharmacyDetailsHoursTitle;

  @NonNull
  public final TextView rxTrackerPharmacyDetailsName;

  /**
   * Six parameters are TextViews and two are ImageViews, so swapping two arguments of the same
   * type would still compile and silently wire the wrong view to a field; the order here must
   * match the call at the end of bind.
   */
  private RxTrackerStatusPharmacyDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView rxTrackerPharmacyDetailsAddress1,
      @NonNull TextView rxTrackerPharmacyDetailsAddress2,
      @NonNull ImageView rxTrackerPharmacyDetailsBannerLogo,
      @NonNull ImageView rxTrackerPharmacyDetailsHoursLogo,
      @NonNull TextView rxTrackerPharmacyDetailsHoursOfOperationText,
      @NonNull TextView rxTrackerPharmacyDetailsHoursText,
      @NonNull TextView rxTrackerPharmacyDetailsHoursTitle,
      @NonNull TextView rxTrackerPharmacyDetailsName) {
    this.rootView = rootView;
    this.rxTrackerPharmacyDetailsAddress1 = rxTrackerPharmacyDetailsAddress1;
    this.rxTrackerPharmacyDetailsAddress2 = rxTrackerPharmacyDetailsAddress2;
    this.rxTrackerPharmacyDetailsBannerLogo = rxTrackerPharmacyDetailsBannerLogo;
    this.rxTrackerPharmacyDetailsHoursLogo = rxTrackerPharmacyDetailsHoursLogo;
    this.rxTrackerPharmacyDetailsHoursOfOperationText = rxTrackerPharmacyDetailsHoursOfOperationText;
    this.rxTrackerPharmacyDetailsHoursText = rxTrackerPharmacyDetailsHoursText;
    this.rxTrackerPharmacyDetailsHoursTitle = rxTrackerPharmacyDetailsHoursTitle;
    this.rxTrackerPharmacyDetailsName = rxTrackerPharmacyDetailsName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RxTrackerStatusPharmacyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RxTrackerStatusPharmacyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself; attaching, when asked,
    // is done by addView below.
    View root = inflater.inflate(R.layout.rx_tracker_status_pharmacy_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing child still throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static RxTrackerStatusPharmacyDetailsBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the first missing view can be reported by name.
    int id;
    missingId: {
      // The eight lookups run in this fixed order; after any break, id holds the id of the first
      // view that was absent.
      id = R.id.rx_tracker_pharmacy_details_address1;
      TextView rxTrackerPharmacyDetailsAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (rxTrackerPharmacyDetailsAddress1 == null) {
        break missingId;
      }

      id = R.id.rx_tracker_pharmacy_details_address2;
      TextView rxTrackerPharmacyDetailsAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (rxTrackerPharmacyDetailsAddress2 == null) {
        break missingId;
      }

      id = R.id.rx_tracker_pharmacy_details_banner_logo;
      ImageView rxTrackerPharmacyDetailsBannerLogo = ViewBindings.findChildViewById(rootView, id);
      if (rxTrackerPharmacyDetailsBannerLogo == null) {
        break missingId;
      }

      // For example, if both addresses and the banner logo are found but the hours logo is not, id
      // is rx_tracker_pharmacy_details_hours_logo when the block breaks, and the four text lookups
      // after it never run.
      id = R.id.rx_tracker_pharmacy_details_hours_logo;
      ImageView rxTrackerPharmacyDetailsHoursLogo = ViewBindings.findChildViewById(rootView, id);
      if (rxTrackerPharmacyDetailsHoursLogo == null) {
        break missingId;
      }

      // The two ImageView lookups are done; the remaining four are TextViews, and the name is
      // searched last even though it comes after the addresses in no other sense.
      id = R.id.rx_tracker_pharmacy_details_hours_of_operation_text;
      TextView rxTrackerPharmacyDetailsHoursOfOperationText = ViewBindings.findChildViewById(rootView, id);
      if (rxTrackerPharmacyDetailsHoursOfOperationText == null) {
        break missingId;
      }

      id = R.id.rx_tracker_pharmacy_details_hours_text;
      TextView rxTrackerPharmacyDetailsHoursText = ViewBindings.findChildViewById(rootView, id);
      if (rxTrackerPharmacyDetailsHoursText == null) {
        break missingId;
      }

      id = R.id.rx_tracker_pharmacy_details_hours_title;
      TextView rxTrackerPharmacyDetailsHoursTitle = ViewBindings.findChildViewById(rootView, id);
      if (rxTrackerPharmacyDetailsHoursTitle == null) {
        break missingId;
      }

      id = R.id.rx_tracker_pharmacy_details_name;
      TextView rxTrackerPharmacyDetailsName = ViewBindings.findChildViewById(rootView, id);
      if (rxTrackerPharmacyDetailsName == null) {
        break missingId;
      }

      // Arguments follow the lookup order exactly, which is the same order as the constructor's
      // parameters; the cast throws ClassCastException when the root is not a ConstraintLayout.
      return new RxTrackerStatusPharmacyDetailsBinding((ConstraintLayout) rootView,
          rxTrackerPharmacyDetailsAddress1, rxTrackerPharmacyDetailsAddress2,
          rxTrackerPharmacyDetailsBannerLogo, rxTrackerPharmacyDetailsHoursLogo,
          rxTrackerPharmacyDetailsHoursOfOperationText, rxTrackerPharmacyDetailsHoursText,
          rxTrackerPharmacyDetailsHoursTitle, rxTrackerPharmacyDetailsName);
    }
    // Only reached through a break, so the message names the single view whose lookup failed, not
    // every absent one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
