/*
 * Gives typed access to eight child views of the ph_checkout_submit_payment layout, which is
 * rooted in a CardView. Callers inflate it through inflate or pass an already inflated root to
 * bind. bind checks the ids in alphabetical order, from body to sub_header_text, and stops at the
 * first one not found, so the error names only that one even if several are absent.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.pharmacy.impl.R;

public final class PhCheckoutSubmitPaymentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final Button firstBtn;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button secondBtn;

  @NonNull
  public final TextView subHeaderText;

  private PhCheckoutSubmitPaymentBinding(@NonNull CardView rootView, @NonNull TextView body,
      @NonNull LinearLayout content, @NonNull Button firstBtn, @NonNull TextView headerText,
      @NonNull ImageView logo, @NonNull ProgressBar progressBar, @NonNull Button secondBtn,
      @NonNull TextView subHeaderText) {
    this.rootView = rootView;
    this.body = body;
    this.content = content;
    this.firstBtn = firstBtn;
    this.headerText = headerText;
    this.logo = logo;
    this.progressBar = progressBar;
    this.secondBtn = secondBtn;
    this.subHeaderText = subHeaderText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PhCheckoutSubmitPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhCheckoutSubmitPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so the returned root is the CardView that bind casts. A
    // null parent with attachToParent true throws from addView.
    View root = inflater.inflate(R.layout.ph_checkout_submit_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhCheckoutSubmitPaymentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      // content is a LinearLayout, but the remaining lookups still search from rootView, so views
      // are found whether or not they sit inside content.
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.first_btn;
      Button firstBtn = ViewBindings.findChildViewById(rootView, id);
      if (firstBtn == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.second_btn;
      Button secondBtn = ViewBindings.findChildViewById(rootView, id);
      if (secondBtn == null) {
        break missingId;
      }

      id = R.id.sub_header_text;
      TextView subHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (subHeaderText == null) {
        break missingId;
      }

      // All eight references are non-null here, since each null lookup breaks out first. The
      // CardView cast throws ClassCastException for any other root.
      return new PhCheckoutSubmitPaymentBinding((CardView) rootView, body, content, firstBtn,
          headerText, logo, progressBar, secondBtn, subHeaderText);
    }
    // For example, with progress_bar and second_btn both absent, the walk stops at progress_bar,
    // so the message ends in id/progress_bar and second_btn is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
