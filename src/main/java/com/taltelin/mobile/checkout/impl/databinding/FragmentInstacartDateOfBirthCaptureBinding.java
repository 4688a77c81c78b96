/*
 * Binds a ScrollView layout whose children include several TextViews, three Buttons, an
 * ImageButton, an ImageView, a ProgressBar, two ConstraintLayout panels, a FrameLayout and a
 * nested date-entry block. inflate builds the layout and hands its root to bind. bind resolves
 * each required child in a fixed order, hands the nested block to
 * FragmentInstacartDateEntryBinding.bind, and throws a NullPointerException on the first id it
 * cannot find. The resulting object exposes every view as a final field, with the nested block
 * reached through its own binding rather than as a plain view.
 */
package com.taltelin.mobile.checkout.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.checkout.impl.R;

public final class FragmentInstacartDateOfBirthCaptureBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView allTheLegal;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final Button dismissLegal;

  @NonNull
  public final FrameLayout dobContainer;

  /**
   * Refers to the same ScrollView that getRoot() returns; bind assigns both from the one root
   * view.
   */
  @NonNull
  public final ScrollView dobDialog;

  /**
   * Holds a binding, not a view. Its getRoot() is the view found under R.id.dob_entry_container,
   * and its fields reach the three text fields and two separators inside it.
   */
  @NonNull
  public final FragmentInstacartDateEntryBinding dobEntryContainer;

  @NonNull
  public final ImageView dobImage;

  @NonNull
  public final TextView error;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView legal;

  @NonNull
  public final ConstraintLayout legalContainer;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button removeAlcoholButton;

  @NonNull
  public final TextView subHeading;

  @NonNull
  public final TextView termsAndConditionsHeader;

  private FragmentInstacartDateOfBirthCaptureBinding(@NonNull ScrollView rootView,
      @NonNull TextView allTheLegal, @NonNull ImageButton closeButton,
      @NonNull Button continueButton, @NonNull Button dismissLegal,
      @NonNull FrameLayout dobContainer, @NonNull ScrollView dobDialog,
      @NonNull FragmentInstacartDateEntryBinding dobEntryContainer, @NonNull ImageView dobImage,
      @NonNull TextView error, @NonNull TextView header, @NonNull TextView legal,
      @NonNull ConstraintLayout legalContainer, @NonNull ConstraintLayout mainContainer,
      @NonNull ProgressBar progressBar, @NonNull Button removeAlcoholButton,
      @NonNull TextView subHeading, @NonNull TextView termsAndConditionsHeader) {
    this.rootView = rootView;
    this.allTheLegal = allTheLegal;
    this.closeButton = closeButton;
    this.continueButton = continueButton;
    this.dismissLegal = dismissLegal;
    this.dobContainer = dobContainer;
    this.dobDialog = dobDialog;
    this.dobEntryContainer = dobEntryContainer;
    this.dobImage = dobImage;
    this.error = error;
    this.header = header;
    this.legal = legal;
    this.legalContainer = legalContainer;
    this.mainContainer = mainContainer;
    this.progressBar = progressBar;
    this.removeAlcoholButton = removeAlcoholButton;
    this.subHeading = subHeading;
    this.termsAndConditionsHeader = termsAndConditionsHeader;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstacartDateOfBirthCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstacartDateOfBirthCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As with the other bindings, the parent only shapes layout params during inflation. Attaching
    // happens afterwards, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_instacart_date_of_birth_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstacartDateOfBirthCaptureBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in the written order, so when several views are missing only the earliest is
    // reported. For example, with both close_button and error absent, the message names
    // close_button.
    missingId: {
      id = R.id.all_the_legal;
      TextView allTheLegal = ViewBindings.findChildViewById(rootView, id);
      if (allTheLegal == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.continue_button;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.dismiss_legal;
      Button dismissLegal = ViewBindings.findChildViewById(rootView, id);
      if (dismissLegal == null) {
        break missingId;
      }

      id = R.id.dob_container;
      FrameLayout dobContainer = ViewBindings.findChildViewById(rootView, id);
      if (dobContainer == null) {
        break missingId;
      }

      // The root itself serves as this view: it is cast rather than looked up, so no id is checked
      // for it. The cast throws ClassCastException if the root is not a ScrollView, and id still
      // holds R.id.dob_container at this point.
      ScrollView dobDialog = (ScrollView) rootView;

      id = R.id.dob_entry_container;
      // Fetched as a plain View, because the nested binding's own bind decides what type it must
      // be.
      View dobEntryContainer = ViewBindings.findChildViewById(rootView, id);
      if (dobEntryContainer == null) {
        break missingId;
      }
      // The nested bind runs before the remaining outer lookups. A missing view inside the block
      // raises that call's own exception naming the inner id, such as year_entry, so the outer
      // message below never sees it. That bind also requires this container to be a
      // ConstraintLayout.
      FragmentInstacartDateEntryBinding bindingDobEntryContainer = FragmentInstacartDateEntryBinding.bind(dobEntryContainer);

      id = R.id.dob_image;
      ImageView dobImage = ViewBindings.findChildViewById(rootView, id);
      if (dobImage == null) {
        break missingId;
      }

      id = R.id.error;
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.legal;
      TextView legal = ViewBindings.findChildViewById(rootView, id);
      if (legal == null) {
        break missingId;
      }

      id = R.id.legal_container;
      ConstraintLayout legalContainer = ViewBindings.findChildViewById(rootView, id);
      if (legalContainer == null) {
        break missingId;
      }

      id = R.id.main_container;
      ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.remove_alcohol_button;
      Button removeAlcoholButton = ViewBindings.findChildViewById(rootView, id);
      if (removeAlcoholButton == null) {
        break missingId;
      }

      id = R.id.sub_heading;
      TextView subHeading = ViewBindings.findChildViewById(rootView, id);
      if (subHeading == null) {
        break missingId;
      }

      id = R.id.terms_and_conditions_header;
      TextView termsAndConditionsHeader = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsHeader == null) {
        break missingId;
      }

      // The ScrollView cast here matches the earlier one for dobDialog, so a wrong root type would
      // already have failed above.
      return new FragmentInstacartDateOfBirthCaptureBinding((ScrollView) rootView, allTheLegal,
          closeButton, continueButton, dismissLegal, dobContainer, dobDialog,
          bindingDobEntryContainer, dobImage, error, header, legal, legalContainer, mainContainer,
          progressBar, removeAlcoholButton, subHeading, termsAndConditionsHeader);
    }
    // Reached only through a break. getResourceName converts the last assigned id into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
