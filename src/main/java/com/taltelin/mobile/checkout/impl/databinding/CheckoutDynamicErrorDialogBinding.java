/*
 * Wraps R.layout.checkout_dynamic_error_dialog in an object that holds its FrameLayout root and
 * eight child views: an accent icon, a title, a body, a close button, a CardView and three
 * KdsStatefulButton actions. Callers either inflate the layout through one of the two inflate
 * overloads or hand an already inflated view to bind. Both paths end in bind, which looks up every
 * child by id and only then calls the private constructor, so a built instance never holds a null
 * view. The child fields are public and final, so callers read the views directly once binding
 * succeeds.
 */
package com.taltelin.mobile.checkout.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.design.components.KdsStatefulButton;
import com.taltelin.mobile.checkout.impl.R;

public final class CheckoutDynamicErrorDialogBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is reached through getRoot rather than through a public field,
   * unlike the children.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView accentIcon;

  @NonNull
  public final TextView body;

  @NonNull
  public final CardView checkoutDynamicErrorDialog;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final KdsStatefulButton primaryAction;

  @NonNull
  public final KdsStatefulButton secondaryAction;

  @NonNull
  public final KdsStatefulButton tertiaryAction;

  @NonNull
  public final TextView title;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null.
   */
  private CheckoutDynamicErrorDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView accentIcon, @NonNull TextView body,
      @NonNull CardView checkoutDynamicErrorDialog, @NonNull ImageButton closeButton,
      @NonNull KdsStatefulButton primaryAction, @NonNull KdsStatefulButton secondaryAction,
      @NonNull KdsStatefulButton tertiaryAction, @NonNull TextView title) {
    this.rootView = rootView;
    this.accentIcon = accentIcon;
    this.body = body;
    this.checkoutDynamicErrorDialog = checkoutDynamicErrorDialog;
    this.closeButton = closeButton;
    this.primaryAction = primaryAction;
    this.secondaryAction = secondaryAction;
    this.tertiaryAction = tertiaryAction;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutDynamicErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutDynamicErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // is always false here and is done by hand below, so bind receives this layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.checkout_dynamic_error_dialog, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutDynamicErrorDialogBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the first missing view can be reported by name.
    int id;
    // Labelled block: any break skips the return and drops to the exception below, so lookups run
    // in the fixed order shown and stop at the first missing view.
    missingId: {
      id = R.id.accent_icon;
      // findChildViewById searches the descendants of rootView for the id; a null result means no
      // descendant carries that id.
      ImageView accentIcon = ViewBindings.findChildViewById(rootView, id);
      if (accentIcon == null) {
        break missingId;
      }

      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.checkout_dynamic_error_dialog;
      CardView checkoutDynamicErrorDialog = ViewBindings.findChildViewById(rootView, id);
      if (checkoutDynamicErrorDialog == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.primary_action;
      KdsStatefulButton primaryAction = ViewBindings.findChildViewById(rootView, id);
      if (primaryAction == null) {
        break missingId;
      }

      id = R.id.secondary_action;
      KdsStatefulButton secondaryAction = ViewBindings.findChildViewById(rootView, id);
      if (secondaryAction == null) {
        break missingId;
      }

      id = R.id.tertiary_action;
      KdsStatefulButton tertiaryAction = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryAction == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the bound view to be a FrameLayout; any other root type fails here with
      // ClassCastException, after all lookups have succeeded.
      return new CheckoutDynamicErrorDialogBinding((FrameLayout) rootView, accentIcon, body,
          checkoutDynamicErrorDialog, closeButton, primaryAction, secondaryAction, tertiaryAction,
          title);
    }
    // Reached only after a break. Example: if accent_icon is found but body is not, id holds
    // R.id.body, and getResourceName turns it into the package-qualified name that ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
