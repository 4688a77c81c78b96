/*
 * Wraps the kds_button_with_icon layout so callers reach its six views through final fields
 * instead of repeated lookups. Either inflate overload builds the view tree and hands it to bind.
 * bind resolves each required ID and throws if one is absent, and it can also be called on a tree
 * inflated elsewhere.
 */
package com.taltelin.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.R;

public final class KdsButtonWithIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout kdsButtonContextContainer;

  @NonNull
  public final ImageView kdsButtonIcon;

  @NonNull
  public final ProgressBar kdsButtonIndicator;

  /**
   * Same object as rootView, because bind casts the root itself rather than searching for a child.
   */
  @NonNull
  public final ConstraintLayout kdsButtonRootView;

  @NonNull
  public final TextView kdsButtonText;

  @NonNull
  public final ImageView kdsButtonTrailingIcon;

  private KdsButtonWithIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout kdsButtonContextContainer, @NonNull ImageView kdsButtonIcon,
      @NonNull ProgressBar kdsButtonIndicator, @NonNull ConstraintLayout kdsButtonRootView,
      @NonNull TextView kdsButtonText, @NonNull ImageView kdsButtonTrailingIcon) {
    this.rootView = rootView;
    this.kdsButtonContextContainer = kdsButtonContextContainer;
    this.kdsButtonIcon = kdsButtonIcon;
    this.kdsButtonIndicator = kdsButtonIndicator;
    this.kdsButtonRootView = kdsButtonRootView;
    this.kdsButtonText = kdsButtonText;
    this.kdsButtonTrailingIcon = kdsButtonTrailingIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KdsButtonWithIconBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root, so its layout_
    // attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KdsButtonWithIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. Attaching is
    // left to addView below, where a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.kds_button_with_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KdsButtonWithIconBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID before searching, so breaking out leaves id at the first view not
    // found. For example, if kds_button_text is missing, the trailing icon is never checked and
    // the message names kds_button_text.
    missingId: {
      id = R.id.kds_button_context_container;
      LinearLayout kdsButtonContextContainer = rootView.findViewById(id);
      if (kdsButtonContextContainer == null) {
        break missingId;
      }

      id = R.id.kds_button_icon;
      ImageView kdsButtonIcon = rootView.findViewById(id);
      if (kdsButtonIcon == null) {
        break missingId;
      }

      id = R.id.kds_button_indicator;
      ProgressBar kdsButtonIndicator = rootView.findViewById(id);
      if (kdsButtonIndicator == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, and this happens before
      // the text and trailing icon are checked.
      ConstraintLayout kdsButtonRootView = (ConstraintLayout) rootView;

      id = R.id.kds_button_text;
      TextView kdsButtonText = rootView.findViewById(id);
      if (kdsButtonText == null) {
        break missingId;
      }

      id = R.id.kds_button_trailing_icon;
      ImageView kdsButtonTrailingIcon = rootView.findViewById(id);
      if (kdsButtonTrailingIcon == null) {
        break missingId;
      }

      return new KdsButtonWithIconBinding((ConstraintLayout) rootView, kdsButtonContextContainer,
          kdsButtonIcon, kdsButtonIndicator, kdsButtonRootView, kdsButtonText, kdsButtonTrailingIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
