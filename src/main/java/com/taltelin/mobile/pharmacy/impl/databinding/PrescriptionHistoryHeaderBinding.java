/*
 * Binds the prescription history header layout, exposing its heading text and warning message view
 * as fields. The inflate overloads inflate the layout without attaching, optionally add it to the
 * parent by hand, then hand the root to bind. bind looks up both children in order and throws a
 * NullPointerException naming the first one absent.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.design.components.KdsMessage;
import com.taltelin.mobile.pharmacy.impl.R;

public final class PrescriptionHistoryHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final KdsMessage headerWarningMessage;

  private PrescriptionHistoryHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headerText, @NonNull KdsMessage headerWarningMessage) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.headerWarningMessage = headerWarningMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrescriptionHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrescriptionHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.prescription_history_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrescriptionHistoryHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the error path below reports whichever of the two views
    // was missing first.
    missingId: {
      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.header_warning_message;
      // The generic lookup returns the view already typed as the design-system message component,
      // so a different view class under this ID fails with ClassCastException at this assignment.
      KdsMessage headerWarningMessage = ViewBindings.findChildViewById(rootView, id);
      if (headerWarningMessage == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new PrescriptionHistoryHeaderBinding((LinearLayout) rootView, headerText,
          headerWarningMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
