// The view binding of its layout, written in the form that the view binder generates.
package com.taltelin.mobile.membership.enrollment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.taltelin.mobile.membership.enrollment.R;

/**
 * Binds the membership_enroll_button_frame layout, whose FrameLayout root contains a ProgressBar
 * and a Button, and exposes both as final fields. inflate produces the root view and passes it to
 * bind; bind can also wrap a view inflated elsewhere. An instance exists only if both children
 * were found, and getRoot returns the same FrameLayout that bind received.
 */
public final class MembershipEnrollButtonFrameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar finalizeEnrollmentLoadingIndicator;

  /**
   * Typed as Button, so the view under membership_enroll_btn must be a Button or a subclass, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final Button membershipEnrollBtn;

  private MembershipEnrollButtonFrameBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar finalizeEnrollmentLoadingIndicator, @NonNull Button membershipEnrollBtn) {
    this.rootView = rootView;
    this.finalizeEnrollmentLoadingIndicator = finalizeEnrollmentLoadingIndicator;
    this.membershipEnrollBtn = membershipEnrollBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MembershipEnrollButtonFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MembershipEnrollButtonFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so root is the FrameLayout itself; the optional attach happens on
    // the next lines, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.membership_enroll_button_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MembershipEnrollButtonFrameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.finalize_enrollment_loading_indicator;
      // The ProgressBar is checked first, so if both children are missing the exception names
      // finalize_enrollment_loading_indicator.
      ProgressBar finalizeEnrollmentLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (finalizeEnrollmentLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.membership_enroll_btn;
      Button membershipEnrollBtn = ViewBindings.findChildViewById(rootView, id);
      if (membershipEnrollBtn == null) {
        break missingId;
      }

      // rootView must be a FrameLayout here, unlike the LinearLayout roots of the other card
      // bindings in this package.
      return new MembershipEnrollButtonFrameBinding((FrameLayout) rootView, finalizeEnrollmentLoadingIndicator, membershipEnrollBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
