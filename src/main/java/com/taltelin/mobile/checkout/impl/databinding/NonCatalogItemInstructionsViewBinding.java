/*
 * Binds the non-catalog item instructions layout, whose LinearLayout root holds one ComposeView
 * card, to typed fields. Both inflate overloads end in bind. bind looks the card up by id and
 * throws NullPointerException naming that id when it is absent, so a returned binding always has
 * its card set.
 */
package com.taltelin.mobile.checkout.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.checkout.impl.R;

public final class NonCatalogItemInstructionsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView nonCatalogItemInstructionsCard;

  private NonCatalogItemInstructionsViewBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView nonCatalogItemInstructionsCard) {
    this.rootView = rootView;
    this.nonCatalogItemInstructionsCard = nonCatalogItemInstructionsCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NonCatalogItemInstructionsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NonCatalogItemInstructionsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters from it. Attaching is done
    // separately below, so passing false for attachToParent leaves the root detached.
    View root = inflater.inflate(R.layout.non_catalog_item_instructions_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NonCatalogItemInstructionsViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // The labeled block is left by break only when a view is missing. A complete set returns from
    // inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.non_catalog_item_instructions_card;
      ComposeView nonCatalogItemInstructionsCard = ViewBindings.findChildViewById(rootView, id);
      if (nonCatalogItemInstructionsCard == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new NonCatalogItemInstructionsViewBinding((LinearLayout) rootView,
          nonCatalogItemInstructionsCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
