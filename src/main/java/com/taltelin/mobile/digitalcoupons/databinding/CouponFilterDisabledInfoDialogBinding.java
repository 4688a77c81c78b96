/*
 * Binds the coupon_filter_disabled_info_dialog layout into typed fields: a ConstraintLayout root
 * with two Guidelines, an ImageView and a TextView. The inflate overloads create the view and
 * delegate to bind. bind finds the four children by id in a fixed order and throws
 * NullPointerException naming the first one missing. It exposes the root a second time as
 * dialogLayout.
 */
package com.taltelin.mobile.digitalcoupons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.digitalcoupons.R;

public final class CouponFilterDisabledInfoDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline dialogBeginXGuideline;

  @NonNull
  public final Guideline dialogBeginYGuideline;

  @NonNull
  public final ImageView dialogCarrot;

  @NonNull
  public final ConstraintLayout dialogLayout;

  @NonNull
  public final TextView disabledFilterDialogMessage;

  private CouponFilterDisabledInfoDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline dialogBeginXGuideline, @NonNull Guideline dialogBeginYGuideline,
      @NonNull ImageView dialogCarrot, @NonNull ConstraintLayout dialogLayout,
      @NonNull TextView disabledFilterDialogMessage) {
    this.rootView = rootView;
    this.dialogBeginXGuideline = dialogBeginXGuideline;
    this.dialogBeginYGuideline = dialogBeginYGuideline;
    this.dialogCarrot = dialogCarrot;
    this.dialogLayout = dialogLayout;
    this.disabledFilterDialogMessage = disabledFilterDialogMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponFilterDisabledInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponFilterDisabledInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to supply layout params. Adding the view is left to the check
    // below, so the view handed to bind is always the layout's own root.
    View root = inflater.inflate(R.layout.coupon_filter_disabled_info_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponFilterDisabledInfoDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any lookup that returns null breaks out with id still set to the id just searched. For
    // example, if dialog_carrot is absent, both guidelines were already found and the message
    // names dialog_carrot.
    missingId: {
      id = R.id.dialog_begin_x_guideline;
      Guideline dialogBeginXGuideline = ViewBindings.findChildViewById(rootView, id);
      if (dialogBeginXGuideline == null) {
        break missingId;
      }

      id = R.id.dialog_begin_y_guideline;
      Guideline dialogBeginYGuideline = ViewBindings.findChildViewById(rootView, id);
      if (dialogBeginYGuideline == null) {
        break missingId;
      }

      id = R.id.dialog_carrot;
      ImageView dialogCarrot = ViewBindings.findChildViewById(rootView, id);
      if (dialogCarrot == null) {
        break missingId;
      }

      // dialogLayout is the root itself, not a child looked up by id, so it needs no null check;
      // dialogLayout and getRoot() return the same object. This cast runs before the message
      // lookup, so a root of another type throws ClassCastException here.
      ConstraintLayout dialogLayout = (ConstraintLayout) rootView;

      id = R.id.disabled_filter_dialog_message;
      TextView disabledFilterDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (disabledFilterDialogMessage == null) {
        break missingId;
      }

      return new CouponFilterDisabledInfoDialogBinding((ConstraintLayout) rootView,
          dialogBeginXGuideline, dialogBeginYGuideline, dialogCarrot, dialogLayout,
          disabledFilterDialogMessage);
    }
    // The numeric id is turned into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
