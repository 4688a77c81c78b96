/*
 * Wraps the receipt_image_fragment layout. inflate builds the view tree and passes its root to
 * bind, which finds the app bar, recycler view and toolbar by ID and keeps them with the root, so
 * callers use the public fields instead of their own lookups. If any of the three views is absent,
 * bind throws and names the first missing ID.
 */
package com.taltelin.mobile.purchasehistory.ereceipt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.taltelin.mobile.purchasehistory.ereceipt.R;

public final class ReceiptImageFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout receiptImageAppBar;

  @NonNull
  public final RecyclerView receiptImageContent;

  @NonNull
  public final Toolbar receiptImageToolbar;

  private ReceiptImageFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout receiptImageAppBar, @NonNull RecyclerView receiptImageContent,
      @NonNull Toolbar receiptImageToolbar) {
    this.rootView = rootView;
    this.receiptImageAppBar = receiptImageAppBar;
    this.receiptImageContent = receiptImageContent;
    this.receiptImageToolbar = receiptImageToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiptImageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceiptImageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root instead of the parent, which bind
    // needs; the parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.receipt_image_fragment, parent, false);
    // A true attachToParent with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiptImageFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of the labelled block leaves id on the view
    // that was not found, and the later lookups are skipped.
    missingId: {
      id = R.id.receipt_image_app_bar;
      AppBarLayout receiptImageAppBar = ViewBindings.findChildViewById(rootView, id);
      if (receiptImageAppBar == null) {
        break missingId;
      }

      id = R.id.receipt_image_content;
      RecyclerView receiptImageContent = ViewBindings.findChildViewById(rootView, id);
      if (receiptImageContent == null) {
        break missingId;
      }

      id = R.id.receipt_image_toolbar;
      Toolbar receiptImageToolbar = ViewBindings.findChildViewById(rootView, id);
      if (receiptImageToolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ReceiptImageFragmentBinding((ConstraintLayout) rootView, receiptImageAppBar,
          receiptImageContent, receiptImageToolbar);
    }
    // getResourceName gives the full name with package and type, which makes the error message
    // point straight at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
