/*
 * Binds the nine child views of R.layout.promo_row, plus its ConstraintLayout root, to final
 * fields. Both inflate overloads build the layout and pass its root to bind, and bind can also
 * wrap a tree that already exists. bind looks up the children in declaration order and throws on
 * the first missing one, so a binding exists only when all nine do.
 */
package com.taltelin.mobile.checkout.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.design.components.KdsMessage;
import com.taltelin.mobile.checkout.impl.R;

public final class PromoRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * No field is written after construction and no view state is changed in this class; the caller
   * sets text, visibility and listeners on these views.
   */
  @NonNull
  public final KdsMessage promoErrorMessage;

  @NonNull
  public final ImageView promoIcon;

  @NonNull
  public final TextView promoPromoDescription;

  @NonNull
  public final TextView promoPromoDiscount;

  @NonNull
  public final TextView promoPromoId;

  @NonNull
  public final ImageButton promoRemoveButton;

  /**
   * A ConstraintLayout Group: its visibility is pushed to the views the layout names as its
   * members, so toggling it shows or hides that set together.
   */
  @NonNull
  public final Group promoRemovingLoadingView;

  @NonNull
  public final ProgressBar promoRemovingProgress;

  @NonNull
  public final TextView promoRemovingText;

  /**
   * Private so that bind is the single path to a binding, and every argument has already passed
   * its null check.
   */
  private PromoRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull KdsMessage promoErrorMessage, @NonNull ImageView promoIcon,
      @NonNull TextView promoPromoDescription, @NonNull TextView promoPromoDiscount,
      @NonNull TextView promoPromoId, @NonNull ImageButton promoRemoveButton,
      @NonNull Group promoRemovingLoadingView, @NonNull ProgressBar promoRemovingProgress,
      @NonNull TextView promoRemovingText) {
    this.rootView = rootView;
    this.promoErrorMessage = promoErrorMessage;
    this.promoIcon = promoIcon;
    this.promoPromoDescription = promoPromoDescription;
    this.promoPromoDiscount = promoPromoDiscount;
    this.promoPromoId = promoPromoId;
    this.promoRemoveButton = promoRemoveButton;
    this.promoRemovingLoadingView = promoRemovingLoadingView;
    this.promoRemovingProgress = promoRemovingProgress;
    this.promoRemovingText = promoRemovingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes get no parent layout params and
    // the view is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout params; with attachToRoot false, inflate returns
    // the row root itself, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.promo_row, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoRowBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run in field order and the first failure wins. Example: with promo_icon present but
    // promo_promo_description absent, the break fires on the third check and that id is reported,
    // even if later views are also missing.
    missingId: {
      id = R.id.promo_error_message;
      KdsMessage promoErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (promoErrorMessage == null) {
        break missingId;
      }

      id = R.id.promo_icon;
      ImageView promoIcon = ViewBindings.findChildViewById(rootView, id);
      if (promoIcon == null) {
        break missingId;
      }

      id = R.id.promo_promo_description;
      TextView promoPromoDescription = ViewBindings.findChildViewById(rootView, id);
      if (promoPromoDescription == null) {
        break missingId;
      }

      id = R.id.promo_promo_discount;
      TextView promoPromoDiscount = ViewBindings.findChildViewById(rootView, id);
      if (promoPromoDiscount == null) {
        break missingId;
      }

      id = R.id.promo_promo_id;
      TextView promoPromoId = ViewBindings.findChildViewById(rootView, id);
      if (promoPromoId == null) {
        break missingId;
      }

      id = R.id.promo_remove_button;
      ImageButton promoRemoveButton = ViewBindings.findChildViewById(rootView, id);
      if (promoRemoveButton == null) {
        break missingId;
      }

      id = R.id.promo_removing_loading_view;
      Group promoRemovingLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (promoRemovingLoadingView == null) {
        break missingId;
      }

      id = R.id.promo_removing_progress;
      ProgressBar promoRemovingProgress = ViewBindings.findChildViewById(rootView, id);
      if (promoRemovingProgress == null) {
        break missingId;
      }

      id = R.id.promo_removing_text;
      TextView promoRemovingText = ViewBindings.findChildViewById(rootView, id);
      if (promoRemovingText == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all nine lookups pass, and it throws
      // ClassCastException for any other root type.
      return new PromoRowBinding((ConstraintLayout) rootView, promoErrorMessage, promoIcon,
          promoPromoDescription, promoPromoDiscount, promoPromoId, promoRemoveButton,
          promoRemovingLoadingView, promoRemovingProgress, promoRemovingText);
    }
    // getResourceName yields the package:type/entry form of the id, and the resulting exception
    // message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
