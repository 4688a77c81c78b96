/*
 * Wraps a layout whose root is itself the light Toolbar, so getRoot and toolbarLight return the
 * same view. inflate creates the view detached, adds it to the parent when asked, and passes it to
 * bind, which only checks for null and casts.
 */
package com.taltelin.mobile.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.ui.R;

/** Binding of layout/toolbar_common_light, a light toolbar that screens include by id. */
public final class ToolbarCommonLightBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar toolbarLight;

  private ToolbarCommonLightBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbarLight) {
    this.rootView = rootView;
    this.toolbarLight = toolbarLight;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarCommonLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarCommonLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards; attachToParent true with a null parent throws in
    // addView.
    View root = inflater.inflate(R.layout.toolbar_common_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarCommonLightBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a Toolbar makes this cast throw ClassCastException.
    Toolbar toolbarLight = (Toolbar) rootView;
    return new ToolbarCommonLightBinding((Toolbar) rootView, toolbarLight);
  }
}
