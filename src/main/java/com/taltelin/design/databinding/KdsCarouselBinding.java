/*
 * Wraps the kds_carousel layout, whose LinearLayout root must contain a RecyclerView with ID
 * kds_carousel_recyclerView. The inflate overloads build the tree and pass it to bind. bind
 * locates the RecyclerView and throws a NullPointerException naming the ID if it is absent.
 */
package com.taltelin.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.R;

public final class KdsCarouselBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView kdsCarouselRecyclerView;

  private KdsCarouselBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView kdsCarouselRecyclerView) {
    this.rootView = rootView;
    this.kdsCarouselRecyclerView = kdsCarouselRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KdsCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KdsCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens through addView rather than through the inflater, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.kds_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KdsCarouselBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.kds_carousel_recyclerView;
      RecyclerView kdsCarouselRecyclerView = rootView.findViewById(id);
      if (kdsCarouselRecyclerView == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a root that is not a LinearLayout throws
      // ClassCastException here even after the RecyclerView was found.
      return new KdsCarouselBinding((LinearLayout) rootView, kdsCarouselRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
