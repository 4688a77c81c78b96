/*
 * Binds the pharmacy_menu_footer_item layout by finding two text views and an icon under a root
 * ConstraintLayout. Either inflate overload inflates the layout and passes its root to bind, which
 * checks each view and then builds the instance. Callers read the public fields directly, and
 * getRoot gives the view to place in a list or container.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.pharmacy.impl.R;

public final class PharmacyMenuFooterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView displayText;

  @NonNull
  public final ImageView externalIcon;

  @NonNull
  public final TextView headerText;

  /**
   * Every argument is one that bind has already checked as non-null, apart from the root, which
   * the caller supplies.
   */
  private PharmacyMenuFooterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView displayText, @NonNull ImageView externalIcon, @NonNull TextView headerText) {
    this.rootView = rootView;
    this.displayText = displayText;
    this.externalIcon = externalIcon;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyMenuFooterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for callers that attach the root themselves, for example a list adapter that adds
    // it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyMenuFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item root itself; if attachToParent is true,
    // it is added to the parent afterwards.
    View root = inflater.inflate(R.layout.pharmacy_menu_footer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyMenuFooterItemBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.display_text;
      TextView displayText = ViewBindings.findChildViewById(rootView, id);
      if (displayText == null) {
        break missingId;
      }

      // This check runs only after display_text was found, so a layout that lacks both views
      // reports display_text.
      id = R.id.external_icon;
      ImageView externalIcon = ViewBindings.findChildViewById(rootView, id);
      if (externalIcon == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      return new PharmacyMenuFooterItemBinding((ConstraintLayout) rootView, displayText,
          externalIcon, headerText);
    }
    // getResourceName turns the int id into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
