/*
 * Binds a layout whose only content is its root view, which is exposed both as the root and as the
 * space field. Inflating follows the same steps as the other bindings, but bind looks up no
 * children, so it can only fail on a null root.
 */
package com.taltelin.mobile.shoppinglist.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.shoppinglist.impl.R;

public final class EmptySpaceLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View space;

  private EmptySpaceLayoutBinding(@NonNull View rootView, @NonNull View space) {
    this.rootView = rootView;
    this.space = space;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptySpaceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptySpaceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_space_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptySpaceLayoutBinding bind(@NonNull View rootView) {
    // The parameter annotation is not enforced at run time, so this check gives a
    // NullPointerException naming rootView instead of a later failure.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // space is the root itself rather than a child, so no id lookup can fail and any view type is
    // accepted.
    View space = rootView;

    return new EmptySpaceLayoutBinding(rootView, space);
  }
}
