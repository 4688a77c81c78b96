/*
 * Gives typed access to the ph_checkout_step_3 card: an estimated total text, a RecyclerView, and
 * step count and title texts under a CardView root. PhCheckoutReviewOrderBinding.bind calls bind
 * on that layout's step_3_card view, and inflate builds the card on its own. Either way, bind
 * finds all four views or throws.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.pharmacy.impl.R;

public final class PhCheckoutStep3Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView estimatedTotalText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView stepCountText;

  @NonNull
  public final TextView stepTitleText;

  private PhCheckoutStep3Binding(@NonNull CardView rootView, @NonNull TextView estimatedTotalText,
      @NonNull RecyclerView recyclerView, @NonNull TextView stepCountText,
      @NonNull TextView stepTitleText) {
    this.rootView = rootView;
    this.estimatedTotalText = estimatedTotalText;
    this.recyclerView = recyclerView;
    this.stepCountText = stepCountText;
    this.stepTitleText = stepTitleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PhCheckoutStep3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhCheckoutStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that bind gets the CardView root. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.ph_checkout_step_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhCheckoutStep3Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.estimated_total_text;
      TextView estimatedTotalText = ViewBindings.findChildViewById(rootView, id);
      if (estimatedTotalText == null) {
        break missingId;
      }

      // The prescription selection layout uses the recycler_view id as well, but this lookup
      // searches only below this card's root. Inside the review order screen, it therefore
      // resolves to the card's own list.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.step_count_text;
      TextView stepCountText = ViewBindings.findChildViewById(rootView, id);
      if (stepCountText == null) {
        break missingId;
      }

      id = R.id.step_title_text;
      TextView stepTitleText = ViewBindings.findChildViewById(rootView, id);
      if (stepTitleText == null) {
        break missingId;
      }

      // A root that is not a CardView makes this cast throw ClassCastException, so bind must get
      // the card itself, not a view inside it.
      return new PhCheckoutStep3Binding((CardView) rootView, estimatedTotalText, recyclerView,
          stepCountText, stepTitleText);
    }
    // For instance, a card without step_title_text passes three lookups, and the message ends in
    // id/step_title_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
