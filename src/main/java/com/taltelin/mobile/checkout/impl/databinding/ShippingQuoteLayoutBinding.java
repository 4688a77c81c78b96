/*
 * Binds a card layout with a RecyclerView, three ConstraintLayout Groups, text, image, divider,
 * message and button children, all held in one immutable holder. bind resolves seventeen child
 * views by id in a fixed order, casts the root to CardView partway through, and builds the holder
 * only once every lookup has succeeded. Any missing child ends binding with a NullPointerException
 * naming the first absent id, so a caller never receives a partly filled binding. Both inflate
 * overloads end in bind, so they fail in the same way.
 */
package com.taltelin.mobile.checkout.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.design.components.KdsDivider;
import com.taltelin.design.components.KdsMessage;
import com.taltelin.mobile.checkout.impl.R;

public final class ShippingQuoteLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A ConstraintLayout Group; visibility set on it applies to each view it references, so toggling
   * it shows or hides several views at once.
   */
  @NonNull
  public final Group currentlySelectedLabelGroup;

  @NonNull
  public final Group currentlySelectedOptionGroup;

  @NonNull
  public final KdsMessage partiallyUnavailableItemsWarning;

  @NonNull
  public final ImageView shippingQuoteCartIcon;

  @NonNull
  public final KdsDivider shippingQuoteCartItemDivider;

  @NonNull
  public final TextView shippingQuoteCartItemsText;

  @NonNull
  public final ImageView shippingQuoteCurrentSelectedIcon;

  @NonNull
  public final FrameLayout shippingQuoteCurrentSelectedOption;

  @NonNull
  public final TextView shippingQuoteCurrentSelectedText;

  @NonNull
  public final Group shippingQuoteOptionsGroup;

  @NonNull
  public final KdsDivider shippingQuoteOptionsItemDivider;

  /**
   * Only the RecyclerView itself is bound; nothing here sets an adapter or layout manager, so the
   * caller must attach them before any rows appear.
   */
  @NonNull
  public final RecyclerView shippingQuoteOptionsRecyclerView;

  /**
   * The binding registers no click handling on this ImageView, so any behavior on tap is wired by
   * the caller.
   */
  @NonNull
  public final ImageView shippingQuoteShippingOptionsExpandButton;

  @NonNull
  public final TextView shippingQuoteShippingOptionsHeader;

  @NonNull
  public final TextView shippingQuoteVendorHeaderText;

  /**
   * Always the same CardView object as rootView, taken by casting the root rather than by a child
   * lookup.
   */
  @NonNull
  public final CardView shippingQuoteView;

  @NonNull
  public final Button shippingQuoteViewItemsButton;

  @NonNull
  public final TextView singleShippingOptionDisclaimer;

  /**
   * Private, and called only from bind after every view has been found, so no field is ever null.
   */
  private ShippingQuoteLayoutBinding(@NonNull CardView rootView,
      @NonNull Group currentlySelectedLabelGroup, @NonNull Group currentlySelectedOptionGroup,
      @NonNull KdsMessage partiallyUnavailableItemsWarning,
      @NonNull ImageView shippingQuoteCartIcon, @NonNull KdsDivider shippingQuoteCartItemDivider,
      @NonNull TextView shippingQuoteCartItemsText,
      @NonNull ImageView shippingQuoteCurrentSelectedIcon,
      @NonNull FrameLayout shippingQuoteCurrentSelectedOption,
      @NonNull TextView shippingQuoteCurrentSelectedText, @NonNull Group shippingQuoteOptionsGroup,
      @NonNull KdsDivider shippingQuoteOptionsItemDivider,
      @NonNull RecyclerView shippingQuoteOptionsRecyclerView,
      @NonNull ImageView shippingQuoteShippingOptionsExpandButton,
      @NonNull TextView shippingQuoteShippingOptionsHeader,
      @NonNull TextView shippingQuoteVendorHeaderText, @NonNull CardView shippingQuoteView,
      @NonNull Button shippingQuoteViewItemsButton,
      @NonNull TextView singleShippingOptionDisclaimer) {
    this.rootView = rootView;
    this.currentlySelectedLabelGroup = currentlySelectedLabelGroup;
    this.currentlySelectedOptionGroup = currentlySelectedOptionGroup;
    this.partiallyUnavailableItemsWarning = partiallyUnavailableItemsWarning;
    this.shippingQuoteCartIcon = shippingQuoteCartIcon;
    this.shippingQuoteCartItemDivider = shippingQuoteCartItemDivider;
    this.shippingQuoteCartItemsText = shippingQuoteCartItemsText;
    this.shippingQuoteCurrentSelectedIcon = shippingQuoteCurrentSelectedIcon;
    this.shippingQuoteCurrentSelectedOption = shippingQuoteCurrentSelectedOption;
    this.shippingQuoteCurrentSelectedText = shippingQuoteCurrentSelectedText;
    this.shippingQuoteOptionsGroup = shippingQuoteOptionsGroup;
    this.shippingQuoteOptionsItemDivider = shippingQuoteOptionsItemDivider;
    this.shippingQuoteOptionsRecyclerView = shippingQuoteOptionsRecyclerView;
    this.shippingQuoteShippingOptionsExpandButton = shippingQuoteShippingOptionsExpandButton;
    this.shippingQuoteShippingOptionsHeader = shippingQuoteShippingOptionsHeader;
    this.shippingQuoteVendorHeaderText = shippingQuoteVendorHeaderText;
    this.shippingQuoteView = shippingQuoteView;
    this.shippingQuoteViewItemsButton = shippingQuoteViewItemsButton;
    this.singleShippingOptionDisclaimer = singleShippingOptionDisclaimer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's own layout parameters from the layout file get no parent to resolve
   * against, and the view is never attached.
   */
  @NonNull
  public static ShippingQuoteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShippingQuoteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; the explicit addView below needs a non-null parent
    // when attachToParent is true, or it throws NullPointerException.
    View root = inflater.inflate(R.layout.shipping_quote_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any View, so a tree without the expected children or with a non-CardView root fails
   * when the binding is created rather than at first use of a field.
   */
  @NonNull
  public static ShippingQuoteLayoutBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id to the exception below.
    int id;
    missingId: {
      id = R.id.currently_selected_label_group;
      // Each lookup returns null instead of throwing when no descendant of the root has the id;
      // the break then skips straight to the error path with id still set.
      Group currentlySelectedLabelGroup = ViewBindings.findChildViewById(rootView, id);
      if (currentlySelectedLabelGroup == null) {
        break missingId;
      }

      id = R.id.currently_selected_option_group;
      Group currentlySelectedOptionGroup = ViewBindings.findChildViewById(rootView, id);
      if (currentlySelectedOptionGroup == null) {
        break missingId;
      }

      id = R.id.partially_unavailable_items_warning;
      KdsMessage partiallyUnavailableItemsWarning = ViewBindings.findChildViewById(rootView, id);
      if (partiallyUnavailableItemsWarning == null) {
        break missingId;
      }

      id = R.id.shipping_quote_cart_icon;
      ImageView shippingQuoteCartIcon = ViewBindings.findChildViewById(rootView, id);
      if (shippingQuoteCartIcon == null) {
        break missingId;
      }

      id = R.id.shipping_quote_cart_item_divider;
      KdsDivider shippingQuoteCartItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (shippingQuoteCartItemDivider == null) {
        break missingId;
      }

      id = R.id.shipping_quote_cart_items_text;
      TextView shippingQuoteCartItemsText = ViewBindings.findChildViewById(rootView, id);
      if (shippingQuoteCartItemsText == null) {
        break missingId;
      }

      id = R.id.shipping_quote_current_selected_icon;
      ImageView shippingQuoteCurrentSelectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (shippingQuoteCurrentSelectedIcon == null) {
        break missingId;
      }

      id = R.id.shipping_quote_current_selected_option;
      FrameLayout shippingQuoteCurrentSelectedOption = ViewBindings.findChildViewById(rootView, id);
      if (shippingQuoteCurrentSelectedOption == null) {
        break missingId;
      }

      id = R.id.shipping_quote_current_selected_text;
      TextView shippingQuoteCurrentSelectedText = ViewBindings.findChildViewById(rootView, id);
      if (shippingQuoteCurrentSelectedText == null) {
        break missingId;
      }

      id = R.id.shipping_quote_options_group;
      Group shippingQuoteOptionsGroup = ViewBindings.findChildViewById(rootView, id);
      if (shippingQuoteOptionsGroup == null) {
        break missingId;
      }

      id = R.id.shipping_quote_options_item_divider;
      KdsDivider shippingQuoteOptionsItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (shippingQuoteOptionsItemDivider == null) {
        break missingId;
      }

      id = R.id.shipping_quote_options_recycler_view;
      RecyclerView shippingQuoteOptionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (shippingQuoteOptionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.shipping_quote_shipping_options_expand_button;
      ImageView shippingQuoteShippingOptionsExpandButton = ViewBindings.findChildViewById(rootView, id);
      if (shippingQuoteShippingOptionsExpandButton == null) {
        break missingId;
      }

      id = R.id.shipping_quote_shipping_options_header;
      TextView shippingQuoteShippingOptionsHeader = ViewBindings.findChildViewById(rootView, id);
      if (shippingQuoteShippingOptionsHeader == null) {
        break missingId;
      }

      id = R.id.shipping_quote_vendor_header_text;
      TextView shippingQuoteVendorHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (shippingQuoteVendorHeaderText == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a root that is not a CardView throws
      // ClassCastException before the last two ids are checked, instead of reporting a missing id.
      CardView shippingQuoteView = (CardView) rootView;

      // The order of these checks decides which id a failure reports; reordering them changes
      // error messages but not a successful result.
      id = R.id.shipping_quote_view_items_button;
      Button shippingQuoteViewItemsButton = ViewBindings.findChildViewById(rootView, id);
      if (shippingQuoteViewItemsButton == null) {
        break missingId;
      }

      id = R.id.single_shipping_option_disclaimer;
      TextView singleShippingOptionDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (singleShippingOptionDisclaimer == null) {
        break missingId;
      }

      // rootView is cast again and passed both as the root and as shippingQuoteView, so getRoot()
      // and that field return one object.
      return new ShippingQuoteLayoutBinding((CardView) rootView, currentlySelectedLabelGroup,
          currentlySelectedOptionGroup, partiallyUnavailableItemsWarning, shippingQuoteCartIcon,
          shippingQuoteCartItemDivider, shippingQuoteCartItemsText, shippingQuoteCurrentSelectedIcon,
          shippingQuoteCurrentSelectedOption, shippingQuoteCurrentSelectedText,
          shippingQuoteOptionsGroup, shippingQuoteOptionsItemDivider, shippingQuoteOptionsRecyclerView,
          shippingQuoteShippingOptionsExpandButton, shippingQuoteShippingOptionsHeader,
          shippingQuoteVendorHeaderText, shippingQuoteView, shippingQuoteViewItemsButton,
          singleShippingOptionDisclaimer);
    }
    // Reports only the first missing id in check order; for example, if the recycler view and the
    // disclaimer were both absent, the message names the recycler view's id in package:id/name
    // form, and the disclaimer would surface only on a later bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
