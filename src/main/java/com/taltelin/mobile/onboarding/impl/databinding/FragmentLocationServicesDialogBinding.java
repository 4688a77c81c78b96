/*
 * Binds the views of the location-services dialog layout to typed fields, so callers can reach
 * them without repeated id lookups. inflate builds the view tree from the layout resource and
 * hands its root to bind. bind looks up seven child views by id in a fixed order and constructs
 * the binding only when every one is found. The root is cast to ConstraintLayout and returned by
 * getRoot. The first absent child stops the lookups and raises a NullPointerException that names
 * that id.
 */
package com.taltelin.mobile.onboarding.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.onboarding.impl.R;

/**
 * The fields are final and set once, and the constructor is private, so the only way to get an
 * instance is through bind, directly or via inflate.
 */
public final class FragmentLocationServicesDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView inStoreBreadImage;

  @NonNull
  public final TextView inStoreShoppingHeader;

  @NonNull
  public final TextView introCopyLine1Text;

  @NonNull
  public final TextView introCopyLine2Text;

  @NonNull
  public final Button locationServicesDialogBtnNot;

  @NonNull
  public final Button locationServicesDialogBtnOn;

  @NonNull
  public final Button locationServicesDialogBtnTip;

  private FragmentLocationServicesDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView inStoreBreadImage, @NonNull TextView inStoreShoppingHeader,
      @NonNull TextView introCopyLine1Text, @NonNull TextView introCopyLine2Text,
      @NonNull Button locationServicesDialogBtnNot, @NonNull Button locationServicesDialogBtnOn,
      @NonNull Button locationServicesDialogBtnTip) {
    this.rootView = rootView;
    this.inStoreBreadImage = inStoreBreadImage;
    this.inStoreShoppingHeader = inStoreShoppingHeader;
    this.introCopyLine1Text = introCopyLine1Text;
    this.introCopyLine2Text = introCopyLine2Text;
    this.locationServicesDialogBtnNot = locationServicesDialogBtnNot;
    this.locationServicesDialogBtnOn = locationServicesDialogBtnOn;
    this.locationServicesDialogBtnTip = locationServicesDialogBtnTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationServicesDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and gets no layout params from a container;
    // the caller must add it to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationServicesDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach false and added afterwards, because inflate with
    // attach true returns the parent rather than the layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.fragment_location_services_dialog, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationServicesDialogBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in `id`, so a missing view breaks out with the id to report.
    int id;
    // A break from this labeled block skips the return and falls through to the error path, where
    // `id` still holds the lookup that failed.
    missingId: {
      id = R.id.in_store_bread_image;
      ImageView inStoreBreadImage = ViewBindings.findChildViewById(rootView, id);
      if (inStoreBreadImage == null) {
        break missingId;
      }

      id = R.id.in_store_shopping_header;
      TextView inStoreShoppingHeader = ViewBindings.findChildViewById(rootView, id);
      if (inStoreShoppingHeader == null) {
        break missingId;
      }

      id = R.id.intro_copy_line1_text;
      TextView introCopyLine1Text = ViewBindings.findChildViewById(rootView, id);
      if (introCopyLine1Text == null) {
        break missingId;
      }

      id = R.id.intro_copy_line2_text;
      TextView introCopyLine2Text = ViewBindings.findChildViewById(rootView, id);
      if (introCopyLine2Text == null) {
        break missingId;
      }

      id = R.id.location_services_dialog_btn_not;
      Button locationServicesDialogBtnNot = ViewBindings.findChildViewById(rootView, id);
      if (locationServicesDialogBtnNot == null) {
        break missingId;
      }

      id = R.id.location_services_dialog_btn_on;
      Button locationServicesDialogBtnOn = ViewBindings.findChildViewById(rootView, id);
      if (locationServicesDialogBtnOn == null) {
        break missingId;
      }

      id = R.id.location_services_dialog_btn_tip;
      Button locationServicesDialogBtnTip = ViewBindings.findChildViewById(rootView, id);
      if (locationServicesDialogBtnTip == null) {
        break missingId;
      }

      // The root passed to bind must be a ConstraintLayout, or this cast throws ClassCastException
      // even after every child was found.
      return new FragmentLocationServicesDialogBinding((ConstraintLayout) rootView,
          inStoreBreadImage, inStoreShoppingHeader, introCopyLine1Text, introCopyLine2Text,
          locationServicesDialogBtnNot, locationServicesDialogBtnOn, locationServicesDialogBtnTip);
    }
    // Turns the numeric id into its readable resource name in package:type/entry form, so the
    // message names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
