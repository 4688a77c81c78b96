/*
 * Holds typed references into the auto-refills list screen layout: a ConstraintLayout root, a
 * RecyclerView, a progress bar, a message text, a save button and the FrameLayout around it.
 * Callers either inflate, which produces a root that is detached or optionally attached, or pass
 * an existing view to bind. Both paths end in the same ordered lookup, which rejects a layout
 * missing any of the five ids.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.pharmacy.impl.R;

public final class AutoRefillsListFragmentBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout; bind casts the given root without a check once all five children
   * are found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout buttonContainer;

  @NonNull
  public final TextView messageBody;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button saveButton;

  private AutoRefillsListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout buttonContainer, @NonNull TextView messageBody,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull Button saveButton) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.messageBody = messageBody;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoRefillsListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent with attach set to false, so the root is returned detached and with no
    // parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoRefillsListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.auto_refills_list_fragment, parent, false);
    // attachToParent true needs a non-null parent. The inflater was told not to attach, so this
    // addView is the only attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoRefillsListFragmentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // If recycler_view and save_button were both absent, the checks stop at recycler_view and the
    // exception names only that id. Once recycler_view is present, the next bind reports
    // save_button.
    missingId: {
      id = R.id.button_container;
      FrameLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.message_body;
      TextView messageBody = ViewBindings.findChildViewById(rootView, id);
      if (messageBody == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      return new AutoRefillsListFragmentBinding((ConstraintLayout) rootView, buttonContainer,
          messageBody, progressBar, recyclerView, saveButton);
    }
    // id holds whichever lookup broke out, so the message gives that id's resource name rather
    // than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
