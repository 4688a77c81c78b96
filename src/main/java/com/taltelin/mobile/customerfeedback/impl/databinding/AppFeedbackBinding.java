/*
 * Gives typed access to the app_feedback layout's web view. inflate builds the layout and passes
 * its root to bind, which looks the web view up among the root's children and wraps both, or
 * throws when it is absent.
 */
package com.taltelin.mobile.customerfeedback.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.taltelin.mobile.customerfeedback.impl.R;

/**
 * Binds the app_feedback layout: the web view that shows the app feedback form.
 */
public final class AppFeedbackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView appFeedbackWebview;

  private AppFeedbackBinding(@NonNull FrameLayout rootView, @NonNull WebView appFeedbackWebview) {
    this.rootView = rootView;
    this.appFeedbackWebview = appFeedbackWebview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. The view is added on the next line when
    // asked, so attachToParent true needs a non-null parent, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.app_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFeedbackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_feedback_webview;
      WebView appFeedbackWebview = ViewBindings.findChildViewById(rootView, id);
      if (appFeedbackWebview == null) {
        break missingId;
      }
      return new AppFeedbackBinding((FrameLayout) rootView, appFeedbackWebview);
    }
    // id still holds the lookup that failed, so the message ends with that view's resource name,
    // as in package:id/app_feedback_webview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
