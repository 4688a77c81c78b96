/*
 * Binds the purchase details screen layout: a ConstraintLayout holding a Compose host, an error
 * text, a loading spinner and a message container. inflate builds the tree and passes it to bind.
 * bind finds the four children by id in a fixed order, then either returns a binding holding all
 * of them or throws naming the first missing id.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.purchasehistory.purchasedetails.impl.R;

public final class PurchaseDetailsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The binding only locates this ComposeView and sets no content on it.
   */
  @NonNull
  public final ComposeView purchaseDetailsColumn;

  @NonNull
  public final TextView purchaseDetailsError;

  @NonNull
  public final ProgressBar purchaseDetailsLoadingSpinner;

  @NonNull
  public final LinearLayout purchaseDetailsMessageContainer;

  private PurchaseDetailsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView purchaseDetailsColumn, @NonNull TextView purchaseDetailsError,
      @NonNull ProgressBar purchaseDetailsLoadingSpinner,
      @NonNull LinearLayout purchaseDetailsMessageContainer) {
    this.rootView = rootView;
    this.purchaseDetailsColumn = purchaseDetailsColumn;
    this.purchaseDetailsError = purchaseDetailsError;
    this.purchaseDetailsLoadingSpinner = purchaseDetailsLoadingSpinner;
    this.purchaseDetailsMessageContainer = purchaseDetailsMessageContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, and the parent, if any, only
    // shapes layout parameters; addView below does the attach. A true flag with a null parent
    // fails with NullPointerException.
    View root = inflater.inflate(R.layout.purchase_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseDetailsFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block and skips the return. id still holds the failed
    // view's id, so for a missing spinner the message names purchase_details_loading_spinner.
    missingId: {
      id = R.id.purchase_details_column;
      ComposeView purchaseDetailsColumn = ViewBindings.findChildViewById(rootView, id);
      if (purchaseDetailsColumn == null) {
        break missingId;
      }

      id = R.id.purchase_details_error;
      TextView purchaseDetailsError = ViewBindings.findChildViewById(rootView, id);
      if (purchaseDetailsError == null) {
        break missingId;
      }

      id = R.id.purchase_details_loading_spinner;
      ProgressBar purchaseDetailsLoadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (purchaseDetailsLoadingSpinner == null) {
        break missingId;
      }

      id = R.id.purchase_details_message_container;
      LinearLayout purchaseDetailsMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (purchaseDetailsMessageContainer == null) {
        break missingId;
      }

      // Reached only when all four views were found. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new PurchaseDetailsFragmentBinding((ConstraintLayout) rootView, purchaseDetailsColumn,
          purchaseDetailsError, purchaseDetailsLoadingSpinner, purchaseDetailsMessageContainer);
    }
    // Turns the id into its resource name so the exception text names the view in the layout
    // rather than giving a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
