/*
 * Binds the pharmacy_menu_fragment layout, whose FrameLayout root holds a progress bar and a
 * RecyclerView. Inflation and binding follow the same path as the other bindings: inflate, then
 * bind, which looks up each view and throws if one is absent. The instance then only holds
 * references, and showing or hiding the progress bar and filling the list are left to its callers.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.pharmacy.impl.R;

public final class PharmacyMenuFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar menuProgressBar;

  /**
   * The list view. Its adapter and layout manager are not set here, so the caller must provide
   * them.
   */
  @NonNull
  public final RecyclerView pharmacyMenuRecycler;

  private PharmacyMenuFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar menuProgressBar, @NonNull RecyclerView pharmacyMenuRecycler) {
    this.rootView = rootView;
    this.menuProgressBar = menuProgressBar;
    this.pharmacyMenuRecycler = pharmacyMenuRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyMenuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root view is created standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is first inflated without attaching. If attachToParent is true, addView attaches
    // it, and bind always receives the layout root.
    View root = inflater.inflate(R.layout.pharmacy_menu_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyMenuFragmentBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the id of the first missing one is reported.
    int id;
    missingId: {
      // The progress bar is checked first, so when both views are missing, the error names
      // menu_progress_bar.
      id = R.id.menu_progress_bar;
      ProgressBar menuProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (menuProgressBar == null) {
        break missingId;
      }

      id = R.id.pharmacy_menu_recycler;
      RecyclerView pharmacyMenuRecycler = ViewBindings.findChildViewById(rootView, id);
      if (pharmacyMenuRecycler == null) {
        break missingId;
      }

      // Casting to FrameLayout assumes rootView is this layout's root, not a view from elsewhere.
      return new PharmacyMenuFragmentBinding((FrameLayout) rootView, menuProgressBar,
          pharmacyMenuRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view throws instead of returning null, so no instance can hold a null required
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
