/*
 * Binds the auto-refills info failure dialog layout to typed references: a CardView root plus two
 * buttons, a title, a body, a logo and a LinearLayout content container. Inflation always routes
 * through bind, which resolves the six children in order and throws on the first one that is
 * absent. A constructed binding therefore never carries a null field.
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

public final class AutoRefillsInfoFailureDialogBinding implements ViewBinding {
  /**
   * The same view that bind receives, cast without a check, so a layout whose root is another view
   * type fails with ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button backToMenuButton;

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

  private AutoRefillsInfoFailureDialogBinding(@NonNull CardView rootView,
      @NonNull Button backToMenuButton, @NonNull TextView body, @NonNull LinearLayout content,
      @NonNull ImageView logo, @NonNull TextView title, @NonNull Button tryAgainButton) {
    this.rootView = rootView;
    this.backToMenuButton = backToMenuButton;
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
  public static AutoRefillsInfoFailureDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoRefillsInfoFailureDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false gives the root parent-derived layout
    // params. The addView below then attaches it only on request, and that needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.auto_refills_info_failure_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoRefillsInfoFailureDialogBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Six lookups run in declaration order. Whichever is null first sets the reported id, and
    // later ids are never checked; for example, a layout lacking both logo and title is reported
    // as missing logo.
    missingId: {
      id = R.id.back_to_menu_button;
      Button backToMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (backToMenuButton == null) {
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

      id = R.id.try_again_button;
      Button tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      return new AutoRefillsInfoFailureDialogBinding((CardView) rootView, backToMenuButton, body,
          content, logo, title, tryAgainButton);
    }
    // Runs only after a break. id still names the failing lookup, and getResourceName renders it
    // in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
