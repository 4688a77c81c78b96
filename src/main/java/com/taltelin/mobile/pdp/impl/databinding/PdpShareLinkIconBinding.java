/*
 * Binds the pdp_share_link_icon layout, whose root is a single ImageView, and exposes that view
 * both as the root and as shareLinkIcon.
 */
package com.taltelin.mobile.pdp.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.pdp.impl.R;

public final class PdpShareLinkIconBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView shareLinkIcon;

  private PdpShareLinkIconBinding(@NonNull ImageView rootView, @NonNull ImageView shareLinkIcon) {
    this.rootView = rootView;
    this.shareLinkIcon = shareLinkIcon;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static PdpShareLinkIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdpShareLinkIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can work out layout params, and attaching is done
    // separately below. With attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.pdp_share_link_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdpShareLinkIconBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the icon itself, so both fields reference the same view. A root that is not an
    // ImageView throws ClassCastException.
    ImageView shareLinkIcon = (ImageView) rootView;

    return new PdpShareLinkIconBinding((ImageView) rootView, shareLinkIcon);
  }
}
