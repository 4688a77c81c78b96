/*
 * Gives typed access to every view with an ID in the rxtracker_dob layout, so callers can reach
 * them without repeated findViewById calls. A caller gets an instance from inflate, which builds
 * the layout and then hands the root to bind, or from bind directly when the view tree already
 * exists. bind looks up twenty-one child IDs in a fixed order. It either builds the binding from
 * all of them or throws an exception that names the first ID it could not find. The references
 * never change after construction, and getRoot returns the ScrollView at the top of the tree.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.taltelin.design.components.KdsMessage;
import com.taltelin.mobile.pharmacy.impl.R;

public final class RxtrackerDobBinding implements ViewBinding {
  /**
   * Kept private and typed as ScrollView. bind casts the view it receives before calling the
   * constructor, so a root of any other type fails with a ClassCastException and never reaches
   * this field.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Every public field below is final and set once by the constructor. bind reaches the
   * constructor only after all lookups succeed, so none of these fields is null in a built
   * instance.
   */
  @NonNull
  public final ImageView bannerLogo;

  @NonNull
  public final FrameLayout bannerLogoContainer;

  @NonNull
  public final Button dobContinueBtn;

  @NonNull
  public final EditText dobEditText;

  @NonNull
  public final TextView dobEditTextTitle;

  @NonNull
  public final TextInputLayout dobEditTextWrapper;

  @NonNull
  public final Button dobEnrollBtn;

  @NonNull
  public final TextView dobGuestBody;

  /**
   * A ConstraintLayout Group, so one visibility change applies to all the views it references.
   * Which views those are is set in the layout, not here.
   */
  @NonNull
  public final Group dobGuestContainer;

  @NonNull
  public final TextView dobGuestHeader;

  @NonNull
  public final KdsMessage dobInvalidMessage;

  @NonNull
  public final TextView dobMustSignInText;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View dobOrEndRuler;

  @NonNull
  public final View dobOrStartRuler;

  @NonNull
  public final TextView dobOrText;

  @NonNull
  public final TextView dobSignInBody;

  @NonNull
  public final Button dobSignInBtn;

  /**
   * Another Group, which shows or hides its referenced views together, independently of
   * dobGuestContainer.
   */
  @NonNull
  public final Group dobSignInGroup;

  @NonNull
  public final TextView dobSignInHeader;

  @NonNull
  public final TextView dobWelcomeHeader;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so instances come only from bind, which guarantees every argument was found. Many
   * parameters share a type, such as the eleven TextViews and three Buttons, so swapping two in
   * the call at the end of bind would still compile and silently misassign fields.
   */
  private RxtrackerDobBinding(@NonNull ScrollView rootView, @NonNull ImageView bannerLogo,
      @NonNull FrameLayout bannerLogoContainer, @NonNull Button dobContinueBtn,
      @NonNull EditText dobEditText, @NonNull TextView dobEditTextTitle,
      @NonNull TextInputLayout dobEditTextWrapper, @NonNull Button dobEnrollBtn,
      @NonNull TextView dobGuestBody, @NonNull Group dobGuestContainer,
      @NonNull TextView dobGuestHeader, @NonNull KdsMessage dobInvalidMessage,
      @NonNull TextView dobMustSignInText, @NonNull View dobOrEndRuler,
      @NonNull View dobOrStartRuler, @NonNull TextView dobOrText, @NonNull TextView dobSignInBody,
      @NonNull Button dobSignInBtn, @NonNull Group dobSignInGroup,
      @NonNull TextView dobSignInHeader, @NonNull TextView dobWelcomeHeader,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.bannerLogo = bannerLogo;
    this.bannerLogoContainer = bannerLogoContainer;
    this.dobContinueBtn = dobContinueBtn;
    this.dobEditText = dobEditText;
    this.dobEditTextTitle = dobEditTextTitle;
    this.dobEditTextWrapper = dobEditTextWrapper;
    this.dobEnrollBtn = dobEnrollBtn;
    this.dobGuestBody = dobGuestBody;
    this.dobGuestContainer = dobGuestContainer;
    this.dobGuestHeader = dobGuestHeader;
    this.dobInvalidMessage = dobInvalidMessage;
    this.dobMustSignInText = dobMustSignInText;
    this.dobOrEndRuler = dobOrEndRuler;
    this.dobOrStartRuler = dobOrStartRuler;
    this.dobOrText = dobOrText;
    this.dobSignInBody = dobSignInBody;
    this.dobSignInBtn = dobSignInBtn;
    this.dobSignInGroup = dobSignInGroup;
    this.dobSignInHeader = dobSignInHeader;
    this.dobWelcomeHeader = dobWelcomeHeader;
    this.progressBar = progressBar;
  }

  /**
   * Narrows the ViewBinding return type to ScrollView so callers can use the root without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree with no parent, so the root's layout parameters are not resolved
   * against any container. The caller must add the returned root somewhere itself.
   */
  @NonNull
  public static RxtrackerDobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RxtrackerDobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create root layout parameters that suit it.
    // false is always passed here so the call returns the new root rather than the parent, and
    // attaching is done separately by addView. When attachToParent is true, parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.rxtracker_dob, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree that already exists and must be rooted at a ScrollView. Lookups run in
   * alphabetical order of ID name. Example: if both dob_edit_text and progress_bar were absent,
   * the search stops at dob_edit_text, the fourth lookup, and that ID is reported; progress_bar is
   * never checked.
   */
  @NonNull
  public static RxtrackerDobBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code after it. Only the
    // path where every lookup succeeds returns from inside the block.
    missingId: {
      // Each step stores the ID in id before the lookup, so after a break id still names the view
      // that was not found.
      id = R.id.banner_logo;
      // findChildViewById searches the views under rootView for the ID and returns null when it is
      // absent. That null is the only failure this method checks.
      ImageView bannerLogo = ViewBindings.findChildViewById(rootView, id);
      if (bannerLogo == null) {
        break missingId;
      }

      id = R.id.banner_logo_container;
      FrameLayout bannerLogoContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerLogoContainer == null) {
        break missingId;
      }

      id = R.id.dob_continue_btn;
      Button dobContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (dobContinueBtn == null) {
        break missingId;
      }

      id = R.id.dob_edit_text;
      EditText dobEditText = ViewBindings.findChildViewById(rootView, id);
      if (dobEditText == null) {
        break missingId;
      }

      id = R.id.dob_edit_text_title;
      TextView dobEditTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (dobEditTextTitle == null) {
        break missingId;
      }

      id = R.id.dob_edit_text_wrapper;
      TextInputLayout dobEditTextWrapper = ViewBindings.findChildViewById(rootView, id);
      if (dobEditTextWrapper == null) {
        break missingId;
      }

      id = R.id.dob_enroll_btn;
      Button dobEnrollBtn = ViewBindings.findChildViewById(rootView, id);
      if (dobEnrollBtn == null) {
        break missingId;
      }

      id = R.id.dob_guest_body;
      TextView dobGuestBody = ViewBindings.findChildViewById(rootView, id);
      if (dobGuestBody == null) {
        break missingId;
      }

      id = R.id.dob_guest_container;
      Group dobGuestContainer = ViewBindings.findChildViewById(rootView, id);
      if (dobGuestContainer == null) {
        break missingId;
      }

      id = R.id.dob_guest_header;
      TextView dobGuestHeader = ViewBindings.findChildViewById(rootView, id);
      if (dobGuestHeader == null) {
        break missingId;
      }

      id = R.id.dob_invalid_message;
      KdsMessage dobInvalidMessage = ViewBindings.findChildViewById(rootView, id);
      if (dobInvalidMessage == null) {
        break missingId;
      }

      id = R.id.dob_must_sign_in_text;
      TextView dobMustSignInText = ViewBindings.findChildViewById(rootView, id);
      if (dobMustSignInText == null) {
        break missingId;
      }

      id = R.id.dob_or_end_ruler;
      View dobOrEndRuler = ViewBindings.findChildViewById(rootView, id);
      if (dobOrEndRuler == null) {
        break missingId;
      }

      id = R.id.dob_or_start_ruler;
      View dobOrStartRuler = ViewBindings.findChildViewById(rootView, id);
      if (dobOrStartRuler == null) {
        break missingId;
      }

      id = R.id.dob_or_text;
      TextView dobOrText = ViewBindings.findChildViewById(rootView, id);
      if (dobOrText == null) {
        break missingId;
      }

      id = R.id.dob_sign_in_body;
      TextView dobSignInBody = ViewBindings.findChildViewById(rootView, id);
      if (dobSignInBody == null) {
        break missingId;
      }

      id = R.id.dob_sign_in_btn;
      Button dobSignInBtn = ViewBindings.findChildViewById(rootView, id);
      if (dobSignInBtn == null) {
        break missingId;
      }

      id = R.id.dob_sign_in_group;
      Group dobSignInGroup = ViewBindings.findChildViewById(rootView, id);
      if (dobSignInGroup == null) {
        break missingId;
      }

      id = R.id.dob_sign_in_header;
      TextView dobSignInHeader = ViewBindings.findChildViewById(rootView, id);
      if (dobSignInHeader == null) {
        break missingId;
      }

      id = R.id.dob_welcome_header;
      TextView dobWelcomeHeader = ViewBindings.findChildViewById(rootView, id);
      if (dobWelcomeHeader == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups have succeeded. The argument list must stay in
      // the constructor's order.
      return new RxtrackerDobBinding((ScrollView) rootView, bannerLogo, bannerLogoContainer,
          dobContinueBtn, dobEditText, dobEditTextTitle, dobEditTextWrapper, dobEnrollBtn,
          dobGuestBody, dobGuestContainer, dobGuestHeader, dobInvalidMessage, dobMustSignInText,
          dobOrEndRuler, dobOrStartRuler, dobOrText, dobSignInBody, dobSignInBtn, dobSignInGroup,
          dobSignInHeader, dobWelcomeHeader, progressBar);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the view rather than giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that drops or renames one of these IDs fails here, at bind time, instead of
    // producing a null field that fails later when used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
