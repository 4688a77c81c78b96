/*
 * Binds the sort screen layout, whose root view is itself the RecyclerView, so no child lookups
 * are needed and there is no missing-view error path.
 */
package com.taltelin.mobile.shoppinglist.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.shoppinglist.impl.R;

public final class FragmentShoppingListSortBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView sortRecyclerView;

  private FragmentShoppingListSortBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView sortRecyclerView) {
    this.rootView = rootView;
    this.sortRecyclerView = sortRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShoppingListSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShoppingListSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand instead of through inflate keeps root as the inflated RecyclerView and not
    // the parent; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_shopping_list_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShoppingListSortBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootView and sortRecyclerView end up as the same object, and a root of any other type fails
    // with ClassCastException here.
    RecyclerView sortRecyclerView = (RecyclerView) rootView;

    return new FragmentShoppingListSortBinding((RecyclerView) rootView, sortRecyclerView);
  }
}
