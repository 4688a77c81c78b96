/*
 * Binds the item_welcome_rotator layout, whose root is itself the single TextView, so bind() needs
 * no child lookup and just casts the root.
 */
package com.taltelin.mobile.welcome.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.welcome.impl.R;

public final class ItemWelcomeRotatorBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView rotatorTextView;

  private ItemWelcomeRotatorBinding(@NonNull TextView rootView,
      @NonNull TextView rotatorTextView) {
    // rootView and rotatorTextView are the same object, because bind() passes the root in both
    // places.
    this.rootView = rootView;
    this.rotatorTextView = rotatorTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelcomeRotatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWelcomeRotatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the explicit addView below, which needs a non-null parent when
    // it is true.
    View root = inflater.inflate(R.layout.item_welcome_rotator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWelcomeRotatorBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this check is the only guard here, so a null root gets a
    // clear message before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a TextView.
    TextView rotatorTextView = (TextView) rootView;

    return new ItemWelcomeRotatorBinding((TextView) rootView, rotatorTextView);
  }
}
