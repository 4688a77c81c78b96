/*
 * Binds a card that shows a delivery location: a CardView root with address and header texts,
 * TextViews used as add and change actions, an ineligible-address message, a progress bar, a
 * guideline, and an error view wrapped in its own CheckoutErrorRetryBinding. bind looks up nine
 * children by id in a fixed order and stops at the first missing one, naming it in a
 * NullPointerException. The error view is handled differently from the rest: its root is found
 * here and then passed to the nested type's bind, so its inner views are reached through
 * locationErrorView.
 */
package com.taltelin.mobile.checkout.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.design.components.KdsMessage;
import com.taltelin.mobile.checkout.impl.R;

public final class FragmentCardLocationBinding implements ViewBinding {
  /**
   * Private; this is the CardView returned by getRoot, and bind requires the layout's root to be
   * of that type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView locationAddFirstAddressButton;

  @NonNull
  public final TextView locationAddress;

  @NonNull
  public final TextView locationAddressHeader;

  @NonNull
  public final TextView locationChangeButton;

  /**
   * Holds a binding for the included error layout, not the error view itself.
   */
  @NonNull
  public final CheckoutErrorRetryBinding locationErrorView;

  @NonNull
  public final KdsMessage locationIneligibleAddressMessage;

  @NonNull
  public final ConstraintLayout locationLayout;

  @NonNull
  public final ProgressBar locationLocationLoading;

  /**
   * A Guideline only positions other children, but it is bound like any other view and must be
   * present.
   */
  @NonNull
  public final Guideline verticalGuide;

  private FragmentCardLocationBinding(@NonNull CardView rootView,
      @NonNull TextView locationAddFirstAddressButton, @NonNull TextView locationAddress,
      @NonNull TextView locationAddressHeader, @NonNull TextView locationChangeButton,
      @NonNull CheckoutErrorRetryBinding locationErrorView,
      @NonNull KdsMessage locationIneligibleAddressMessage, @NonNull ConstraintLayout locationLayout,
      @NonNull ProgressBar locationLocationLoading, @NonNull Guideline verticalGuide) {
    this.rootView = rootView;
    this.locationAddFirstAddressButton = locationAddFirstAddressButton;
    this.locationAddress = locationAddress;
    this.locationAddressHeader = locationAddressHeader;
    this.locationChangeButton = locationChangeButton;
    this.locationErrorView = locationErrorView;
    this.locationIneligibleAddressMessage = locationIneligibleAddressMessage;
    this.locationLayout = locationLayout;
    this.locationLocationLoading = locationLocationLoading;
    this.verticalGuide = verticalGuide;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params; attaching only after inflation keeps the root detached while
    // bind runs, and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_card_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardLocationBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      id = R.id.location_add_first_address_button;
      TextView locationAddFirstAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (locationAddFirstAddressButton == null) {
        break missingId;
      }

      id = R.id.location_address;
      TextView locationAddress = ViewBindings.findChildViewById(rootView, id);
      if (locationAddress == null) {
        break missingId;
      }

      id = R.id.location_address_header;
      TextView locationAddressHeader = ViewBindings.findChildViewById(rootView, id);
      if (locationAddressHeader == null) {
        break missingId;
      }

      id = R.id.location_change_button;
      TextView locationChangeButton = ViewBindings.findChildViewById(rootView, id);
      if (locationChangeButton == null) {
        break missingId;
      }

      id = R.id.location_error_view;
      View locationErrorView = ViewBindings.findChildViewById(rootView, id);
      if (locationErrorView == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so it runs even when a later child such
      // as verticalGuide is missing and this method then throws.
      CheckoutErrorRetryBinding binding_locationErrorView = CheckoutErrorRetryBinding.bind(locationErrorView);

      id = R.id.location_ineligible_address_message;
      // Assigning the generic lookup result casts it to the declared type, so a view with this id
      // but another class throws ClassCastException rather than reaching the null check.
      KdsMessage locationIneligibleAddressMessage = ViewBindings.findChildViewById(rootView, id);
      if (locationIneligibleAddressMessage == null) {
        break missingId;
      }

      id = R.id.location_layout;
      ConstraintLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.location_location_loading;
      ProgressBar locationLocationLoading = ViewBindings.findChildViewById(rootView, id);
      if (locationLocationLoading == null) {
        break missingId;
      }

      id = R.id.vertical_guide;
      Guideline verticalGuide = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuide == null) {
        break missingId;
      }

      // The cast to CardView is not checked by the lookups above; a root of another type fails
      // here only after all nine children were found.
      return new FragmentCardLocationBinding((CardView) rootView, locationAddFirstAddressButton,
          locationAddress, locationAddressHeader, locationChangeButton, binding_locationErrorView,
          locationIneligibleAddressMessage, locationLayout, locationLocationLoading, verticalGuide);
    }
    // For example, with location_change_button absent, the first three lookups succeed, id is left
    // at that button's id, and its full resource name ends the message.
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }
}
