/*
 * Gives typed access to the views of the taltelin_toast layout: a LinearLayoutCompat root holding
 * an image view and an auto-complete text view for the message. inflate creates the layout,
 * optionally attaches it to a parent, and then hands the root to bind. bind looks up both children
 * by id and throws with the missing view's resource name if either is absent. rootView and
 * taltelinToast refer to the same view object.
 */
package com.taltelin.mobile.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.ui.R;

public final class TaltelinToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat taltelinToast;

  @NonNull
  public final AppCompatImageView taltelinToastImage;

  @NonNull
  public final AppCompatAutoCompleteTextView taltelinToastMessage;

  private TaltelinToastBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat taltelinToast, @NonNull AppCompatImageView taltelinToastImage,
      @NonNull AppCompatAutoCompleteTextView taltelinToastMessage) {
    this.rootView = rootView;
    this.taltelinToast = taltelinToast;
    this.taltelinToastImage = taltelinToastImage;
    this.taltelinToastMessage = taltelinToastMessage;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TaltelinToastBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, so the caller must
    // size it or add it somewhere that supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaltelinToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards keeps the returned view as the layout root,
    // while the parent still supplies layout params. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.taltelin_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaltelinToastBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    missingId: {
      // The cast assumes the root is this layout's LinearLayoutCompat; any other view type throws
      // ClassCastException before either child is looked up.
      LinearLayoutCompat taltelinToast = (LinearLayoutCompat) rootView;

      id = R.id.taltelin_toast_image;
      AppCompatImageView taltelinToastImage = ViewBindings.findChildViewById(rootView, id);
      if (taltelinToastImage == null) {
        break missingId;
      }

      id = R.id.taltelin_toast_message;
      AppCompatAutoCompleteTextView taltelinToastMessage = ViewBindings.findChildViewById(rootView, id);
      if (taltelinToastMessage == null) {
        break missingId;
      }

      return new TaltelinToastBinding((LinearLayoutCompat) rootView, taltelinToast, taltelinToastImage,
          taltelinToastMessage);
    }
    // This is reached only through break missingId, so id holds the first child not found. For
    // example, if the image exists but the message view does not, id is taltelin_toast_message and
    // the error names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
