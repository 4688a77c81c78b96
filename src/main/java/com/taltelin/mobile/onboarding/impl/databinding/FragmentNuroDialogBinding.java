/*
 * Binds the views of the nuro dialog layout, which has a RelativeLayout at its root, to typed
 * fields. inflate turns the layout resource into a view tree and passes its root to bind. bind
 * searches the root for nine child views in a fixed order, including three LinearLayout
 * containers, two buttons and two images. Only when all nine are found does it build the binding,
 * and getRoot then returns the root. The first child that cannot be found ends the search with a
 * NullPointerException carrying that id's resource name.
 */
package com.taltelin.mobile.onboarding.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.onboarding.impl.R;

/**
 * Instances are created only by bind, because the constructor is private, and each field keeps the
 * view found for it for the binding's lifetime.
 */
public final class FragmentNuroDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView appLogoNuro;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final TextView descriptions1;

  @NonNull
  public final Button dismissDialogNuro;

  @NonNull
  public final TextView instructions;

  @NonNull
  public final ImageView nuroImage;

  @NonNull
  public final LinearLayout nuroText;

  @NonNull
  public final LinearLayout onboardingHeader;

  @NonNull
  public final Button startShoppingButton;

  private FragmentNuroDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView appLogoNuro, @NonNull LinearLayout buttons,
      @NonNull TextView descriptions1, @NonNull Button dismissDialogNuro,
      @NonNull TextView instructions, @NonNull ImageView nuroImage,
      @NonNull LinearLayout nuroText, @NonNull LinearLayout onboardingHeader,
      @NonNull Button startShoppingButton) {
    this.rootView = rootView;
    this.appLogoNuro = appLogoNuro;
    this.buttons = buttons;
    this.descriptions1 = descriptions1;
    this.dismissDialogNuro = dismissDialogNuro;
    this.instructions = instructions;
    this.nuroImage = nuroImage;
    this.nuroText = nuroText;
    this.onboardingHeader = onboardingHeader;
    this.startShoppingButton = startShoppingButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNuroDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A binding inflated this way is not attached to anything, and it has no parent-derived layout
    // params until the caller adds its root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNuroDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, because LayoutInflater returns the parent when
    // asked to attach, and bind must receive the layout's own root.
    View root = inflater.inflate(R.layout.fragment_nuro_dialog, parent, false);
    if (attachToParent) {
      // parent cannot be null here: with attachToParent true, a null parent fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNuroDialogBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in `id`, so a missing view breaks out with the id to report.
    int id;
    // Each failed lookup breaks out of this block, past the constructor call, so control reaches
    // the message-building code with `id` set to the missing view.
    missingId: {
      id = R.id.app_logo_nuro;
      ImageView appLogoNuro = ViewBindings.findChildViewById(rootView, id);
      if (appLogoNuro == null) {
        break missingId;
      }

      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.descriptions1;
      TextView descriptions1 = ViewBindings.findChildViewById(rootView, id);
      if (descriptions1 == null) {
        break missingId;
      }

      id = R.id.dismiss_dialog_nuro;
      Button dismissDialogNuro = ViewBindings.findChildViewById(rootView, id);
      if (dismissDialogNuro == null) {
        break missingId;
      }

      id = R.id.instructions;
      TextView instructions = ViewBindings.findChildViewById(rootView, id);
      if (instructions == null) {
        break missingId;
      }

      id = R.id.nuroImage;
      ImageView nuroImage = ViewBindings.findChildViewById(rootView, id);
      if (nuroImage == null) {
        break missingId;
      }

      id = R.id.nuroText;
      LinearLayout nuroText = ViewBindings.findChildViewById(rootView, id);
      if (nuroText == null) {
        break missingId;
      }

      id = R.id.onboarding_header;
      LinearLayout onboardingHeader = ViewBindings.findChildViewById(rootView, id);
      if (onboardingHeader == null) {
        break missingId;
      }

      id = R.id.start_shopping_button;
      Button startShoppingButton = ViewBindings.findChildViewById(rootView, id);
      if (startShoppingButton == null) {
        break missingId;
      }

      // bind accepts any View, but only a RelativeLayout root passes this cast; any other root
      // type throws ClassCastException here.
      return new FragmentNuroDialogBinding((RelativeLayout) rootView, appLogoNuro, buttons,
          descriptions1, dismissDialogNuro, instructions, nuroImage, nuroText, onboardingHeader,
          startShoppingButton);
    }
    // getResourceName maps the int id back to its package:type/entry name for the message. An id
    // unknown to these resources would make this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
