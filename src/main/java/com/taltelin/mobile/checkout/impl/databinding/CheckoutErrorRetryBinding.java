/*
 * Binds R.layout.checkout_error_retry, whose LinearLayout root also serves as
 * checkoutRetryErrorView, to typed references for a logo image, a message body and a try-again
 * text. Both inflate overloads end in bind, which checks the three children by id in a fixed order
 * and throws on the first one missing, so instances exist only with every view present.
 */
package com.taltelin.mobile.checkout.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.checkout.impl.R;

public final class CheckoutErrorRetryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind assigns the cast root to both, so this field and getRoot return
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout checkoutRetryErrorView;

  @NonNull
  public final ImageView schedulingErrorErrorLogo;

  @NonNull
  public final TextView schedulingErrorErrorMessageBody;

  @NonNull
  public final TextView schedulingErrorTryAgain;

  private CheckoutErrorRetryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout checkoutRetryErrorView, @NonNull ImageView schedulingErrorErrorLogo,
      @NonNull TextView schedulingErrorErrorMessageBody,
      @NonNull TextView schedulingErrorTryAgain) {
    this.rootView = rootView;
    this.checkoutRetryErrorView = checkoutRetryErrorView;
    this.schedulingErrorErrorLogo = schedulingErrorErrorLogo;
    this.schedulingErrorErrorMessageBody = schedulingErrorErrorMessageBody;
    this.schedulingErrorTryAgain = schedulingErrorTryAgain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutErrorRetryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutErrorRetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below so that bind gets the layout root rather than the parent;
    // the parent still lets the inflater give the root layout params.
    View root = inflater.inflate(R.layout.checkout_error_retry, parent, false);
    // A true flag with a null parent throws from addView, so callers that attach must pass a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutErrorRetryBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the first missing view can be reported by name.
    int id;
    missingId: {
      // The root is used as this view directly rather than found by id, so it can never be the
      // missing view; a root that is not a LinearLayout throws ClassCastException here, before any
      // lookup.
      LinearLayout checkoutRetryErrorView = (LinearLayout) rootView;

      id = R.id.scheduling_error_error_logo;
      ImageView schedulingErrorErrorLogo = ViewBindings.findChildViewById(rootView, id);
      if (schedulingErrorErrorLogo == null) {
        break missingId;
      }

      id = R.id.scheduling_error_error_message_body;
      TextView schedulingErrorErrorMessageBody = ViewBindings.findChildViewById(rootView, id);
      if (schedulingErrorErrorMessageBody == null) {
        break missingId;
      }

      id = R.id.scheduling_error_try_again;
      TextView schedulingErrorTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (schedulingErrorTryAgain == null) {
        break missingId;
      }

      return new CheckoutErrorRetryBinding((LinearLayout) rootView, checkoutRetryErrorView,
          schedulingErrorErrorLogo, schedulingErrorErrorMessageBody, schedulingErrorTryAgain);
    }
    // Example: if the logo and the message body are found but the try-again text is not, id still
    // holds R.id.scheduling_error_try_again, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
