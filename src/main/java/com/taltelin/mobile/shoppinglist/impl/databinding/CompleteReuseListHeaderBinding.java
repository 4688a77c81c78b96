// The view binding of its layout, written in the form that the view binder generates.
package com.taltelin.mobile.shoppinglist.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.taltelin.mobile.shoppinglist.impl.R;

/**
 * Binds the complete/reuse header, either inflated alone or, as in CompleteListLayoutBinding,
 * bound onto the view of its include.
 */
public final class CompleteReuseListHeaderBinding implements ViewBinding {
  /**
   * Must be a ConstraintLayout; when bound through CompleteListLayoutBinding this is the view
   * found under complete_reuse_list_header_layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView completeList;

  /**
   * Looked up under the root by its own id, apart from rootView, although both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout completeReuseListContainer;

  @NonNull
  public final TextView reuseList;

  private CompleteReuseListHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView completeList, @NonNull ConstraintLayout completeReuseListContainer, @NonNull TextView reuseList) {
    this.rootView = rootView;
    this.completeList = completeList;
    this.completeReuseListContainer = completeReuseListContainer;
    this.reuseList = reuseList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Detached, parentless inflate; the caller adds the root wherever the header belongs.
   */
  @NonNull
  public static CompleteReuseListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompleteReuseListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent true the view is added by the next line, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.complete_reuse_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompleteReuseListHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Three lookups in field order; the first absent id ends the block and becomes the error, so
    // the later ones are not checked.
    missingId: {
      id = R.id.complete_list;
      TextView completeList = ViewBindings.findChildViewById(rootView, id);
      if (completeList == null) {
        break missingId;
      }

      id = R.id.complete_reuse_list_container;
      ConstraintLayout completeReuseListContainer = ViewBindings.findChildViewById(rootView, id);
      if (completeReuseListContainer == null) {
        break missingId;
      }

      id = R.id.reuse_list;
      TextView reuseList = ViewBindings.findChildViewById(rootView, id);
      if (reuseList == null) {
        break missingId;
      }

      // The root cast happens after the children are found and throws a ClassCastException for any
      // root that is not a ConstraintLayout.
      return new CompleteReuseListHeaderBinding((ConstraintLayout) rootView, completeList, completeReuseListContainer, reuseList);
    }
    // Error path of the block above: for an absent reuse_list the message ends in
    // ":id/reuse_list".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
