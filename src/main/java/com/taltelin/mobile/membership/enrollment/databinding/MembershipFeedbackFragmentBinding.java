/*
 * Binds the membership feedback layout, which is a FrameLayout root with a single WebView. bind
 * requires that WebView and otherwise throws a NullPointerException naming its resource ID, and
 * inflate builds the view tree and defers to bind.
 */
package com.taltelin.mobile.membership.enrollment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.membership.enrollment.R;

public final class MembershipFeedbackFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView feedbackWebview;

  private MembershipFeedbackFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull WebView feedbackWebview) {
    this.rootView = rootView;
    this.feedbackWebview = feedbackWebview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MembershipFeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MembershipFeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation. When attachToParent is true it is added below,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.membership_feedback_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MembershipFeedbackFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.feedback_webview;
      // findChildViewById returns null when no matching child is found, which sends control to the
      // throw after the block.
      WebView feedbackWebview = ViewBindings.findChildViewById(rootView, id);
      if (feedbackWebview == null) {
        break missingId;
      }

      // Casting the root to FrameLayout throws ClassCastException if the layout root is another
      // type.
      return new MembershipFeedbackFragmentBinding((FrameLayout) rootView, feedbackWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
