/*
 * Binds the pickup quotes empty state, a LinearLayout root with an icon ImageView and a TextView,
 * to typed fields. Both inflate overloads lead to bind. bind finds the icon and then the text by
 * id and builds the binding only when both exist. Otherwise it throws NullPointerException
 * carrying the resource name of the first one missing.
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

public final class PickupQuotesEmptyStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView pickupQuotesEmptyStateIcon;

  @NonNull
  public final TextView pickupQuotesEmptyStateText;

  private PickupQuotesEmptyStateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView pickupQuotesEmptyStateIcon,
      @NonNull TextView pickupQuotesEmptyStateText) {
    this.rootView = rootView;
    this.pickupQuotesEmptyStateIcon = pickupQuotesEmptyStateIcon;
    this.pickupQuotesEmptyStateText = pickupQuotesEmptyStateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickupQuotesEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickupQuotesEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets matching layout parameters. The root is attached
    // afterwards, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.pickup_quotes_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickupQuotesEmptyStateBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // For example, with the icon present and the text absent, the first check passes and id
    // becomes the text's id. The message then names the pickup_quotes_empty_state_text resource.
    missingId: {
      id = R.id.pickup_quotes_empty_state_icon;
      ImageView pickupQuotesEmptyStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (pickupQuotesEmptyStateIcon == null) {
        break missingId;
      }

      id = R.id.pickup_quotes_empty_state_text;
      TextView pickupQuotesEmptyStateText = ViewBindings.findChildViewById(rootView, id);
      if (pickupQuotesEmptyStateText == null) {
        break missingId;
      }

      return new PickupQuotesEmptyStateBinding((LinearLayout) rootView, pickupQuotesEmptyStateIcon,
          pickupQuotesEmptyStateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
