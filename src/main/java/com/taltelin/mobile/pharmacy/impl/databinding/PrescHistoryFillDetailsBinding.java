/*
 * Binds a presc_history_fill_details view whose FrameLayout root holds a RecyclerView and a
 * ProgressBar. inflate builds the view and calls bind. bind finds both children by id and throws
 * an exception naming the first one absent. The private constructor only stores the references
 * that bind found.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.taltelin.mobile.pharmacy.impl.R;

/** Typed view references for R.layout.presc_history_fill_details. */
public final class PrescHistoryFillDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView phFillDetailsRecycler;

  @NonNull
  public final ProgressBar prescriptionDetailsProgress;

  private PrescHistoryFillDetailsBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView phFillDetailsRecycler, @NonNull ProgressBar prescriptionDetailsProgress) {
    this.rootView = rootView;
    this.phFillDetailsRecycler = phFillDetailsRecycler;
    this.prescriptionDetailsProgress = prescriptionDetailsProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrescHistoryFillDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrescHistoryFillDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attach false, even when attachToParent is true. The add follows
    // through addView, which fails when parent is null.
    View root = inflater.inflate(R.layout.presc_history_fill_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrescHistoryFillDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The recycler is looked up first and the progress bar second. id is kept current, so a break
    // reports the right view, for example prescription_details_progress when only that view is
    // missing.
    missingId: {
      id = R.id.ph_fill_details_recycler;
      RecyclerView phFillDetailsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (phFillDetailsRecycler == null) {
        break missingId;
      }

      id = R.id.prescription_details_progress;
      ProgressBar prescriptionDetailsProgress = ViewBindings.findChildViewById(rootView, id);
      if (prescriptionDetailsProgress == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, the type getRoot returns; a root of any other class
      // throws ClassCastException.
      return new PrescHistoryFillDetailsBinding((FrameLayout) rootView, phFillDetailsRecycler, prescriptionDetailsProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
