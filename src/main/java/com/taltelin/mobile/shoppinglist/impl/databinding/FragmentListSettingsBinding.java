// The view binding of its layout, written in the form that the view binder generates.
package com.taltelin.mobile.shoppinglist.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.taltelin.mobile.shoppinglist.impl.R;

/**
 * Binds the list settings layout: an active-list switch, a cancel control, a chevron, a progress
 * bar and six text actions, all required and found under a LinearLayout root.
 */
public final class FragmentListSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A SwitchCompat from AppCompat; the lookup assigns it to that type, so the view under
   * active_list_toggle must be one.
   */
  @NonNull
  public final SwitchCompat activeListToggle;

  /**
   * A TextView here, unlike the Button of the same id in DialogCreateListBinding; each binding
   * types the view by its own layout.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final ImageView chevronMark;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDuplicate;

  @NonNull
  public final TextView tvPrint;

  @NonNull
  public final TextView tvRemoveAll;

  @NonNull
  public final TextView tvRename;

  @NonNull
  public final TextView tvShare;

  /**
   * Private; bind is the only caller, with all ten children found.
   */
  private FragmentListSettingsBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat activeListToggle, @NonNull TextView btnCancel, @NonNull ImageView chevronMark, @NonNull ProgressBar loader, @NonNull TextView tvDelete, @NonNull TextView tvDuplicate, @NonNull TextView tvPrint, @NonNull TextView tvRemoveAll, @NonNull TextView tvRename, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.activeListToggle = activeListToggle;
    this.btnCancel = btnCancel;
    this.chevronMark = chevronMark;
    this.loader = loader;
    this.tvDelete = tvDelete;
    this.tvDuplicate = tvDuplicate;
    this.tvPrint = tvPrint;
    this.tvRemoveAll = tvRemoveAll;
    this.tvRename = tvRename;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached for the caller to add.
   */
  @NonNull
  public static FragmentListSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent serves only the inflater's layout params; attaching is the next step, which throws on
    // a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_list_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ten lookups in a fixed order ending with tv_share; the first absent id stops the search, so
   * supplying one missing id can expose the next in a later run.
   */
  @NonNull
  public static FragmentListSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // On a break id is left at the failed lookup, for example R.id.tv_print when that is the first
    // absent child, and the code after the block reports it.
    missingId: {
      id = R.id.active_list_toggle;
      SwitchCompat activeListToggle = ViewBindings.findChildViewById(rootView, id);
      if (activeListToggle == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.chevron_mark;
      ImageView chevronMark = ViewBindings.findChildViewById(rootView, id);
      if (chevronMark == null) {
        break missingId;
      }

      // A view with id loader must be a ProgressBar; the type is enforced when the generic lookup
      // result is assigned.
      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_duplicate;
      TextView tvDuplicate = ViewBindings.findChildViewById(rootView, id);
      if (tvDuplicate == null) {
        break missingId;
      }

      id = R.id.tv_print;
      TextView tvPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvPrint == null) {
        break missingId;
      }

      id = R.id.tv_remove_all;
      TextView tvRemoveAll = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveAll == null) {
        break missingId;
      }

      id = R.id.tv_rename;
      TextView tvRename = ViewBindings.findChildViewById(rootView, id);
      if (tvRename == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // Cast after all ten lookups succeed; a root that is not a LinearLayout throws a
      // ClassCastException.
      return new FragmentListSettingsBinding((LinearLayout) rootView, activeListToggle, btnCancel, chevronMark, loader, tvDelete, tvDuplicate, tvPrint, tvRemoveAll, tvRename, tvShare);
    }
    // The message names the id in package:id/name form, for example ending in ":id/tv_print".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
