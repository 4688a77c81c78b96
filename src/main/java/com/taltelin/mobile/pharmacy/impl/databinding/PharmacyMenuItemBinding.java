/*
 * Binds the pharmacy_menu_item layout: a ConstraintLayout root holding two images, a title and an
 * optional sub-header. bind looks the views up in field order. Three of them are required and end
 * the lookup with an exception when absent. The sub-header is looked up but never checked, so a
 * root without it still binds and leaves that field null.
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

public final class PharmacyMenuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView menuExternalLinkLogo;

  @NonNull
  public final ImageView menuLogo;

  /**
   * Nullable because bind accepts its absence. Callers must null-check it before setting text or
   * visibility.
   */
  @Nullable
  public final TextView menuSubHeader;

  @NonNull
  public final TextView menuTitle;

  /**
   * Only menuSubHeader may arrive as null. The other view arguments have passed bind's checks.
   */
  private PharmacyMenuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView menuExternalLinkLogo, @NonNull ImageView menuLogo,
      @Nullable TextView menuSubHeader, @NonNull TextView menuTitle) {
    this.rootView = rootView;
    this.menuExternalLinkLogo = menuExternalLinkLogo;
    this.menuLogo = menuLogo;
    this.menuSubHeader = menuSubHeader;
    this.menuTitle = menuTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, which suits a caller such as an adapter that places
    // the row itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item root that bind expects.
    View root = inflater.inflate(R.layout.pharmacy_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyMenuItemBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.menu_external_link_logo;
      ImageView menuExternalLinkLogo = ViewBindings.findChildViewById(rootView, id);
      if (menuExternalLinkLogo == null) {
        break missingId;
      }

      id = R.id.menu_logo;
      ImageView menuLogo = ViewBindings.findChildViewById(rootView, id);
      if (menuLogo == null) {
        break missingId;
      }

      id = R.id.menu_sub_header;
      // No null check follows, so a missing sub-header does not reach the missingId exit.
      TextView menuSubHeader = ViewBindings.findChildViewById(rootView, id);

      // Reassigning id here means a failure on menu_title reports menu_title, even though the
      // sub-header was the previous lookup.
      id = R.id.menu_title;
      TextView menuTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuTitle == null) {
        break missingId;
      }

      return new PharmacyMenuItemBinding((ConstraintLayout) rootView, menuExternalLinkLogo,
          menuLogo, menuSubHeader, menuTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the three required lookups can reach this throw; the optional sub-header never does.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
