/*
 * Binds the carousel_empty_view layout, whose root is a CardView, to typed fields for its text and
 * image children. inflate builds the view tree and, if asked, attaches it itself, then hands the
 * root to bind. bind looks up each required child by id in a fixed order and constructs the
 * binding only when all are found; otherwise it throws with the resource name of the first missing
 * id.
 */
package com.taltelin.mobile.ui.recyclerview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.ui.recyclerview.R;

public final class CarouselEmptyViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView carouselEmptyText;

  @NonNull
  public final ImageView emptyViewImage;

  private CarouselEmptyViewBinding(@NonNull CardView rootView, @NonNull TextView carouselEmptyText,
      @NonNull ImageView emptyViewImage) {
    this.rootView = rootView;
    this.carouselEmptyText = carouselEmptyText;
    this.emptyViewImage = emptyViewImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CarouselEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarouselEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view by hand means bind always receives
    // the layout root, since inflating with true would return the parent instead; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.carousel_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarouselEmptyViewBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id of the first one not found.
    int id;
    // Labeled block: each break jumps to the error path below with id still naming the view that
    // was not found.
    missingId: {
      id = R.id.carousel_empty_text;
      TextView carouselEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (carouselEmptyText == null) {
        break missingId;
      }

      id = R.id.empty_view_image;
      ImageView emptyViewImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewImage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView; any other root type throws
      // ClassCastException here.
      return new CarouselEmptyViewBinding((CardView) rootView, carouselEmptyText, emptyViewImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
