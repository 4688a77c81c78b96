// The view binding of its layout, written in the form that the view binder generates.
package com.taltelin.mobile.shoppinglist.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.taltelin.design.components.KdsMessage;
import com.taltelin.mobile.shoppinglist.impl.R;

/**
 * Holds typed references to the views of fragment_recent_item_did_you_forget. Instances come only
 * from bind, through the static factories below, so every field is non-null once an instance
 * exists.
 */
public final class FragmentRecentItemDidYouForgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView didYouForgetEmptyMessage;

  @NonNull
  public final KdsMessage didYouForgetError;

  @NonNull
  public final ProgressBar didYouForgetProgressBar;

  @NonNull
  public final RecyclerView recentItemList;

  /**
   * Private, so the only way to get an instance is bind, which has already checked each view.
   */
  private FragmentRecentItemDidYouForgetBinding(@NonNull ConstraintLayout rootView, @NonNull TextView didYouForgetEmptyMessage, @NonNull KdsMessage didYouForgetError, @NonNull ProgressBar didYouForgetProgressBar, @NonNull RecyclerView recentItemList) {
    this.rootView = rootView;
    this.didYouForgetEmptyMessage = didYouForgetEmptyMessage;
    this.didYouForgetError = didYouForgetError;
    this.didYouForgetProgressBar = didYouForgetProgressBar;
    this.recentItemList = recentItemList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecentItemDidYouForgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecentItemDidYouForgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the view here. The parent is passed only so the root gets layout
    // parameters from it, and addView below does the attaching. A true attachToParent therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_recent_item_did_you_forget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecentItemDidYouForgetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id in the shared id variable before searching, so a break leaves id
    // naming the first missing view. The search covers rootView's descendants, not rootView
    // itself.
    missingId: {
      id = R.id.did_you_forget_empty_message;
      TextView didYouForgetEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (didYouForgetEmptyMessage == null) {
        break missingId;
      }

      id = R.id.did_you_forget_error;
      KdsMessage didYouForgetError = ViewBindings.findChildViewById(rootView, id);
      if (didYouForgetError == null) {
        break missingId;
      }

      id = R.id.did_you_forget_progress_bar;
      ProgressBar didYouForgetProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (didYouForgetProgressBar == null) {
        break missingId;
      }

      id = R.id.recent_item_list;
      RecyclerView recentItemList = ViewBindings.findChildViewById(rootView, id);
      if (recentItemList == null) {
        break missingId;
      }

      return new FragmentRecentItemDidYouForgetBinding((ConstraintLayout) rootView, didYouForgetEmptyMessage, didYouForgetError, didYouForgetProgressBar, recentItemList);
    }
    // If the progress bar is missing, for example, the message is "Missing required view with ID:
    // " followed by the full resource name, of the form package:id/did_you_forget_progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
