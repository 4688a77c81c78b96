/*
 * Binds the pharmacy_menu_action_btn layout by finding its two buttons under a root FrameLayout.
 * Both inflate overloads end in bind, and bind is the only caller of the constructor, so an
 * instance exists only once every required view has been found.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.pharmacy.impl.R;

public final class PharmacyMenuActionBtnBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button menuPrimaryBtn;

  @NonNull
  public final Button menuSecondaryBtn;

  /**
   * Private, so instances come only from bind after its lookups succeed.
   */
  private PharmacyMenuActionBtnBinding(@NonNull FrameLayout rootView,
      @NonNull Button menuPrimaryBtn, @NonNull Button menuSecondaryBtn) {
    this.rootView = rootView;
    this.menuPrimaryBtn = menuPrimaryBtn;
    this.menuSecondaryBtn = menuSecondaryBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyMenuActionBtnBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyMenuActionBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout parameters.
    // attachToRoot stays false so that the call returns the inflated root rather than the parent,
    // and bind then receives that root.
    View root = inflater.inflate(R.layout.pharmacy_menu_action_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyMenuActionBtnBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.menu_primary_btn;
      Button menuPrimaryBtn = ViewBindings.findChildViewById(rootView, id);
      if (menuPrimaryBtn == null) {
        break missingId;
      }

      id = R.id.menu_secondary_btn;
      Button menuSecondaryBtn = ViewBindings.findChildViewById(rootView, id);
      if (menuSecondaryBtn == null) {
        break missingId;
      }

      // The cast requires rootView to be this layout's FrameLayout root; any other type throws
      // ClassCastException.
      return new PharmacyMenuActionBtnBinding((FrameLayout) rootView, menuPrimaryBtn,
          menuSecondaryBtn);
    }
    // id still holds the last id tried. For example, if only the second lookup failed, it is
    // menu_secondary_btn, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
