/*
 * Wraps a view tree inflated from kds_tag_layout and keeps typed references to its close button,
 * icon and text view. The inflate overloads create the tree and pass it to bind, and callers that
 * already have a tree call bind directly. bind checks each required child first, so an instance
 * exists only when every reference is non-null.
 */
package com.taltelin.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.R;
import com.taltelin.design.components.KdsImpliedButton;

public final class KdsTagLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout kdsTagLayout;

  @NonNull
  public final KdsImpliedButton tagCloseIcon;

  @NonNull
  public final ImageView tagIcon;

  @NonNull
  public final TextView tagTextView;

  private KdsTagLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout kdsTagLayout, @NonNull KdsImpliedButton tagCloseIcon,
      @NonNull ImageView tagIcon, @NonNull TextView tagTextView) {
    this.rootView = rootView;
    this.kdsTagLayout = kdsTagLayout;
    this.tagCloseIcon = tagCloseIcon;
    this.tagIcon = tagIcon;
    this.tagTextView = tagTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KdsTagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KdsTagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params, and attaching is a
    // separate step. So parent must be non-null when attachToParent is true, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.kds_tag_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KdsTagLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The root doubles as this field and is cast before any lookup, so a root of another type
      // fails with ClassCastException before the missing-view check runs.
      ConstraintLayout kdsTagLayout = (ConstraintLayout) rootView;

      id = R.id.tag_close_icon;
      KdsImpliedButton tagCloseIcon = rootView.findViewById(id);
      if (tagCloseIcon == null) {
        break missingId;
      }

      id = R.id.tag_icon;
      ImageView tagIcon = rootView.findViewById(id);
      if (tagIcon == null) {
        break missingId;
      }

      id = R.id.tag_textView;
      TextView tagTextView = rootView.findViewById(id);
      if (tagTextView == null) {
        break missingId;
      }

      return new KdsTagLayoutBinding((ConstraintLayout) rootView, kdsTagLayout, tagCloseIcon,
          tagIcon, tagTextView);
    }
    // id keeps the value set just before the failed lookup, so if tag_icon is absent, the message
    // names the tag_icon resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
