/*
 * Holds typed references to the flash sale layout's root and its three child views. inflate
 * creates the layout, adds it to the parent when asked, and passes it to bind. bind looks up each
 * child by id and builds the binding only when all three are found; otherwise it throws, naming
 * the first id it could not find.
 */
package com.taltelin.mobile.flashsales.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.taltelin.mobile.flashsales.R;

/** Binding of R.layout.fragment_flash_sale: the flash sale widget (title, note, product carousel). */
public final class FragmentFlashSaleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView flashSaleNoteTextview;

  @NonNull
  public final RecyclerView flashSaleRecyclerview;

  @NonNull
  public final TextView flashSaleTitleTextview;

  private FragmentFlashSaleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView flashSaleNoteTextview, @NonNull RecyclerView flashSaleRecyclerview,
      @NonNull TextView flashSaleTitleTextview) {
    this.rootView = rootView;
    this.flashSaleNoteTextview = flashSaleNoteTextview;
    this.flashSaleRecyclerview = flashSaleRecyclerview;
    this.flashSaleTitleTextview = flashSaleTitleTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlashSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the layout's own root rather than the
    // parent; the parent gets it below when asked.
    View root = inflater.inflate(R.layout.fragment_flash_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlashSaleBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.flash_sale_note_textview;
      TextView flashSaleNoteTextview = ViewBindings.findChildViewById(rootView, id);
      if (flashSaleNoteTextview == null) {
        break missingId;
      }
      id = R.id.flash_sale_recyclerview;
      RecyclerView flashSaleRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (flashSaleRecyclerview == null) {
        break missingId;
      }
      id = R.id.flash_sale_title_textview;
      TextView flashSaleTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (flashSaleTitleTextview == null) {
        break missingId;
      }
      // The cast holds only when the layout's root is a LinearLayout.
      return new FragmentFlashSaleBinding((LinearLayout) rootView, flashSaleNoteTextview,
          flashSaleRecyclerview, flashSaleTitleTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // E.g. when the recycler view is absent, the message ends with the resource name of
    // flash_sale_recyclerview.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
