/*
 * Binds the sign-in screen's layout to typed fields for its buttons, progress bar and text views,
 * so callers avoid repeated view lookups. Either inflate overload produces a root view and passes
 * it to bind(). bind() can also be used directly on a view that is already inflated. It finds each
 * required child by id in a fixed order, and the first missing child stops the process with a
 * NullPointerException that names its resource. The root is held privately and returned by
 * getRoot() as a ScrollView.
 */
package com.taltelin.oktaauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.oktaauth.R;

public final class FragmentWebbrowserSigninBinding implements ViewBinding {
  /**
   * The layout's top view. bind() casts it to ScrollView, so a layout whose root is another type
   * fails with a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button loginWebButton;

  @NonNull
  public final Button oktaAuthLogout;

  @NonNull
  public final ProgressBar oktaAuthProgress;

  @NonNull
  public final TextView oktaAuthStatus;

  @NonNull
  public final Button refreshTokenButton;

  @NonNull
  public final Button tokenExpirationButton;

  @NonNull
  public final TextView tokenExpirationStatus;

  private FragmentWebbrowserSigninBinding(@NonNull ScrollView rootView,
      @NonNull Button loginWebButton, @NonNull Button oktaAuthLogout,
      @NonNull ProgressBar oktaAuthProgress, @NonNull TextView oktaAuthStatus,
      @NonNull Button refreshTokenButton, @NonNull Button tokenExpirationButton,
      @NonNull TextView tokenExpirationStatus) {
    this.rootView = rootView;
    this.loginWebButton = loginWebButton;
    this.oktaAuthLogout = oktaAuthLogout;
    this.oktaAuthProgress = oktaAuthProgress;
    this.oktaAuthStatus = oktaAuthStatus;
    this.refreshTokenButton = refreshTokenButton;
    this.tokenExpirationButton = tokenExpirationButton;
    this.tokenExpirationStatus = tokenExpirationStatus;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebbrowserSigninBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebbrowserSigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching layout params for the root, while
    // attaching is done separately with addView. When attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_webbrowser_signin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebbrowserSigninBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from this labeled block skips the return and reaches the error path with id still
    // holding the last id tried. For example, if oktaAuthStatus is absent, the three earlier
    // lookups succeed, and the message names the oktaAuthStatus resource.
    missingId: {
      id = R.id.loginWebButton;
      Button loginWebButton = ViewBindings.findChildViewById(rootView, id);
      if (loginWebButton == null) {
        break missingId;
      }

      id = R.id.oktaAuthLogout;
      Button oktaAuthLogout = ViewBindings.findChildViewById(rootView, id);
      if (oktaAuthLogout == null) {
        break missingId;
      }

      id = R.id.oktaAuthProgress;
      ProgressBar oktaAuthProgress = ViewBindings.findChildViewById(rootView, id);
      if (oktaAuthProgress == null) {
        break missingId;
      }

      id = R.id.oktaAuthStatus;
      TextView oktaAuthStatus = ViewBindings.findChildViewById(rootView, id);
      if (oktaAuthStatus == null) {
        break missingId;
      }

      id = R.id.refreshTokenButton;
      Button refreshTokenButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshTokenButton == null) {
        break missingId;
      }

      id = R.id.tokenExpirationButton;
      Button tokenExpirationButton = ViewBindings.findChildViewById(rootView, id);
      if (tokenExpirationButton == null) {
        break missingId;
      }

      id = R.id.tokenExpirationStatus;
      TextView tokenExpirationStatus = ViewBindings.findChildViewById(rootView, id);
      if (tokenExpirationStatus == null) {
        break missingId;
      }

      return new FragmentWebbrowserSigninBinding((ScrollView) rootView, loginWebButton,
          oktaAuthLogout, oktaAuthProgress, oktaAuthStatus, refreshTokenButton,
          tokenExpirationButton, tokenExpirationStatus);
    }
    // getResourceName turns the numeric id back into its full resource name for the message. It
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
