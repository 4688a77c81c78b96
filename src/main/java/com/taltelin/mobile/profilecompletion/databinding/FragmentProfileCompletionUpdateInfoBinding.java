/*
 * Gives typed access to the views of the fragment_profile_completion_update_info layout. inflate
 * creates the view tree, optionally adds it to a parent, and then calls bind. bind finds the
 * twelve required child views by id and either builds the binding or throws with the name of the
 * first id it could not find. The root view is a NonFocusingScrollView and also serves as
 * accountInformationContainer, so those two fields point at the same object. Once the constructor
 * has run, every field is set and non-null, and the binding keeps no other state.
 */
package com.taltelin.mobile.profilecompletion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.taltelin.design.components.input.KdsGenericInput;
import com.taltelin.design.components.input.KdsNameInput;
import com.taltelin.mobile.components.NonFocusingScrollView;
import com.taltelin.mobile.profilecompletion.R;

public final class FragmentProfileCompletionUpdateInfoBinding implements ViewBinding {
  /**
   * This is the same object as accountInformationContainer. getRoot returns it as the top of the
   * inflated tree.
   */
  @NonNull
  private final NonFocusingScrollView rootView;

  @NonNull
  public final ImageView aboutBannerLogo;

  @NonNull
  public final NonFocusingScrollView accountInformationContainer;

  @NonNull
  public final AppCompatImageView buttonClose;

  @NonNull
  public final AppCompatTextView cardSubHeader;

  @NonNull
  public final AppCompatTextView cardSubHeaderText;

  @NonNull
  public final Button createAccountButton;

  @NonNull
  public final KdsNameInput firstName;

  @NonNull
  public final TextView headerText1;

  @NonNull
  public final KdsNameInput lastName;

  @NonNull
  public final KdsGenericInput profileAltIdInput;

  @NonNull
  public final MaterialCardView profileCompletetionUpdateInfoCard;

  @NonNull
  public final MaterialCardView profileCompletetionUpdateInfoHeaderView;

  @NonNull
  public final ImageView profileLoyaltyCardScanButton;

  private FragmentProfileCompletionUpdateInfoBinding(@NonNull NonFocusingScrollView rootView,
      @NonNull ImageView aboutBannerLogo,
      @NonNull NonFocusingScrollView accountInformationContainer,
      @NonNull AppCompatImageView buttonClose, @NonNull AppCompatTextView cardSubHeader,
      @NonNull AppCompatTextView cardSubHeaderText, @NonNull Button createAccountButton,
      @NonNull KdsNameInput firstName, @NonNull TextView headerText1,
      @NonNull KdsNameInput lastName, @NonNull KdsGenericInput profileAltIdInput,
      @NonNull MaterialCardView profileCompletetionUpdateInfoCard,
      @NonNull MaterialCardView profileCompletetionUpdateInfoHeaderView,
      @NonNull ImageView profileLoyaltyCardScanButton) {
    this.rootView = rootView;
    this.aboutBannerLogo = aboutBannerLogo;
    this.accountInformationContainer = accountInformationContainer;
    this.buttonClose = buttonClose;
    this.cardSubHeader = cardSubHeader;
    this.cardSubHeaderText = cardSubHeaderText;
    this.createAccountButton = createAccountButton;
    this.firstName = firstName;
    this.headerText1 = headerText1;
    this.lastName = lastName;
    this.profileAltIdInput = profileAltIdInput;
    this.profileCompletetionUpdateInfoCard = profileCompletetionUpdateInfoCard;
    this.profileCompletetionUpdateInfoHeaderView = profileCompletetionUpdateInfoHeaderView;
    this.profileLoyaltyCardScanButton = profileLoyaltyCardScanButton;
  }

  @Override
  @NonNull
  public NonFocusingScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileCompletionUpdateInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes a null parent without attaching, so the returned tree is not added to any
    // ViewGroup, and layout params on the layout's root are not resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileCompletionUpdateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always inflates with attach set to false and adds the view by hand afterwards. With
    // attach set to true, inflate would return the parent, and bind would then search under the
    // wrong view.
    View root = inflater.inflate(R.layout.fragment_profile_completion_update_info, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileCompletionUpdateInfoBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with its id still in "id".
    int id;
    missingId: {
      // The order of the lookups decides which id is reported. For example, if about_banner_logo
      // and button_close are both missing, the exception names about_banner_logo, because the
      // block is left at the first failure.
      id = R.id.about_banner_logo;
      // findChildViewById searches beneath rootView, so a view with this id must be a descendant
      // of the root, not the root itself.
      ImageView aboutBannerLogo = ViewBindings.findChildViewById(rootView, id);
      if (aboutBannerLogo == null) {
        break missingId;
      }

      // The root itself is cast to NonFocusingScrollView here. A layout with a different root type
      // fails with a ClassCastException, but only after about_banner_logo has been found.
      NonFocusingScrollView accountInformationContainer = (NonFocusingScrollView) rootView;

      id = R.id.button_close;
      AppCompatImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.card_sub_header;
      AppCompatTextView cardSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (cardSubHeader == null) {
        break missingId;
      }

      id = R.id.card_sub_header_text;
      AppCompatTextView cardSubHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (cardSubHeaderText == null) {
        break missingId;
      }

      id = R.id.create_account_button;
      Button createAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (createAccountButton == null) {
        break missingId;
      }

      id = R.id.first_name;
      KdsNameInput firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.header_text_1;
      TextView headerText1 = ViewBindings.findChildViewById(rootView, id);
      if (headerText1 == null) {
        break missingId;
      }

      id = R.id.last_name;
      KdsNameInput lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.profile_alt_id_input;
      KdsGenericInput profileAltIdInput = ViewBindings.findChildViewById(rootView, id);
      if (profileAltIdInput == null) {
        break missingId;
      }

      id = R.id.profile_completetion_update_info_card;
      MaterialCardView profileCompletetionUpdateInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (profileCompletetionUpdateInfoCard == null) {
        break missingId;
      }

      id = R.id.profile_completetion_update_info_header_view;
      MaterialCardView profileCompletetionUpdateInfoHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (profileCompletetionUpdateInfoHeaderView == null) {
        break missingId;
      }

      id = R.id.profile_loyalty_card_scan_button;
      ImageView profileLoyaltyCardScanButton = ViewBindings.findChildViewById(rootView, id);
      if (profileLoyaltyCardScanButton == null) {
        break missingId;
      }

      // This is reached only when all twelve lookups returned non-null views, which is what makes
      // every @NonNull field hold.
      return new FragmentProfileCompletionUpdateInfoBinding((NonFocusingScrollView) rootView,
          aboutBannerLogo, accountInformationContainer, buttonClose, cardSubHeader,
          cardSubHeaderText, createAccountButton, firstName, headerText1, lastName,
          profileAltIdInput, profileCompletetionUpdateInfoCard,
          profileCompletetionUpdateInfoHeaderView, profileLoyaltyCardScanButton);
    }
    // The id always comes from R, so getResourceName resolves it to its full "package:type/entry"
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException instead of an inflation error, so
    // callers that catch exceptions must expect this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
