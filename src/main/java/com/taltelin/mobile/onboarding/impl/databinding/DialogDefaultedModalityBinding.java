/*
 * Wraps the dialog_defaulted_modality layout: a LinearLayout root with a button, header and detail
 * text views, and a modality icon. inflate creates the view tree and hands it to bind. bind looks
 * up the four children by ID and builds a binding with non-null fields, or throws naming the first
 * one missing.
 */
package com.taltelin.mobile.onboarding.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.onboarding.impl.R;

/**
 * Generated binding class
 */
public final class DialogDefaultedModalityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button chooseWayToShopButton;

  @NonNull
  public final TextView detail;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView modalityIcon;

  private DialogDefaultedModalityBinding(@NonNull LinearLayout rootView,
      @NonNull Button chooseWayToShopButton, @NonNull TextView detail, @NonNull TextView header,
      @NonNull ImageView modalityIcon) {
    this.rootView = rootView;
    this.chooseWayToShopButton = chooseWayToShopButton;
    this.detail = detail;
    this.header = header;
    this.modalityIcon = modalityIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDefaultedModalityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDefaultedModalityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below rather than by the inflater, so attachToParent true with a null
    // parent causes a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_defaulted_modality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDefaultedModalityBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order button, detail, header, icon. If detail is missing, id already holds
    // R.id.detail when the block is left, so the error names detail, and header and icon are never
    // looked up.
    missingId: {
      id = R.id.choose_way_to_shop_button;
      Button chooseWayToShopButton = ViewBindings.findChildViewById(rootView, id);
      if (chooseWayToShopButton == null) {
        break missingId;
      }

      id = R.id.detail;
      TextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      // R.id.header and R.id.modality_icon are the same constants that
      // DialogModalityAwarenessBinding looks up, since both layouts use these ID names.
      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.modality_icon;
      ImageView modalityIcon = ViewBindings.findChildViewById(rootView, id);
      if (modalityIcon == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new DialogDefaultedModalityBinding((LinearLayout) rootView, chooseWayToShopButton,
          detail, header, modalityIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
