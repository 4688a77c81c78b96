/*
 * Gives typed access to the views of the fragment_gift_card_calculator_v2 layout, so callers reach
 * them without repeated lookups. Both inflate overloads inflate that layout and pass its root to
 * bind. bind finds each required child by ID and hands them all to the private constructor, or
 * throws a NullPointerException naming the first one it cannot find. Every public field is final
 * and set once in that constructor, so a binding stays tied to the view tree it was built from.
 * getRoot returns the scroll view at the top of that tree.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.design.components.KdsStatefulButton;
import com.taltelin.mobile.R;

/**
 * Instances come only from bind because the constructor is private, and once bind returns, all 25
 * public fields are non-null.
 */
public final class FragmentGiftCardCalculatorV2Binding implements ViewBinding {
  /**
   * Same instance as giftCalculatorRoot, since bind feeds the bound view into both.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A ConstraintLayout helper that lines up on the outer edge of the views it references; bind
   * requires it like any visible child.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Setting a Group's visibility applies it to every view the group references, so one call shows
   * or hides them together.
   */
  @NonNull
  public final Group couponGrp;

  @NonNull
  public final TextView cvSubtitle;

  @NonNull
  public final TextView cvTitle;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final ImageView externalIcon;

  @NonNull
  public final ImageView gcImage;

  @NonNull
  public final TextView gccEstimatedPointsDesc;

  @NonNull
  public final TextView gccEstimatedPointsValue;

  @NonNull
  public final TextView gccExistingPointsDesc;

  @NonNull
  public final TextView gccExistingPointsValue;

  @NonNull
  public final TextView gccFuelPointsFaqs;

  @NonNull
  public final TextView gccFuelPointsMaxDesc;

  @NonNull
  public final ImageView gccPumpLogo;

  @NonNull
  public final TextView gccSummaryDesc;

  @NonNull
  public final TextView gccTitle;

  @NonNull
  public final TextView gccTitleFuelPointsDesc;

  @NonNull
  public final TextView gccTotalFuelPoints;

  /**
   * Not found by lookup: bind casts the root view itself, so this field and getRoot return the
   * same object.
   */
  @NonNull
  public final NestedScrollView giftCalculatorRoot;

  @NonNull
  public final TextView giftCardMall;

  /**
   * Also a Group, so its visibility governs each view it references.
   */
  @NonNull
  public final Group notLoggedInGrp;

  @NonNull
  public final CardView shopGiftCardRoot;

  @NonNull
  public final KdsStatefulButton signinBtn;

  @NonNull
  public final TextView tvSigninTitle;

  private FragmentGiftCardCalculatorV2Binding(@NonNull NestedScrollView rootView,
      @NonNull Barrier barrier, @NonNull Group couponGrp, @NonNull TextView cvSubtitle,
      @NonNull TextView cvTitle, @NonNull View dividerOne, @NonNull View dividerTwo,
      @NonNull ImageView externalIcon, @NonNull ImageView gcImage,
      @NonNull TextView gccEstimatedPointsDesc, @NonNull TextView gccEstimatedPointsValue,
      @NonNull TextView gccExistingPointsDesc, @NonNull TextView gccExistingPointsValue,
      @NonNull TextView gccFuelPointsFaqs, @NonNull TextView gccFuelPointsMaxDesc,
      @NonNull ImageView gccPumpLogo, @NonNull TextView gccSummaryDesc, @NonNull TextView gccTitle,
      @NonNull TextView gccTitleFuelPointsDesc, @NonNull TextView gccTotalFuelPoints,
      @NonNull NestedScrollView giftCalculatorRoot, @NonNull TextView giftCardMall,
      @NonNull Group notLoggedInGrp, @NonNull CardView shopGiftCardRoot,
      @NonNull KdsStatefulButton signinBtn, @NonNull TextView tvSigninTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.couponGrp = couponGrp;
    this.cvSubtitle = cvSubtitle;
    this.cvTitle = cvTitle;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.externalIcon = externalIcon;
    this.gcImage = gcImage;
    this.gccEstimatedPointsDesc = gccEstimatedPointsDesc;
    this.gccEstimatedPointsValue = gccEstimatedPointsValue;
    this.gccExistingPointsDesc = gccExistingPointsDesc;
    this.gccExistingPointsValue = gccExistingPointsValue;
    this.gccFuelPointsFaqs = gccFuelPointsFaqs;
    this.gccFuelPointsMaxDesc = gccFuelPointsMaxDesc;
    this.gccPumpLogo = gccPumpLogo;
    this.gccSummaryDesc = gccSummaryDesc;
    this.gccTitle = gccTitle;
    this.gccTitleFuelPointsDesc = gccTitleFuelPointsDesc;
    this.gccTotalFuelPoints = gccTotalFuelPoints;
    this.giftCalculatorRoot = giftCalculatorRoot;
    this.giftCardMall = giftCardMall;
    this.notLoggedInGrp = notLoggedInGrp;
    this.shopGiftCardRoot = shopGiftCardRoot;
    this.signinBtn = signinBtn;
    this.tvSigninTitle = tvSigninTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the outermost inflated view; when inflate was called without attaching, this is the
    // view to add to a hierarchy.
    return rootView;
  }

