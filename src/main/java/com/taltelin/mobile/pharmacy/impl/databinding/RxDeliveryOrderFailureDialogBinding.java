/*
 * Binds the delivery order failure dialog, whose root is a CardView, to six required children: two
 * buttons, body and title text, a content LinearLayout and a logo image. inflate creates the
 * layout and hands it to bind, which looks up each child by ID in a fixed order. It stops at the
 * first null and reports that ID's resource name in a NullPointerException. Only when all six are
 * found does it build the binding, with every field non-null.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.pharmacy.impl.R;

public final class RxDeliveryOrderFailureDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button backToRxStatus;

  @NonNull
  public final TextView body;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button tryAgainButton;

  private RxDeliveryOrderFailureDialogBinding(@NonNull CardView rootView,
      @NonNull Button backToRxStatus, @NonNull TextView body, @NonNull LinearLayout content,
      @NonNull ImageView logo, @NonNull TextView title, @NonNull Button tryAgainButton) {
    this.rootView = rootView;
    this.backToRxStatus = backToRxStatus;
    this.body = body;
    this.content = content;
    this.logo = logo;
    this.title = title;
    this.tryAgainButton = tryAgainButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RxDeliveryOrderFailureDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RxDeliveryOrderFailureDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching happens through addView. So
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.rx_delivery_order_failure_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RxDeliveryOrderFailureDialogBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the exception below can name the missing view.
    int id;
    missingId: {
      id = R.id.back_to_rx_status;
      Button backToRxStatus = ViewBindings.findChildViewById(rootView, id);
      if (backToRxStatus == null) {
        break missingId;
      }

      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This is the last lookup. If try_again_button alone is absent, the five views already found
      // are discarded and the exception names try_again_button.
      id = R.id.try_again_button;
      Button tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      // The root is cast to CardView, so a root of another type throws ClassCastException instead
      // of the missing-view error.
      return new RxDeliveryOrderFailureDialogBinding((CardView) rootView, backToRxStatus, body,
          content, logo, title, tryAgainButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
