/*
 * Wraps the sign-in change-password layout, a LinearLayout root with four AppCompatTextView
 * children and one KdsMessage, each exposed as a final field. The inflate methods load the layout
 * and hand its root to bind, while bind alone can wrap a view inflated elsewhere. bind resolves
 * all five children before constructing, so a binding never exists with a null field, and the
 * private constructor only stores what bind found.
 */
package com.taltelin.mobile.myaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.design.components.KdsMessage;
import com.taltelin.mobile.myaccount.R;

public final class FragmentWebViewSignInChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView currentEmailAddress;

  @NonNull
  public final AppCompatTextView editPassword;

  @NonNull
  public final KdsMessage errorMessage;

  @NonNull
  public final AppCompatTextView headerPassword;

  @NonNull
  public final AppCompatTextView headerPasswordSubtitle;

  private FragmentWebViewSignInChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView currentEmailAddress, @NonNull AppCompatTextView editPassword,
      @NonNull KdsMessage errorMessage, @NonNull AppCompatTextView headerPassword,
      @NonNull AppCompatTextView headerPasswordSubtitle) {
    this.rootView = rootView;
    this.currentEmailAddress = currentEmailAddress;
    this.editPassword = editPassword;
    this.errorMessage = errorMessage;
    this.headerPassword = headerPassword;
    this.headerPasswordSubtitle = headerPasswordSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebViewSignInChangePasswordBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut with no parent; the root is returned detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebViewSignInChangePasswordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the manual addView below does, which is why a true
    // attachToParent with a null parent fails with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_web_view_sign_in_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebViewSignInChangePasswordBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, which is reported if that view is missing.
    int id;
    missingId: {
      // Five lookups run in this order, and the first null stops the rest; with error_message and
      // header_password both absent, header_password is never looked up and error_message is the
      // id reported.
      id = R.id.current_email_address;
      AppCompatTextView currentEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (currentEmailAddress == null) {
        break missingId;
      }

      id = R.id.edit_password;
      AppCompatTextView editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.error_message;
      // The result is cast to KdsMessage at this assignment, so a view of another type under
      // error_message throws ClassCastException rather than returning null.
      KdsMessage errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.header_password;
      AppCompatTextView headerPassword = ViewBindings.findChildViewById(rootView, id);
      if (headerPassword == null) {
        break missingId;
      }

      id = R.id.header_password_subtitle;
      AppCompatTextView headerPasswordSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (headerPasswordSubtitle == null) {
        break missingId;
      }

      // Only reached once all five children were found; the cast requires the layout root to be a
      // LinearLayout.
      return new FragmentWebViewSignInChangePasswordBinding((LinearLayout) rootView,
          currentEmailAddress, editPassword, errorMessage, headerPassword, headerPasswordSubtitle);
    }
    // id still holds the lookup that failed, and its resource name is appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
