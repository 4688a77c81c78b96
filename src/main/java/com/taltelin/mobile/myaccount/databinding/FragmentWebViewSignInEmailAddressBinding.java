/*
 * Wraps the sign-in email-address layout: a LinearLayout root with three AppCompatTextView
 * children and a KdsMessage. Both inflate overloads inflate the layout and then pass the root to
 * bind, which finds each child and builds the binding only when all four exist. A missing child is
 * reported by its resource name through a NullPointerException, so callers get either a complete
 * binding or an exception.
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

public final class FragmentWebViewSignInEmailAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView currentEmailAddress;

  @NonNull
  public final AppCompatTextView editEmailAddress;

  @NonNull
  public final KdsMessage errorMessage;

  @NonNull
  public final AppCompatTextView headerEmail;

  private FragmentWebViewSignInEmailAddressBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView currentEmailAddress, @NonNull AppCompatTextView editEmailAddress,
      @NonNull KdsMessage errorMessage, @NonNull AppCompatTextView headerEmail) {
    this.rootView = rootView;
    this.currentEmailAddress = currentEmailAddress;
    this.editEmailAddress = editEmailAddress;
    this.errorMessage = errorMessage;
    this.headerEmail = headerEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebViewSignInEmailAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, the only combination where a null
    // parent is accepted.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebViewSignInEmailAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to supply layout params but attaching is left to addView below, and
    // that call needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_web_view_sign_in_email_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebViewSignInEmailAddressBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, which is reported if that view is missing.
    int id;
    missingId: {
      // Lookups stop at the first absent child, so if current_email_address is missing none of the
      // other three ids are looked up.
      id = R.id.current_email_address;
      AppCompatTextView currentEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (currentEmailAddress == null) {
        break missingId;
      }

      id = R.id.edit_email_address;
      AppCompatTextView editEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (editEmailAddress == null) {
        break missingId;
      }

      id = R.id.error_message;
      // A view under error_message that is not a KdsMessage fails the cast at this assignment with
      // ClassCastException.
      KdsMessage errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.header_email;
      AppCompatTextView headerEmail = ViewBindings.findChildViewById(rootView, id);
      if (headerEmail == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind must be given the root of this layout, not one
      // of its children.
      return new FragmentWebViewSignInEmailAddressBinding((LinearLayout) rootView,
          currentEmailAddress, editEmailAddress, errorMessage, headerEmail);
    }
    // Only a break reaches this point, and id is then the first missing view, shown in the message
    // as its package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
