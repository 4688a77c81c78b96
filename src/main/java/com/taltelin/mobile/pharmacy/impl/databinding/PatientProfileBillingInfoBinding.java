/*
 * Binds the patient_profile_billing_info layout, whose FrameLayout root contains an included card
 * section. bind finds that section by the card_container id and wraps it in a
 * WalletCardInfoBinding. Callers then reach the card's views through the cardContainer field
 * rather than by searching the tree.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.pharmacy.impl.R;

public final class PatientProfileBillingInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is a nested binding, not a view, and its root is the view found under card_container.
   */
  @NonNull
  public final WalletCardInfoBinding cardContainer;

  private PatientProfileBillingInfoBinding(@NonNull FrameLayout rootView,
      @NonNull WalletCardInfoBinding cardContainer) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PatientProfileBillingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatientProfileBillingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only feeds layout params here; attaching happens in the next step.
    View root = inflater.inflate(R.layout.patient_profile_billing_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatientProfileBillingInfoBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource id that was not found.
    int id;
    missingId: {
      id = R.id.card_container;
      View cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }
      // This runs only after card_container is found. Any exception thrown by the nested bind
      // propagates out of this method instead of reaching the missing-id throw below.
      WalletCardInfoBinding binding_cardContainer = WalletCardInfoBinding.bind(cardContainer);

      return new PatientProfileBillingInfoBinding((FrameLayout) rootView, binding_cardContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
