/*
 * Binds a FrameLayout root holding a single ComposeView. bind does one lookup: it returns the
 * binding when wallet_view is found and otherwise throws, naming that id.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.pharmacy.impl.R;

public final class FragmentPharmSelectCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only child this binding exposes; nothing here sets its content.
   */
  @NonNull
  public final ComposeView walletView;

  private FragmentPharmSelectCardBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView walletView) {
    this.rootView = rootView;
    this.walletView = walletView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPharmSelectCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPharmSelectCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent. Attaching is done by hand after inflation so
    // the root still gets parent's layout params.
    View root = inflater.inflate(R.layout.fragment_pharm_select_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPharmSelectCardBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.wallet_view;
      ComposeView walletView = ViewBindings.findChildViewById(rootView, id);
      if (walletView == null) {
        break missingId;
      }

      // The cast is unchecked, so a root that is not a FrameLayout throws ClassCastException here,
      // after wallet_view was found.
      return new FragmentPharmSelectCardBinding((FrameLayout) rootView, walletView);
    }
    // Reachable only when wallet_view was absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
