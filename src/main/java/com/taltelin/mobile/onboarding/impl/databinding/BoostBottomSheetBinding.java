/*
 * Wraps the boost_bottom_sheet layout, whose root is itself a ComposeView. bind does no child
 * lookups and stores that single view as both the root and composeView.
 */
package com.taltelin.mobile.onboarding.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.onboarding.impl.R;

/**
 * Generated binding class
 */
public final class BoostBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  /**
   * Same object as rootView, so getRoot() and composeView refer to one view.
   */
  @NonNull
  public final ComposeView composeView;

  private BoostBottomSheetBinding(@NonNull ComposeView rootView, @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static BoostBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoostBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.boost_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoostBottomSheetBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, a null root is the only case reported, through a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ComposeView.
    ComposeView composeView = (ComposeView) rootView;

    return new BoostBottomSheetBinding((ComposeView) rootView, composeView);
  }
}
