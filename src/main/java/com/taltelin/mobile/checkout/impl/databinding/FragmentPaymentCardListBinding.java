/*
 * Holds typed references into the payment card list layout, whose root is a CardView, so callers
 * reach its three buttons, message, divider, progress bar, recycler view and two text views
 * without their own lookups. Both inflate overloads inflate the layout and pass its root to bind.
 * bind resolves each required child by ID in a fixed order and then builds the instance through
 * the private constructor. Once built, every field is final and points into the same view tree
 * that getRoot returns.
 */
package com.taltelin.mobile.checkout.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.design.components.KdsDivider;
import com.taltelin.design.components.KdsMessage;
import com.taltelin.mobile.checkout.impl.R;

public final class FragmentPaymentCardListBinding implements ViewBinding {
  /**
   * This is the same object bind received, cast to CardView. getRoot hands it out so callers can
   * place the whole layout in a container.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button addGiftCardButton;

  @NonNull
  public final Button addPaymentMethodButton;

  @NonNull
  public final Button addSnapCardButton;

  @NonNull
  public final KdsMessage kdsMessage;

  @NonNull
  public final TextView modifyPaymentWarning;

  @NonNull
  public final KdsDivider paymentCardDivider;

  @NonNull
  public final ProgressBar paymentCardLoading;

  @NonNull
  public final RecyclerView paymentCardRecyclerview;

  @NonNull
  public final TextView paymentPaymentOptionHeader;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is present. The constructor only stores the references.
   */
  private FragmentPaymentCardListBinding(@NonNull CardView rootView,
      @NonNull Button addGiftCardButton, @NonNull Button addPaymentMethodButton,
      @NonNull Button addSnapCardButton, @NonNull KdsMessage kdsMessage,
      @NonNull TextView modifyPaymentWarning, @NonNull KdsDivider paymentCardDivider,
      @NonNull ProgressBar paymentCardLoading, @NonNull RecyclerView paymentCardRecyclerview,
      @NonNull TextView paymentPaymentOptionHeader) {
    this.rootView = rootView;
    this.addGiftCardButton = addGiftCardButton;
    this.addPaymentMethodButton = addPaymentMethodButton;
    this.addSnapCardButton = addSnapCardButton;
    this.kdsMessage = kdsMessage;
    this.modifyPaymentWarning = modifyPaymentWarning;
    this.paymentCardDivider = paymentCardDivider;
    this.paymentCardLoading = paymentCardLoading;
    this.paymentCardRecyclerview = paymentCardRecyclerview;
    this.paymentPaymentOptionHeader = paymentPaymentOptionHeader;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentCardListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root's layout_ attributes are ignored. The
    // caller must give getRoot layout params when adding it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so parent only supplies layout params here.
    // Adding the view by hand below keeps the returned root as the layout's own CardView rather
    // than the parent, which inflate returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_payment_card_list, parent, false);
    // With attachToParent true the parent must not be null, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any existing tree of this layout, not only one from inflate. The root must be a
   * CardView, but that cast happens only after all nine lookups succeed.
   */
  @NonNull
  public static FragmentPaymentCardListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups run in the listed order and only the first absence is reported. For example, if
    // add_gift_card_button exists but add_payment_method_button and add_snap_card_button do not,
    // id holds add_payment_method_button when the break fires, and the snap button is never
    // checked.
    missingId: {
      id = R.id.add_gift_card_button;
      // findChildViewById searches the views below rootView and skips rootView itself, so the root
      // carrying one of these IDs would not satisfy the check.
      Button addGiftCardButton = ViewBindings.findChildViewById(rootView, id);
      if (addGiftCardButton == null) {
        break missingId;
      }

      id = R.id.add_payment_method_button;
      Button addPaymentMethodButton = ViewBindings.findChildViewById(rootView, id);
      if (addPaymentMethodButton == null) {
        break missingId;
      }

      id = R.id.add_snap_card_button;
      Button addSnapCardButton = ViewBindings.findChildViewById(rootView, id);
      if (addSnapCardButton == null) {
        break missingId;
      }

      id = R.id.kds_message;
      KdsMessage kdsMessage = ViewBindings.findChildViewById(rootView, id);
      if (kdsMessage == null) {
        break missingId;
      }

      id = R.id.modify_payment_warning;
      TextView modifyPaymentWarning = ViewBindings.findChildViewById(rootView, id);
      if (modifyPaymentWarning == null) {
        break missingId;
      }

      id = R.id.payment_card_divider;
      KdsDivider paymentCardDivider = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardDivider == null) {
        break missingId;
      }

      id = R.id.payment_card_loading;
      ProgressBar paymentCardLoading = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardLoading == null) {
        break missingId;
      }

      id = R.id.payment_card_recyclerview;
      RecyclerView paymentCardRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardRecyclerview == null) {
        break missingId;
      }

      id = R.id.payment_payment_option_header;
      TextView paymentPaymentOptionHeader = ViewBindings.findChildViewById(rootView, id);
      if (paymentPaymentOptionHeader == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null. A root that is not a CardView fails
      // here with ClassCastException instead of the missing-view error.
      return new FragmentPaymentCardListBinding((CardView) rootView, addGiftCardButton,
          addPaymentMethodButton, addSnapCardButton, kdsMessage, modifyPaymentWarning,
          paymentCardDivider, paymentCardLoading, paymentCardRecyclerview,
          paymentPaymentOptionHeader);
    }
    // getResourceName turns the numeric id into a package:id/entry name for the message, for
    // example one ending in id/payment_card_loading when the progress bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, so code that catches layout mismatches
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