  @NonNull
  public static FragmentGiftCardCalculatorV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout attributes on the root element produce no layout params, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftCardCalculatorV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and uses parent only to build the root's layout
    // params. Attaching is done by hand below, so root stays the inflated view rather than the
    // parent that LayoutInflater would return if it attached.
    View root = inflater.inflate(R.layout.fragment_gift_card_calculator_v2, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftCardCalculatorV2Binding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with id holding that view's ID.
    int id;
    // Lookups run in alphabetical field order, so when several views are missing only the first in
    // that order is reported. Reaching the return at the end means all 24 lookups found a view.
    missingId: {
      id = R.id.barrier;
      // findChildViewById searches the views under rootView and returns null rather than throwing
      // when none has the ID, which is what triggers each break.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.coupon_grp;
      Group couponGrp = ViewBindings.findChildViewById(rootView, id);
      if (couponGrp == null) {
        break missingId;
      }

      id = R.id.cv_subtitle;
      TextView cvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (cvSubtitle == null) {
        break missingId;
      }

      id = R.id.cv_title;
      TextView cvTitle = ViewBindings.findChildViewById(rootView, id);
      if (cvTitle == null) {
        break missingId;
      }

      id = R.id.divider_one;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.divider_two;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = R.id.external_icon;
      ImageView externalIcon = ViewBindings.findChildViewById(rootView, id);
      if (externalIcon == null) {
        break missingId;
      }

      id = R.id.gc_image;
      ImageView gcImage = ViewBindings.findChildViewById(rootView, id);
      if (gcImage == null) {
        break missingId;
      }

      id = R.id.gcc_estimated_points_desc;
      TextView gccEstimatedPointsDesc = ViewBindings.findChildViewById(rootView, id);
      if (gccEstimatedPointsDesc == null) {
        break missingId;
      }

      id = R.id.gcc_estimated_points_value;
      TextView gccEstimatedPointsValue = ViewBindings.findChildViewById(rootView, id);
      if (gccEstimatedPointsValue == null) {
        break missingId;
      }

      id = R.id.gcc_existing_points_desc;
      TextView gccExistingPointsDesc = ViewBindings.findChildViewById(rootView, id);
      if (gccExistingPointsDesc == null) {
        break missingId;
      }

      id = R.id.gcc_existing_points_value;
      TextView gccExistingPointsValue = ViewBindings.findChildViewById(rootView, id);
      if (gccExistingPointsValue == null) {
        break missingId;
      }

      id = R.id.gcc_fuel_points_faqs;
      TextView gccFuelPointsFaqs = ViewBindings.findChildViewById(rootView, id);
      if (gccFuelPointsFaqs == null) {
        break missingId;
      }

      id = R.id.gcc_fuel_points_max_desc;
      TextView gccFuelPointsMaxDesc = ViewBindings.findChildViewById(rootView, id);
      if (gccFuelPointsMaxDesc == null) {
        break missingId;
      }

      id = R.id.gcc_pump_logo;
      ImageView gccPumpLogo = ViewBindings.findChildViewById(rootView, id);
      if (gccPumpLogo == null) {
        break missingId;
      }

      id = R.id.gcc_summary_desc;
      TextView gccSummaryDesc = ViewBindings.findChildViewById(rootView, id);
      if (gccSummaryDesc == null) {
        break missingId;
      }

      id = R.id.gcc_title;
      TextView gccTitle = ViewBindings.findChildViewById(rootView, id);
      if (gccTitle == null) {
        break missingId;
      }

      id = R.id.gcc_title_fuel_points_desc;
      TextView gccTitleFuelPointsDesc = ViewBindings.findChildViewById(rootView, id);
      if (gccTitleFuelPointsDesc == null) {
        break missingId;
      }

      id = R.id.gcc_total_fuel_points;
      TextView gccTotalFuelPoints = ViewBindings.findChildViewById(rootView, id);
      if (gccTotalFuelPoints == null) {
        break missingId;
      }

      // No lookup, no null check, and id is not updated: the root itself fills this field. The
      // cast throws ClassCastException if bind is given a view that is not a NestedScrollView.
      NestedScrollView giftCalculatorRoot = (NestedScrollView) rootView;

      id = R.id.gift_card_mall;
      TextView giftCardMall = ViewBindings.findChildViewById(rootView, id);
      if (giftCardMall == null) {
        break missingId;
      }

      id = R.id.not_logged_in_grp;
      Group notLoggedInGrp = ViewBindings.findChildViewById(rootView, id);
      if (notLoggedInGrp == null) {
        break missingId;
      }

      id = R.id.shop_gift_card_root;
      CardView shopGiftCardRoot = ViewBindings.findChildViewById(rootView, id);
      if (shopGiftCardRoot == null) {
        break missingId;
      }

      id = R.id.signin_btn;
      // The result is cast to the declared type, so a view with this ID but of another type fails
      // with ClassCastException instead of the missing-view message.
      KdsStatefulButton signinBtn = ViewBindings.findChildViewById(rootView, id);
      if (signinBtn == null) {
        break missingId;
      }

      id = R.id.tv_signin_title;
      TextView tvSigninTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSigninTitle == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, so the binding holds one object in two
      // fields.
      return new FragmentGiftCardCalculatorV2Binding((NestedScrollView) rootView, barrier,
          couponGrp, cvSubtitle, cvTitle, dividerOne, dividerTwo, externalIcon, gcImage,
          gccEstimatedPointsDesc, gccEstimatedPointsValue, gccExistingPointsDesc,
          gccExistingPointsValue, gccFuelPointsFaqs, gccFuelPointsMaxDesc, gccPumpLogo,
          gccSummaryDesc, gccTitle, gccTitleFuelPointsDesc, gccTotalFuelPoints, giftCalculatorRoot,
          giftCardMall, notLoggedInGrp, shopGiftCardRoot, signinBtn, tvSigninTitle);
    }
    // Converts the numeric ID to its resource name in package:type/entry form, so a missing
    // gc_image yields a message ending in id/gc_image.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it propagates out of bind and through either inflate; no binding is returned
    // on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
