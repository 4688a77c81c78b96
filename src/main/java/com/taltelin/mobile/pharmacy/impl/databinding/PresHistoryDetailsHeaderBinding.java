/*
 * Binds the pres_history_details_header layout, which has a single required text view under a root
 * FrameLayout. inflate creates the layout and passes its root to bind. bind finds the view or
 * throws with that view's resource name.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.pharmacy.impl.R;

public final class PresHistoryDetailsHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView phDetailsHeader;

  /**
   * Private so that only bind, after checking the header view, can construct an instance.
   */
  private PresHistoryDetailsHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull TextView phDetailsHeader) {
    this.rootView = rootView;
    this.phDetailsHeader = phDetailsHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PresHistoryDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach; the caller adds the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresHistoryDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the header root, not the parent, before
    // bind runs.
    View root = inflater.inflate(R.layout.pres_history_details_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresHistoryDetailsHeaderBinding bind(@NonNull View rootView) {
    // The required view is looked up; its id is reported if it is missing.
    int id;
    missingId: {
      id = R.id.ph_details_header;
      TextView phDetailsHeader = ViewBindings.findChildViewById(rootView, id);
      if (phDetailsHeader == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other type throws ClassCastException.
      return new PresHistoryDetailsHeaderBinding((FrameLayout) rootView, phDetailsHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only one id can reach this point, so the message always names ph_details_header.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
