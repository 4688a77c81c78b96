/*
 * Holds typed references to a small date-entry layout: a ConstraintLayout root with three EditText
 * fields and two TextView separators. Both inflate overloads build the layout and pass the new
 * root to bind, so every instance goes through the same id checks. bind either returns a fully
 * populated object or throws a NullPointerException naming the first id it could not resolve.
 */
package com.taltelin.mobile.checkout.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.checkout.impl.R;

public final class FragmentInstacartDateEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText dayEntry;

  @NonNull
  public final EditText monthEntry;

  @NonNull
  public final TextView slash1;

  @NonNull
  public final TextView slash2;

  @NonNull
  public final EditText yearEntry;

  private FragmentInstacartDateEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText dayEntry, @NonNull EditText monthEntry, @NonNull TextView slash1,
      @NonNull TextView slash2, @NonNull EditText yearEntry) {
    this.rootView = rootView;
    this.dayEntry = dayEntry;
    this.monthEntry = monthEntry;
    this.slash1 = slash1;
    this.slash2 = slash2;
    this.yearEntry = yearEntry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstacartDateEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstacartDateEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater with attach set to false, so it only supplies layout
    // params. Attaching is done by hand below, which means parent must be non-null whenever
    // attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.fragment_instacart_date_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstacartDateEntryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is reassigned just before each lookup, so at a break it names the view that failed. For
    // example, with day_entry found but month_entry absent, id holds R.id.month_entry when the
    // block exits.
    missingId: {
      id = R.id.day_entry;
      EditText dayEntry = ViewBindings.findChildViewById(rootView, id);
      if (dayEntry == null) {
        break missingId;
      }

      id = R.id.month_entry;
      EditText monthEntry = ViewBindings.findChildViewById(rootView, id);
      if (monthEntry == null) {
        break missingId;
      }

      id = R.id.slash_1;
      TextView slash1 = ViewBindings.findChildViewById(rootView, id);
      if (slash1 == null) {
        break missingId;
      }

      id = R.id.slash_2;
      TextView slash2 = ViewBindings.findChildViewById(rootView, id);
      if (slash2 == null) {
        break missingId;
      }

      id = R.id.year_entry;
      EditText yearEntry = ViewBindings.findChildViewById(rootView, id);
      if (yearEntry == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type fails here with
      // ClassCastException, and only after all five children were found.
      return new FragmentInstacartDateEntryBinding((ConstraintLayout) rootView, dayEntry,
          monthEntry, slash1, slash2, yearEntry);
    }
    // getResourceName turns the int id into readable text ending in id/month_entry for the example
    // above, so the message shows a name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
