/*
 * Binds the empty-state layout of the preferred substitute search, exposing its title and message
 * texts and the card that forms its root. bind requires both text views to exist under the root
 * and throws, naming the missing id, if either is absent. The card needs no lookup because it is
 * the root itself. The inflate overloads only load the layout and delegate to bind.
 */
package com.taltelin.mobile.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.cart.R;

public final class PreferredSubSearchEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView preferredSubsEmptyViewMessage;

  @NonNull
  public final TextView preferredSubsEmptyViewTitle;

  @NonNull
  public final LinearLayout preferredSubsSearchEmptyCard;

  private PreferredSubSearchEmptyViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView preferredSubsEmptyViewMessage,
      @NonNull TextView preferredSubsEmptyViewTitle,
      @NonNull LinearLayout preferredSubsSearchEmptyCard) {
    this.rootView = rootView;
    this.preferredSubsEmptyViewMessage = preferredSubsEmptyViewMessage;
    this.preferredSubsEmptyViewTitle = preferredSubsEmptyViewTitle;
    this.preferredSubsSearchEmptyCard = preferredSubsSearchEmptyCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferredSubSearchEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is never attached during inflation. A true attachToParent adds the view afterwards,
   * so parent must then be non-null or addView fails.
   */
  @NonNull
  public static PreferredSubSearchEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.preferred_sub_search_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferredSubSearchEmptyViewBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the failure path can name the view that was not found. The
    // message is checked first, so if both texts are missing, only the message id appears.
    int id;
    missingId: {
      id = R.id.preferred_subs_empty_view_message;
      TextView preferredSubsEmptyViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (preferredSubsEmptyViewMessage == null) {
        break missingId;
      }

      id = R.id.preferred_subs_empty_view_title;
      TextView preferredSubsEmptyViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (preferredSubsEmptyViewTitle == null) {
        break missingId;
      }

      // The card is the root cast to LinearLayout, the same object stored as rootView. This cast
      // runs after the child lookups, so a missing child is reported before a wrong root type.
      LinearLayout preferredSubsSearchEmptyCard = (LinearLayout) rootView;

      return new PreferredSubSearchEmptyViewBinding((LinearLayout) rootView,
          preferredSubsEmptyViewMessage, preferredSubsEmptyViewTitle, preferredSubsSearchEmptyCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
