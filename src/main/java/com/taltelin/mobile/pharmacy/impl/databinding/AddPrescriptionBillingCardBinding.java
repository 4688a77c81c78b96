/*
 * Binds the add_prescription_billing_card layout, a ConstraintLayout root, to typed fields. Its
 * card_container child is bound through WalletCardInfoBinding as a nested binding, beside a
 * FrameLayout wrapper, a divider and a RadioButton. inflate builds the tree and passes its root to
 * bind. bind looks up each child by id and builds the binding only if every lookup succeeds, and
 * throws a NullPointerException naming the first missing id otherwise.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.pharmacy.impl.R;

public final class AddPrescriptionBillingCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Exposes the included card layout as its own binding, so callers reach its views through this
   * field rather than through a plain View.
   */
  @NonNull
  public final WalletCardInfoBinding cardContainer;

  @NonNull
  public final FrameLayout cardWrapper;

  @NonNull
  public final View divider;

  @NonNull
  public final RadioButton radioButton;

  private AddPrescriptionBillingCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull WalletCardInfoBinding cardContainer, @NonNull FrameLayout cardWrapper,
      @NonNull View divider, @NonNull RadioButton radioButton) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.cardWrapper = cardWrapper;
    this.divider = divider;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPrescriptionBillingCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddPrescriptionBillingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the returned view is the layout root that bind expects, never the
    // parent.
    View root = inflater.inflate(R.layout.add_prescription_billing_card, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPrescriptionBillingCardBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // A null lookup breaks out of this block with id naming that view, so no partial binding is
    // ever built.
    missingId: {
      id = R.id.card_container;
      View cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }
      // The nested binding is created before card_wrapper is looked up, so a failure in
      // WalletCardInfoBinding.bind surfaces ahead of any later missing id here.
      WalletCardInfoBinding binding_cardContainer = WalletCardInfoBinding.bind(cardContainer);

      id = R.id.card_wrapper;
      FrameLayout cardWrapper = ViewBindings.findChildViewById(rootView, id);
      if (cardWrapper == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.radio_button;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or a ClassCastException is
      // thrown.
      return new AddPrescriptionBillingCardBinding((ConstraintLayout) rootView, binding_cardContainer,
          cardWrapper, divider, radioButton);
    }
    // Converts the int id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
