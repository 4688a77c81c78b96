/*
 * Wraps the fragment_pharmacy layout and holds typed references to its ConstraintLayout root and
 * sixteen required child views. Callers either use one of the two inflate overloads, which both
 * finish in bind, or call bind directly on a view tree they already have. bind looks up every
 * child by id in a fixed order, then either builds the instance or throws an exception naming the
 * first id it could not find. Every reference is final and set once in the private constructor, so
 * any instance holds a complete set of non-null views.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.pharmacy.impl.R;

public final class FragmentPharmacyBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as ConstraintLayout
   * rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView continueAsGuestTv;

  @NonNull
  public final ImageView ctaArrowSignIn;

  @NonNull
  public final ImageView ctaArrowSignOut;

  @NonNull
  public final Button enrollPharmacyBtn;

  @NonNull
  public final ImageButton findPharmacyIb;

  @NonNull
  public final TextView findPharmacyTv;

  @NonNull
  public final TextView homeEnrollTv;

  @NonNull
  public final TextView homePharmacyTv;

  @NonNull
  public final TextView managePrescriptionsTv;

  @NonNull
  public final Button signInPharmacyBtn;

  /**
   * These are ConstraintLayout Group helpers. Setting visibility on a Group applies it to every
   * view the Group references in the layout, so one call can show or hide a whole set of views at
   * once.
   */
  @NonNull
  public final Group signedInGroup;

  @NonNull
  public final Group signedOutGroup;

  @NonNull
  public final ImageButton transferRxIb;

  @NonNull
  public final TextView transferRxTv;

  @NonNull
  public final ImageButton viewRefillsIb;

  @NonNull
  public final TextView viewRefillsTv;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null when
   * it runs.
   */
  private FragmentPharmacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView continueAsGuestTv, @NonNull ImageView ctaArrowSignIn,
      @NonNull ImageView ctaArrowSignOut, @NonNull Button enrollPharmacyBtn,
      @NonNull ImageButton findPharmacyIb, @NonNull TextView findPharmacyTv,
      @NonNull TextView homeEnrollTv, @NonNull TextView homePharmacyTv,
      @NonNull TextView managePrescriptionsTv, @NonNull Button signInPharmacyBtn,
      @NonNull Group signedInGroup, @NonNull Group signedOutGroup,
      @NonNull ImageButton transferRxIb, @NonNull TextView transferRxTv,
      @NonNull ImageButton viewRefillsIb, @NonNull TextView viewRefillsTv) {
    this.rootView = rootView;
    this.continueAsGuestTv = continueAsGuestTv;
    this.ctaArrowSignIn = ctaArrowSignIn;
    this.ctaArrowSignOut = ctaArrowSignOut;
    this.enrollPharmacyBtn = enrollPharmacyBtn;
    this.findPharmacyIb = findPharmacyIb;
    this.findPharmacyTv = findPharmacyTv;
    this.homeEnrollTv = homeEnrollTv;
    this.homePharmacyTv = homePharmacyTv;
    this.managePrescriptionsTv = managePrescriptionsTv;
    this.signInPharmacyBtn = signInPharmacyBtn;
    this.signedInGroup = signedInGroup;
    this.signedOutGroup = signedOutGroup;
    this.transferRxIb = transferRxIb;
    this.transferRxTv = transferRxTv;
    this.viewRefillsIb = viewRefillsIb;
    this.viewRefillsTv = viewRefillsTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, LayoutInflater creates no layout
   * params for the root, so the root's layout_ attributes from the XML take effect only once it is
   * added to a container.
   */
  @NonNull
  public static FragmentPharmacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPharmacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot set to false, so the returned view is the layout root
    // itself and parent only supplies layout params. Attaching happens separately below; when
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_pharmacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Used on a view tree inflated elsewhere, such as a fragment's existing view.
   * ViewBindings.findChildViewById searches only the root's descendants, never the root itself,
   * and returns null when nothing carries the id.
   */
  @NonNull
  public static FragmentPharmacyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in alphabetical order of id name, and id always holds the one being tried. For
    // example, if continue_as_guest_tv is found but cta_arrow_sign_in is not, the block is left
    // with id set to R.id.cta_arrow_sign_in, and the remaining fourteen ids are never looked up.
    missingId: {
      id = R.id.continue_as_guest_tv;
      TextView continueAsGuestTv = ViewBindings.findChildViewById(rootView, id);
      if (continueAsGuestTv == null) {
        break missingId;
      }

      id = R.id.cta_arrow_sign_in;
      ImageView ctaArrowSignIn = ViewBindings.findChildViewById(rootView, id);
      if (ctaArrowSignIn == null) {
        break missingId;
      }

      id = R.id.cta_arrow_sign_out;
      ImageView ctaArrowSignOut = ViewBindings.findChildViewById(rootView, id);
      if (ctaArrowSignOut == null) {
        break missingId;
      }

      id = R.id.enroll_pharmacy_btn;
      Button enrollPharmacyBtn = ViewBindings.findChildViewById(rootView, id);
      if (enrollPharmacyBtn == null) {
        break missingId;
      }

      id = R.id.find_pharmacy_ib;
      ImageButton findPharmacyIb = ViewBindings.findChildViewById(rootView, id);
      if (findPharmacyIb == null) {
        break missingId;
      }

      id = R.id.find_pharmacy_tv;
      TextView findPharmacyTv = ViewBindings.findChildViewById(rootView, id);
      if (findPharmacyTv == null) {
        break missingId;
      }

      id = R.id.home_enroll_tv;
      TextView homeEnrollTv = ViewBindings.findChildViewById(rootView, id);
      if (homeEnrollTv == null) {
        break missingId;
      }

      id = R.id.home_pharmacy_tv;
      TextView homePharmacyTv = ViewBindings.findChildViewById(rootView, id);
      if (homePharmacyTv == null) {
        break missingId;
      }

      id = R.id.manage_prescriptions_tv;
      TextView managePrescriptionsTv = ViewBindings.findChildViewById(rootView, id);
      if (managePrescriptionsTv == null) {
        break missingId;
      }

      id = R.id.sign_in_pharmacy_btn;
      Button signInPharmacyBtn = ViewBindings.findChildViewById(rootView, id);
      if (signInPharmacyBtn == null) {
        break missingId;
      }

      id = R.id.signed_in_group;
      Group signedInGroup = ViewBindings.findChildViewById(rootView, id);
      if (signedInGroup == null) {
        break missingId;
      }

      id = R.id.signed_out_group;
      Group signedOutGroup = ViewBindings.findChildViewById(rootView, id);
      if (signedOutGroup == null) {
        break missingId;
      }

      id = R.id.transfer_rx_ib;
      ImageButton transferRxIb = ViewBindings.findChildViewById(rootView, id);
      if (transferRxIb == null) {
        break missingId;
      }

      id = R.id.transfer_rx_tv;
      TextView transferRxTv = ViewBindings.findChildViewById(rootView, id);
      if (transferRxTv == null) {
        break missingId;
      }

      id = R.id.view_refills_ib;
      ImageButton viewRefillsIb = ViewBindings.findChildViewById(rootView, id);
      if (viewRefillsIb == null) {
        break missingId;
      }

      id = R.id.view_refills_tv;
      TextView viewRefillsTv = ViewBindings.findChildViewById(rootView, id);
      if (viewRefillsTv == null) {
        break missingId;
      }

      // Even when every child is found, this cast throws ClassCastException if the root of the
      // passed tree is not a ConstraintLayout.
      return new FragmentPharmacyBinding((ConstraintLayout) rootView, continueAsGuestTv,
          ctaArrowSignIn, ctaArrowSignOut, enrollPharmacyBtn, findPharmacyIb, findPharmacyTv,
          homeEnrollTv, homePharmacyTv, managePrescriptionsTv, signInPharmacyBtn, signedInGroup,
          signedOutGroup, transferRxIb, transferRxTv, viewRefillsIb, viewRefillsTv);
    }
    // getResourceName returns the full package:id/entry name, so the message names the exact
    // missing id. It throws Resources.NotFoundException instead if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
