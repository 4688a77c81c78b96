/*
 * Binds the list error sheet: a ConstraintLayout root with a chevron image, a title text, a
 * description text, and primary and secondary KdsStatefulButtons. bind checks the five children by
 * ID one after another and builds the binding through the private constructor only when all exist.
 * Otherwise it throws a NullPointerException with the resource name of the first missing ID; the
 * inflate overloads only create the view and hand it to bind.
 */
package com.taltelin.mobile.shoppinglist.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.design.components.KdsStatefulButton;
import com.taltelin.mobile.shoppinglist.impl.R;

public final class ListErrorSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chevronMark;

  @NonNull
  public final TextView errorDescription;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final KdsStatefulButton primaryButton;

  @NonNull
  public final KdsStatefulButton secondaryButton;

  private ListErrorSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chevronMark, @NonNull TextView errorDescription,
      @NonNull TextView errorTitle, @NonNull KdsStatefulButton primaryButton,
      @NonNull KdsStatefulButton secondaryButton) {
    this.rootView = rootView;
    this.chevronMark = chevronMark;
    this.errorDescription = errorDescription;
    this.errorTitle = errorTitle;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListErrorSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListErrorSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params. Because attach is false, root is the sheet's own
    // ConstraintLayout, which bind casts; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.list_error_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListErrorSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The labelled block lets any failed lookup jump to the shared error code below while id
      // keeps the failing ID. The lookups run in the same order as the constructor arguments.
      id = R.id.chevron_mark;
      ImageView chevronMark = ViewBindings.findChildViewById(rootView, id);
      if (chevronMark == null) {
        break missingId;
      }

      id = R.id.error_description;
      TextView errorDescription = ViewBindings.findChildViewById(rootView, id);
      if (errorDescription == null) {
        break missingId;
      }

      id = R.id.error_title;
      TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.primary_button;
      KdsStatefulButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      KdsStatefulButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout passes all lookups but fails this cast with
      // ClassCastException.
      return new ListErrorSheetBinding((ConstraintLayout) rootView, chevronMark, errorDescription,
          errorTitle, primaryButton, secondaryButton);
    }
    // getResourceName expands the numeric ID to a package:type/entry string; a missing secondary
    // button, for example, is named by its secondary_button entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
