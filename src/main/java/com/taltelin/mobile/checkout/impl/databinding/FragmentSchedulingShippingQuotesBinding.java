/*
 * Gives typed access to the views of the fragment_scheduling_shipping_quotes layout, whose root is
 * a LinearLayout. Calls run from inflate to bind: inflate builds the view tree and passes its root
 * to bind. bind finds each required child by id, wraps the location container in its own nested
 * binding, and only then calls the private constructor. A missing child makes bind throw a
 * NullPointerException that names the resource, so every instance has all its fields set.
 */
package com.taltelin.mobile.checkout.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.checkout.impl.R;

public final class FragmentSchedulingShippingQuotesBinding implements ViewBinding {
  /**
   * Top view of the inflated layout and the value getRoot returns; bind casts the root to
   * LinearLayout, so a root of any other class ends in ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding built over the view found at ship_location_container, not the raw view,
   * so that view's own children are reached through this binding's fields.
   */
  @NonNull
  public final FragmentCardLocationBinding shipLocationContainer;

  @NonNull
  public final TextView shippingOptionsHeader;

  @NonNull
  public final CardView shippingQuoteLoadingAndErrorCard;

  @NonNull
  public final FrameLayout shippingQuotesErrorView;

  @NonNull
  public final ImageView shippingQuotesNoOptionsImage;

  @NonNull
  public final TextView shippingQuotesNoOptionsText;

  @NonNull
  public final ProgressBar shippingQuotesProgressBar;

  @NonNull
  public final RecyclerView shippingQuotesRecyclerView;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentSchedulingShippingQuotesBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentCardLocationBinding shipLocationContainer,
      @NonNull TextView shippingOptionsHeader, @NonNull CardView shippingQuoteLoadingAndErrorCard,
      @NonNull FrameLayout shippingQuotesErrorView,
      @NonNull ImageView shippingQuotesNoOptionsImage,
      @NonNull TextView shippingQuotesNoOptionsText,
      @NonNull ProgressBar shippingQuotesProgressBar,
      @NonNull RecyclerView shippingQuotesRecyclerView) {
    this.rootView = rootView;
    this.shipLocationContainer = shipLocationContainer;
    this.shippingOptionsHeader = shippingOptionsHeader;
    this.shippingQuoteLoadingAndErrorCard = shippingQuoteLoadingAndErrorCard;
    this.shippingQuotesErrorView = shippingQuotesErrorView;
    this.shippingQuotesNoOptionsImage = shippingQuotesNoOptionsImage;
    this.shippingQuotesNoOptionsText = shippingQuotesNoOptionsText;
    this.shippingQuotesProgressBar = shippingQuotesProgressBar;
    this.shippingQuotesRecyclerView = shippingQuotesRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type is narrowed from View to LinearLayout, so callers can use layout methods
    // without casting.
    return rootView;
  }

  @NonNull
  public static FragmentSchedulingShippingQuotesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchedulingShippingQuotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachment is left false, so the inflater can still build layout
    // params of the parent's type; attaching happens below, and bind runs on the same root either
    // way.
    View root = inflater.inflate(R.layout.fragment_scheduling_shipping_quotes, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchedulingShippingQuotesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores the id before its lookup, so a break leaves id holding exactly the id that
    // was not found. Checks run in the listed order: if both the header and the recycler view are
    // missing, only the header's id is reported.
    missingId: {
      id = R.id.ship_location_container;
      View shipLocationContainer = ViewBindings.findChildViewById(rootView, id);
      if (shipLocationContainer == null) {
        break missingId;
      }
      // Built as soon as the container is found and before the remaining checks, so the nested
      // bind runs even if a later view turns out to be missing.
      FragmentCardLocationBinding binding_shipLocationContainer = FragmentCardLocationBinding.bind(shipLocationContainer);

      id = R.id.shipping_options_header;
      TextView shippingOptionsHeader = ViewBindings.findChildViewById(rootView, id);
      if (shippingOptionsHeader == null) {
        break missingId;
      }

      id = R.id.shipping_quote_loading_and_error_card;
      CardView shippingQuoteLoadingAndErrorCard = ViewBindings.findChildViewById(rootView, id);
      if (shippingQuoteLoadingAndErrorCard == null) {
        break missingId;
      }

      id = R.id.shipping_quotes_error_view;
      FrameLayout shippingQuotesErrorView = ViewBindings.findChildViewById(rootView, id);
      if (shippingQuotesErrorView == null) {
        break missingId;
      }

      id = R.id.shipping_quotes_no_options_image;
      ImageView shippingQuotesNoOptionsImage = ViewBindings.findChildViewById(rootView, id);
      if (shippingQuotesNoOptionsImage == null) {
        break missingId;
      }

      id = R.id.shipping_quotes_no_options_text;
      TextView shippingQuotesNoOptionsText = ViewBindings.findChildViewById(rootView, id);
      if (shippingQuotesNoOptionsText == null) {
        break missingId;
      }

      id = R.id.shipping_quotes_progress_bar;
      ProgressBar shippingQuotesProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (shippingQuotesProgressBar == null) {
        break missingId;
      }

      id = R.id.shipping_quotes_recycler_view;
      RecyclerView shippingQuotesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (shippingQuotesRecyclerView == null) {
        break missingId;
      }

      return new FragmentSchedulingShippingQuotesBinding((LinearLayout) rootView,
          binding_shipLocationContainer, shippingOptionsHeader, shippingQuoteLoadingAndErrorCard,
          shippingQuotesErrorView, shippingQuotesNoOptionsImage, shippingQuotesNoOptionsText,
          shippingQuotesProgressBar, shippingQuotesRecyclerView);
    }
    // getResourceName turns the int id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
