/*
 * Exposes the title and description TextViews of the coupon_detail_program layout, whose root is a
 * LinearLayout. inflate creates the tree and hands it to bind, which requires both children: it
 * looks up program_description before program_title and throws on the first one missing.
 */
package com.taltelin.mobile.digitalcoupons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.digitalcoupons.R;

public final class CouponDetailProgramBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView programDescription;

  @NonNull
  public final TextView programTitle;

  private CouponDetailProgramBinding(@NonNull LinearLayout rootView,
      @NonNull TextView programDescription, @NonNull TextView programTitle) {
    this.rootView = rootView;
    this.programDescription = programDescription;
    this.programTitle = programTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponDetailProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponDetailProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; when attachToParent is true the view is added to parent
    // afterwards, so parent must not be null then.
    View root = inflater.inflate(R.layout.coupon_detail_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponDetailProgramBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which ID is reported: if both children are absent, the exception
    // names program_description, because the search stops there.
    missingId: {
      id = R.id.program_description;
      TextView programDescription = ViewBindings.findChildViewById(rootView, id);
      if (programDescription == null) {
        break missingId;
      }

      id = R.id.program_title;
      TextView programTitle = ViewBindings.findChildViewById(rootView, id);
      if (programTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new CouponDetailProgramBinding((LinearLayout) rootView, programDescription,
          programTitle);
    }
    // The numeric id is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
