/*
 * View binding for fragment_b2c_authentication_loading, exposing an error message component, a
 * close button, a progress spinner and a loading text. The inflate overloads funnel into bind,
 * which resolves the four views in a fixed order and constructs the binding only when all of them
 * exist. The first view that cannot be found stops the lookups, and its id names it in the thrown
 * NullPointerException. The views are public final fields, so holders read them directly without
 * repeated lookups.
 */
package com.taltelin.mobile.authentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.design.components.KdsMessage;
import com.taltelin.mobile.authentication.R;

public final class FragmentB2cAuthenticationLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KdsMessage authRedirectErrorMessage;

  @NonNull
  public final ImageButton authenticationCloseButton;

  @NonNull
  public final ProgressBar authorizationRedirectLoadingSpinner;

  @NonNull
  public final TextView authorizationRedirectLoadingText;

  private FragmentB2cAuthenticationLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull KdsMessage authRedirectErrorMessage,
      @NonNull ImageButton authenticationCloseButton,
      @NonNull ProgressBar authorizationRedirectLoadingSpinner,
      @NonNull TextView authorizationRedirectLoadingText) {
    this.rootView = rootView;
    this.authRedirectErrorMessage = authRedirectErrorMessage;
    this.authenticationCloseButton = authenticationCloseButton;
    this.authorizationRedirectLoadingSpinner = authorizationRedirectLoadingSpinner;
    this.authorizationRedirectLoadingText = authorizationRedirectLoadingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentB2cAuthenticationLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentB2cAuthenticationLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root that bind expects. Attaching to
    // parent is done separately below.
    View root = inflater.inflate(R.layout.fragment_b2c_authentication_loading, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentB2cAuthenticationLoadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any null lookup breaks here with id set to the view that was missing.
    missingId: {
      // The first check. If this view is absent, the other three are never looked up.
      id = R.id.auth_redirect_error_message;
      KdsMessage authRedirectErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (authRedirectErrorMessage == null) {
        break missingId;
      }

      // Example: if the close button is missing, id is set to authentication_close_button and the
      // lookup returns null. The break then leaves the block, and the exception names
      // authentication_close_button. The spinner and text are not checked.
      id = R.id.authentication_close_button;
      ImageButton authenticationCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (authenticationCloseButton == null) {
        break missingId;
      }

      // findChildViewById searches the descendants of rootView for this id.
      id = R.id.authorization_redirect_loading_spinner;
      ProgressBar authorizationRedirectLoadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (authorizationRedirectLoadingSpinner == null) {
        break missingId;
      }

      // The last required view. Once it is found, all four lookups have succeeded.
      id = R.id.authorization_redirect_loading_text;
      TextView authorizationRedirectLoadingText = ViewBindings.findChildViewById(rootView, id);
      if (authorizationRedirectLoadingText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout and fails with ClassCastException
      // otherwise.
      return new FragmentB2cAuthenticationLoadingBinding((ConstraintLayout) rootView,
          authRedirectErrorMessage, authenticationCloseButton, authorizationRedirectLoadingSpinner,
          authorizationRedirectLoadingText);
    }
    // Converts the numeric id left by the failed step into its resource name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
