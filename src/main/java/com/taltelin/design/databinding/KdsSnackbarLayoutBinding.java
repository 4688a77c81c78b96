/*
 * Gives typed access to the kds_snackbar_layout tree: its CardView root and the KdsMessage inside
 * it. inflate builds the tree and hands the root to bind, which checks for the message view and
 * passes both to the private constructor.
 */
package com.taltelin.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.R;
import com.taltelin.design.components.KdsMessage;

public final class KdsSnackbarLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same CardView as getRoot, set in bind by casting rootView.
   */
  @NonNull
  public final CardView cardFramework;

  @NonNull
  public final KdsMessage toastMessage;

  private KdsSnackbarLayoutBinding(@NonNull CardView rootView, @NonNull CardView cardFramework,
      @NonNull KdsMessage toastMessage) {
    this.rootView = rootView;
    this.cardFramework = cardFramework;
    this.toastMessage = toastMessage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static KdsSnackbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KdsSnackbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because the root is added to it by hand
    // after inflating with attach false.
    View root = inflater.inflate(R.layout.kds_snackbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KdsSnackbarLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    CardView cardFramework = (CardView) rootView;

    int id;
    // The cast above runs before any lookup, so a root of another type fails with
    // ClassCastException even when the message view exists.
    missingId: {
      id = R.id.toast_message;
      KdsMessage toastMessage = rootView.findViewById(id);
      if (toastMessage == null) {
        break missingId;
      }

      return new KdsSnackbarLayoutBinding((CardView) rootView, cardFramework, toastMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
