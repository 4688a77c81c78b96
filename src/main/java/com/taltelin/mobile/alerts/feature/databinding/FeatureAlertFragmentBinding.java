/*
 * Holds typed references into the feature_alert_fragment layout: the root ConstraintLayout, which
 * is also exposed as featureAlert, a KdsMessage and a spacer view. The inflate overloads build the
 * view tree and pass it to bind(). bind() finds each child by id and throws on the first one that
 * is absent. getRoot() returns the same root view.
 */
package com.taltelin.mobile.alerts.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.design.components.KdsMessage;
import com.taltelin.mobile.alerts.feature.R;

/**
 * A view binding for {@code feature_alert_fragment.xml}
 * */
public final class FeatureAlertFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout featureAlert;

  @NonNull
  public final KdsMessage featureAlertMessage;

  @NonNull
  public final View featureAlertSpace;

  private FeatureAlertFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout featureAlert, @NonNull KdsMessage featureAlertMessage,
      @NonNull View featureAlertSpace) {
    this.rootView = rootView;
    this.featureAlert = featureAlert;
    this.featureAlertMessage = featureAlertMessage;
    this.featureAlertSpace = featureAlertSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureAlertFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params apply and the view is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureAlertFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the view is added afterward only when requested, so
    // attachToParent must be false whenever parent is null.
    View root = inflater.inflate(R.layout.feature_alert_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureAlertFragmentBinding bind(@NonNull View rootView) {
    // id always holds the most recently looked-up id, so the code after the labeled block can name
    // whichever view was missing.
    int id;
    missingId: {
      // The root is itself the featureAlert view and needs no lookup; a root that is not a
      // ConstraintLayout fails this cast with ClassCastException.
      ConstraintLayout featureAlert = (ConstraintLayout) rootView;

      id = R.id.feature_alert_message;
      KdsMessage featureAlertMessage = ViewBindings.findChildViewById(rootView, id);
      if (featureAlertMessage == null) {
        // Leaving the block skips construction and falls through to the exception with id still
        // set to the message's id.
        break missingId;
      }

      id = R.id.feature_alert_space;
      View featureAlertSpace = ViewBindings.findChildViewById(rootView, id);
      if (featureAlertSpace == null) {
        break missingId;
      }

      return new FeatureAlertFragmentBinding((ConstraintLayout) rootView, featureAlert,
          featureAlertMessage, featureAlertSpace);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
