/*
 * Gives typed access to the kds_list layout, whose one required child is a RecyclerView under a
 * ConstraintLayout root. inflate creates the layout and passes it to bind, which finds the list by
 * id and returns the holder. If the list is absent, bind throws a NullPointerException naming the
 * id.
 */
package com.taltelin.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.R;

public final class KdsListBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; no public field holds it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView kdsListRecyclerView;

  private KdsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView kdsListRecyclerView) {
    this.rootView = rootView;
    this.kdsListRecyclerView = kdsListRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KdsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KdsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; the check below adds the root to parent once, when
    // asked.
    View root = inflater.inflate(R.layout.kds_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KdsListBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.kds_list_recyclerView;
      RecyclerView kdsListRecyclerView = rootView.findViewById(id);
      if (kdsListRecyclerView == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after the list is found, so a wrong root type surfaces
      // here as ClassCastException.
      return new KdsListBinding((ConstraintLayout) rootView, kdsListRecyclerView);
    }
    // Only kds_list_recyclerView can be reported, as it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
