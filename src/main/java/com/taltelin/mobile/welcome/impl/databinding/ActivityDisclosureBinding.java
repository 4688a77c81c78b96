/*
 * Binds the views of the activity_disclosure layout to typed fields. inflate() builds the view
 * tree and then passes its root to bind(), which finds each required child by ID and stops at the
 * first one that is absent. Callers read the finished binding through getRoot() and the public
 * fields.
 */
package com.taltelin.mobile.welcome.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.welcome.impl.R;

public final class ActivityDisclosureBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(), which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView disclosureMessage;

  @NonNull
  public final ImageView disclosureShield;

  @NonNull
  public final TextView header;

  @NonNull
  public final Button iAgreeBtn;

  /**
   * A layout guideline, not a visible widget, yet bind() still fails if it is absent from the
   * layout.
   */
  @NonNull
  public final Guideline iconGuideline;

  @NonNull
  public final Button personalInformationRights;

  @NonNull
  public final Button privacyPolicy;

  private ActivityDisclosureBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView disclosureMessage, @NonNull ImageView disclosureShield,
      @NonNull TextView header, @NonNull Button iAgreeBtn, @NonNull Guideline iconGuideline,
      @NonNull Button personalInformationRights, @NonNull Button privacyPolicy) {
    this.rootView = rootView;
    this.disclosureMessage = disclosureMessage;
    this.disclosureShield = disclosureShield;
    this.header = header;
    this.iAgreeBtn = iAgreeBtn;
    this.iconGuideline = iconGuideline;
    this.personalInformationRights = personalInformationRights;
    this.privacyPolicy = privacyPolicy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisclosureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisclosureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; parent is only used for layout parameters, and
    // attachment is done explicitly below. Passing attachToParent as true with a null parent fails
    // at the addView call.
    View root = inflater.inflate(R.layout.activity_disclosure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads finish here, so the same missing-view check guards every path.
    return bind(root);
  }

  @NonNull
  public static ActivityDisclosureBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.disclosure_message;
      // findChildViewById searches below rootView; the cast assumes the layout gives this ID a
      // TextView, otherwise a ClassCastException is thrown rather than the missing-view error.
      TextView disclosureMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (disclosureMessage == null) {
        break missingId;
      }

      id = R.id.disclosure_shield;
      ImageView disclosureShield = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (disclosureShield == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.i_agree_btn;
      Button iAgreeBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (iAgreeBtn == null) {
        break missingId;
      }

      id = R.id.icon_guideline;
      Guideline iconGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (iconGuideline == null) {
        break missingId;
      }

      id = R.id.personal_information_rights;
      Button personalInformationRights = (Button) ViewBindings.findChildViewById(rootView, id);
      if (personalInformationRights == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      Button privacyPolicy = (Button) ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      // All seven children were found; the cast requires the layout's root to be a
      // ConstraintLayout.
      return new ActivityDisclosureBinding((ConstraintLayout) rootView, disclosureMessage,
          disclosureShield, header, iAgreeBtn, iconGuideline, personalInformationRights,
          privacyPolicy);
    }
    // Reached only through a break, so id still holds the ID that failed. If header is absent, for
    // example, the first two lookups pass, id is R.id.header at the break, and the message reports
    // that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
