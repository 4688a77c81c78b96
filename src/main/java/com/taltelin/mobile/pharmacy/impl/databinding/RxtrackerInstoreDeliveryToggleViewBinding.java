/*
 * Binds the rxtracker_instore_delivery_toggle_view layout: a FrameLayout root holding one
 * TabLayout. Callers either inflate a new tree or bind an existing one, then work with tabs. bind
 * fails with a NullPointerException carrying the resource name when the tabs ID is not found, so
 * no instance exists without it.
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

import com.google.android.material.tabs.TabLayout;
import com.taltelin.mobile.pharmacy.impl.R;

public final class RxtrackerInstoreDeliveryToggleViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The Material TabLayout under the root. This class only stores the reference, so adding tabs
   * and handling selection are left to callers.
   */
  @NonNull
  public final TabLayout tabs;

  private RxtrackerInstoreDeliveryToggleViewBinding(@NonNull FrameLayout rootView,
      @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RxtrackerInstoreDeliveryToggleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RxtrackerInstoreDeliveryToggleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so bind receives the new root itself. The attachToParent
    // flag only decides whether addView follows.
    View root = inflater.inflate(R.layout.rxtracker_instore_delivery_toggle_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RxtrackerInstoreDeliveryToggleViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // Only a FrameLayout root passes this cast; any other root type throws before construction.
      return new RxtrackerInstoreDeliveryToggleViewBinding((FrameLayout) rootView, tabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
