/*
 * Binds the kds_loading_indicator layout, a LinearLayout root holding a circular progress bar and
 * a text view. inflate produces the root and bind finds both children by id, returning a binding
 * or throwing a NullPointerException naming whichever is absent first.
 */
package com.taltelin.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.R;

public final class KdsLoadingIndicatorBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so bind's cast fails with ClassCastException on any other root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar kdsProgressBarCircular;

  @NonNull
  public final TextView kdsProgressBarText;

  private KdsLoadingIndicatorBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar kdsProgressBarCircular, @NonNull TextView kdsProgressBarText) {
    this.rootView = rootView;
    this.kdsProgressBarCircular = kdsProgressBarCircular;
    this.kdsProgressBarText = kdsProgressBarText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KdsLoadingIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KdsLoadingIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView so bind sees the indicator root; a true attachToParent with
    // a null parent throws.
    View root = inflater.inflate(R.layout.kds_loading_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KdsLoadingIndicatorBinding bind(@NonNull View rootView) {
    int id;
    // The progress bar is looked up before the text, so if both are absent the message names the
    // progress bar.
    missingId: {
      id = R.id.kds_progress_bar_circular;
      ProgressBar kdsProgressBarCircular = rootView.findViewById(id);
      if (kdsProgressBarCircular == null) {
        break missingId;
      }

      id = R.id.kds_progress_bar_text;
      TextView kdsProgressBarText = rootView.findViewById(id);
      if (kdsProgressBarText == null) {
        break missingId;
      }

      return new KdsLoadingIndicatorBinding((LinearLayout) rootView, kdsProgressBarCircular,
          kdsProgressBarText);
    }
    // id here is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
