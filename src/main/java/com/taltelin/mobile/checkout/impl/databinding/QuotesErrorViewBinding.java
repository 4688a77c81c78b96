/*
 * Binds R.layout.quotes_error_view, a ConstraintLayout root with a body TextView and a logo
 * ImageView. bind looks up the two children, throws on the first missing one, and exposes the root
 * twice: through getRoot and as quotesErrorView.
 */
package com.taltelin.mobile.checkout.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.checkout.impl.R;

public final class QuotesErrorViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView quoteErrorViewBody;

  @NonNull
  public final ImageView quoteErrorViewLogo;

  /**
   * Same object as rootView: bind assigns it by casting the root rather than by a child lookup, so
   * it is never the view reported as missing.
   */
  @NonNull
  public final ConstraintLayout quotesErrorView;

  private QuotesErrorViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView quoteErrorViewBody, @NonNull ImageView quoteErrorViewLogo,
      @NonNull ConstraintLayout quotesErrorView) {
    this.rootView = rootView;
    this.quoteErrorViewBody = quoteErrorViewBody;
    this.quoteErrorViewLogo = quoteErrorViewLogo;
    this.quotesErrorView = quotesErrorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuotesErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuotesErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the layout's own ConstraintLayout. If attachToParent is
    // true, the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.quotes_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuotesErrorViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.quote_error_view_body;
      TextView quoteErrorViewBody = ViewBindings.findChildViewById(rootView, id);
      if (quoteErrorViewBody == null) {
        break missingId;
      }

      id = R.id.quote_error_view_logo;
      ImageView quoteErrorViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (quoteErrorViewLogo == null) {
        break missingId;
      }

      // No lookup here; the root itself is used, so only the two children above can trigger the
      // exception.
      ConstraintLayout quotesErrorView = (ConstraintLayout) rootView;

      return new QuotesErrorViewBinding((ConstraintLayout) rootView, quoteErrorViewBody,
          quoteErrorViewLogo, quotesErrorView);
    }
    // Builds the package:type/entry name of the missing id, for example ending in
    // quote_error_view_logo when only the body was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
