/*
 * Wraps the app_update_fragment layout: a ConstraintLayout root with three buttons, a logo image,
 * and header and body text views. inflate creates the tree, and bind resolves all six child views
 * by ID. It returns a binding whose public fields are never null, or throws when any view is
 * absent.
 */
package com.taltelin.mobile.onboarding.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.onboarding.impl.R;

/**
 * Generated binding class
 */
public final class AppUpdateFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same view that was inflated or passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnUpdateLater;

  @NonNull
  public final ImageButton btnUpdateLaterTopX;

  @NonNull
  public final Button btnUpdateNow;

  @NonNull
  public final ImageView nudgeLogo;

  @NonNull
  public final TextView nudgeUpdateBody;

  @NonNull
  public final TextView nudgeUpdateHeader;

  private AppUpdateFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnUpdateLater, @NonNull ImageButton btnUpdateLaterTopX,
      @NonNull Button btnUpdateNow, @NonNull ImageView nudgeLogo,
      @NonNull TextView nudgeUpdateBody, @NonNull TextView nudgeUpdateHeader) {
    this.rootView = rootView;
    this.btnUpdateLater = btnUpdateLater;
    this.btnUpdateLaterTopX = btnUpdateLaterTopX;
    this.btnUpdateNow = btnUpdateNow;
    this.nudgeLogo = nudgeLogo;
    this.nudgeUpdateBody = nudgeUpdateBody;
    this.nudgeUpdateHeader = nudgeUpdateHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppUpdateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppUpdateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view. When attachToParent is true the root is added to
    // parent here, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.app_update_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppUpdateFragmentBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a failed lookup it names the missing view.
    int id;
    // Lookups run in field order and stop at the first miss. For example, if btn_update_now is
    // absent, the two earlier buttons are found, id is set to btn_update_now and the block is
    // left. nudge_logo and the two text views are then never checked.
    missingId: {
      id = R.id.btn_update_later;
      Button btnUpdateLater = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateLater == null) {
        break missingId;
      }

      id = R.id.btn_update_later_top_x;
      ImageButton btnUpdateLaterTopX = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateLaterTopX == null) {
        break missingId;
      }

      id = R.id.btn_update_now;
      Button btnUpdateNow = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateNow == null) {
        break missingId;
      }

      id = R.id.nudge_logo;
      ImageView nudgeLogo = ViewBindings.findChildViewById(rootView, id);
      if (nudgeLogo == null) {
        break missingId;
      }

      id = R.id.nudge_update_body;
      TextView nudgeUpdateBody = ViewBindings.findChildViewById(rootView, id);
      if (nudgeUpdateBody == null) {
        break missingId;
      }

      id = R.id.nudge_update_header;
      TextView nudgeUpdateHeader = ViewBindings.findChildViewById(rootView, id);
      if (nudgeUpdateHeader == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind gets a view that is not a ConstraintLayout.
      return new AppUpdateFragmentBinding((ConstraintLayout) rootView, btnUpdateLater,
          btnUpdateLaterTopX, btnUpdateNow, nudgeLogo, nudgeUpdateBody, nudgeUpdateHeader);
    }
    // getResourceName turns the int ID into its full package:id/entry name, so the message names
    // the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
