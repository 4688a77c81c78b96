/*
 * Binds the two text views of a cart section header row to typed fields. inflate creates the row
 * from R.layout.cart_section_header_row and passes it to bind. bind checks for section_header,
 * then section_header_sub_label, and throws a NullPointerException naming the first one that is
 * missing. Otherwise it returns a binding whose root is the given view cast to ConstraintLayout.
 */
package com.taltelin.mobile.checkout.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.checkout.impl.R;

public final class CartSectionHeaderRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView sectionHeader;

  @NonNull
  public final TextView sectionHeaderSubLabel;

  private CartSectionHeaderRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView sectionHeader, @NonNull TextView sectionHeaderSubLabel) {
    this.rootView = rootView;
    this.sectionHeader = sectionHeader;
    this.sectionHeaderSubLabel = sectionHeaderSubLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartSectionHeaderRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartSectionHeaderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the row joins the parent only when attachToParent is
    // true while still taking layout parameters from the parent.
    View root = inflater.inflate(R.layout.cart_section_header_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartSectionHeaderRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.section_header;
      TextView sectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeader == null) {
        break missingId;
      }

      id = R.id.section_header_sub_label;
      TextView sectionHeaderSubLabel = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeaderSubLabel == null) {
        break missingId;
      }

      return new CartSectionHeaderRowBinding((ConstraintLayout) rootView, sectionHeader,
          sectionHeaderSubLabel);
    }
    // This line is reached only through a break, so id holds the missing view's id. For example,
    // it is R.id.section_header_sub_label when the header was found but the sub-label was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
