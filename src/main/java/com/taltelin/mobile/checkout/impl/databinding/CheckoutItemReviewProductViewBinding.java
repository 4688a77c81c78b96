/*
 * Binds R.layout.checkout_item_review_product_view, a CardView root holding ten children: three
 * Group containers, three divider Views, a Barrier, two TextViews and a KdsProp65Accordion. The
 * containers and dividers come in sets named for allow subs, special instructions and prop 65.
 * Every inflate path ends in bind, which looks up the ten ids in a fixed order and builds the
 * binding only if none is missing. Callers then reach each view through its public final field.
 */
package com.taltelin.mobile.checkout.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.design.components.KdsProp65Accordion;
import com.taltelin.mobile.checkout.impl.R;

public final class CheckoutItemReviewProductViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A ConstraintLayout Group passes its visibility to the views it references, so changing this
   * field's visibility changes those views together; which views it references is set in the
   * layout.
   */
  @NonNull
  public final Group allowSubsContainer;

  @NonNull
  public final View allowSubsViewDivider;

  /**
   * A ConstraintLayout Barrier takes its position from the outermost edge of the views it
   * references, so it moves when they change size or visibility. It draws nothing itself.
   */
  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final TextView checkoutItemSpecialInstructions;

  @NonNull
  public final TextView checkoutItemSubstitutionsAllowed;

  @NonNull
  public final Group prop65Container;

  @NonNull
  public final View prop65ViewDivider;

  @NonNull
  public final KdsProp65Accordion prop65Warning;

  @NonNull
  public final Group specialInstructionsContainer;

  @NonNull
  public final View specialInstructionsViewDivider;

  /**
   * Private: bind is the only caller, and it passes only non-null views.
   */
  private CheckoutItemReviewProductViewBinding(@NonNull CardView rootView,
      @NonNull Group allowSubsContainer, @NonNull View allowSubsViewDivider,
      @NonNull Barrier bottomBarrier, @NonNull TextView checkoutItemSpecialInstructions,
      @NonNull TextView checkoutItemSubstitutionsAllowed, @NonNull Group prop65Container,
      @NonNull View prop65ViewDivider, @NonNull KdsProp65Accordion prop65Warning,
      @NonNull Group specialInstructionsContainer, @NonNull View specialInstructionsViewDivider) {
    this.rootView = rootView;
    this.allowSubsContainer = allowSubsContainer;
    this.allowSubsViewDivider = allowSubsViewDivider;
    this.bottomBarrier = bottomBarrier;
    this.checkoutItemSpecialInstructions = checkoutItemSpecialInstructions;
    this.checkoutItemSubstitutionsAllowed = checkoutItemSubstitutionsAllowed;
    this.prop65Container = prop65Container;
    this.prop65ViewDivider = prop65ViewDivider;
    this.prop65Warning = prop65Warning;
    this.specialInstructionsContainer = specialInstructionsContainer;
    this.specialInstructionsViewDivider = specialInstructionsViewDivider;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutItemReviewProductViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutItemReviewProductViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the CardView root that bind
    // expects.
    View root = inflater.inflate(R.layout.checkout_item_review_product_view, parent, false);
    // parent must be non-null when this is true, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutItemReviewProductViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the first missing view can be reported by name.
    int id;
    // The ten lookups run in alphabetical order of their ids; the first null result ends the block
    // with id naming that view, and later views are not looked up.
    missingId: {
      id = R.id.allow_subs_container;
      Group allowSubsContainer = ViewBindings.findChildViewById(rootView, id);
      if (allowSubsContainer == null) {
        break missingId;
      }

      id = R.id.allow_subs_view_divider;
      View allowSubsViewDivider = ViewBindings.findChildViewById(rootView, id);
      if (allowSubsViewDivider == null) {
        break missingId;
      }

      id = R.id.bottom_barrier;
      // Barrier and Group are ConstraintLayout helpers, yet each is still a View with an id, so
      // the same lookup finds them.
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.checkout_item_special_instructions;
      TextView checkoutItemSpecialInstructions = ViewBindings.findChildViewById(rootView, id);
      if (checkoutItemSpecialInstructions == null) {
        break missingId;
      }

      id = R.id.checkout_item_substitutions_allowed;
      TextView checkoutItemSubstitutionsAllowed = ViewBindings.findChildViewById(rootView, id);
      if (checkoutItemSubstitutionsAllowed == null) {
        break missingId;
      }

      id = R.id.prop_65_container;
      Group prop65Container = ViewBindings.findChildViewById(rootView, id);
      if (prop65Container == null) {
        break missingId;
      }

      id = R.id.prop_65_view_divider;
      View prop65ViewDivider = ViewBindings.findChildViewById(rootView, id);
      if (prop65ViewDivider == null) {
        break missingId;
      }

      id = R.id.prop_65_warning;
      // A view with this id that is not a KdsProp65Accordion fails the assignment with
      // ClassCastException rather than being reported as missing.
      KdsProp65Accordion prop65Warning = ViewBindings.findChildViewById(rootView, id);
      if (prop65Warning == null) {
        break missingId;
      }

      id = R.id.special_instructions_container;
      Group specialInstructionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (specialInstructionsContainer == null) {
        break missingId;
      }

      id = R.id.special_instructions_view_divider;
      View specialInstructionsViewDivider = ViewBindings.findChildViewById(rootView, id);
      if (specialInstructionsViewDivider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CardView.
      return new CheckoutItemReviewProductViewBinding((CardView) rootView, allowSubsContainer,
          allowSubsViewDivider, bottomBarrier, checkoutItemSpecialInstructions,
          checkoutItemSubstitutionsAllowed, prop65Container, prop65ViewDivider, prop65Warning,
          specialInstructionsContainer, specialInstructionsViewDivider);
    }
    // Example: if the first seven views are found but prop_65_warning is absent, id is
    // R.id.prop_65_warning and the exception message ends in its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
