/*
 * Holds typed references to the children of the fragment_login_add_edit_card layout: a guideline,
 * a WebView, and a loading group with its text, all under a ConstraintLayout root. bind() resolves
 * the four children by ID in that order and builds the binding only when every one is present; a
 * missing child makes it throw with that view's resource name. inflate() is the entry point when
 * the layout has not been created yet.
 */
package com.taltelin.mobile.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.wallet.R;

public final class FragmentLoginAddEditCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline draws nothing, but it is still required here, so removing it from the layout makes
   * bind() throw.
   */
  @NonNull
  public final Guideline laceGuideline;

  @NonNull
  public final WebView laecWebLoginWebview;

  @NonNull
  public final ConstraintLayout laecWebviewLoadingGroup;

  @NonNull
  public final TextView laecWebviewLoadingText;

  private FragmentLoginAddEditCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline laceGuideline, @NonNull WebView laecWebLoginWebview,
      @NonNull ConstraintLayout laecWebviewLoadingGroup, @NonNull TextView laecWebviewLoadingText) {
    this.rootView = rootView;
    this.laceGuideline = laceGuideline;
    this.laecWebLoginWebview = laecWebLoginWebview;
    this.laecWebviewLoadingGroup = laecWebviewLoadingGroup;
    this.laecWebviewLoadingText = laecWebviewLoadingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginAddEditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginAddEditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login_add_edit_card, parent, false);
    // A true flag requires a non-null parent. The view is added only after inflation, so bind()
    // gets the layout's root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginAddEditCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lace_guideline;
      Guideline laceGuideline = ViewBindings.findChildViewById(rootView, id);
      if (laceGuideline == null) {
        break missingId;
      }

      id = R.id.laec_web_login_webview;
      WebView laecWebLoginWebview = ViewBindings.findChildViewById(rootView, id);
      // Example: if the WebView is absent, the guideline lookup has already succeeded, id is now
      // R.id.laec_web_login_webview, and the thrown message ends with that ID's resource name.
      if (laecWebLoginWebview == null) {
        break missingId;
      }

      id = R.id.laec_webview_loading_group;
      ConstraintLayout laecWebviewLoadingGroup = ViewBindings.findChildViewById(rootView, id);
      if (laecWebviewLoadingGroup == null) {
        break missingId;
      }

      id = R.id.laec_webview_loading_text;
      TextView laecWebviewLoadingText = ViewBindings.findChildViewById(rootView, id);
      if (laecWebviewLoadingText == null) {
        break missingId;
      }

      return new FragmentLoginAddEditCardBinding((ConstraintLayout) rootView, laceGuideline,
          laecWebLoginWebview, laecWebviewLoadingGroup, laecWebviewLoadingText);
    }
    // Turns the numeric ID into its readable resource name; this runs only after a failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
