/*
 * Holds typed references to every view of the quotes date-and-time layout so fragment code can
 * read and update them without further lookups. inflate turns the layout resource into a view tree
 * and hands its root to bind, which finds each required child by ID in a fixed order and passes
 * the results to the private constructor. Three children are include containers, and bind wraps
 * each in its own nested binding instead of storing the bare view. A missing view stops bind with
 * a NullPointerException naming the resource, so no field of a returned binding is null. The root
 * ConstraintLayout is exposed both by getRoot and as quotesDateAndTimeCard.
 */
package com.taltelin.mobile.checkout.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.taltelin.design.components.KdsDivider;
import com.taltelin.design.components.KdsMessage;
import com.taltelin.mobile.checkout.impl.R;

public final class FragmentSchedulingQuotesDateTimeBinding implements ViewBinding {
  /**
   * Root of the layout; the same instance is stored in quotesDateAndTimeCard.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView alcoholErrorView;

  /**
   * Nested binding over the included quote-selection view, so its children are reached through
   * this object rather than through fields of this class.
   */
  @NonNull
  public final SelectedQuoteViewBinding collapsedQuoteSelectionView;

  @NonNull
  public final TextView feeLabel;

  @NonNull
  public final LinearLayout feeView;

  @NonNull
  public final TextView finalFee;

  @NonNull
  public final KdsMessage membershipBelow35Warning;

  @NonNull
  public final LinearLayoutCompat membershipContainer;

  @NonNull
  public final TextView membershipDisclaimer;

  @NonNull
  public final AppCompatImageView membershipIcon;

  @NonNull
  public final TextView originalFee;

  @NonNull
  public final TextView quotesAvailableTimesHeader;

  @NonNull
  public final KdsDivider quotesAvailableTimesHeaderDivider;

  /**
   * Filled by casting the root in bind, not by an ID search.
   */
  @NonNull
  public final ConstraintLayout quotesDateAndTimeCard;

  @NonNull
  public final RecyclerView quotesDateRecyclerView;

  /**
   * Typed as plain View because bind asks for no narrower class; using subclass methods on it
   * needs a cast.
   */
  @NonNull
  public final View quotesDateTimeDividerBottom;

  @NonNull
  public final CardView quotesErrorCard;

  /**
   * Nested binding created from the view with this ID, wrapping the included quotes error layout.
   */
  @NonNull
  public final QuotesErrorViewBinding quotesErrorViewContainer;

  @NonNull
  public final TextView quotesHeaderText;

  /**
   * Nested binding for the included service error and retry layout, built the same way as the
   * other two include wrappers.
   */
  @NonNull
  public final CheckoutErrorRetryBinding quotesServiceErrorViewContainer;

  @NonNull
  public final LottieAnimationView quotesSlotsProgress;

  @NonNull
  public final RecyclerView quotesTimeRecyclerView;

  @NonNull
  public final CardView quotesTimeSlotCard;

  @NonNull
  public final Button quotesViewMoreTime;

  @NonNull
  public final TextView quotesWarningMessage;

  @NonNull
  public final KdsMessage timeErrorMessage;

  @NonNull
  public final View timeSelectionColorBlocking;

  /**
   * Private so that instances come only from bind, after every argument has passed its null check.
   */
  private FragmentSchedulingQuotesDateTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView alcoholErrorView,
      @NonNull SelectedQuoteViewBinding collapsedQuoteSelectionView, @NonNull TextView feeLabel,
      @NonNull LinearLayout feeView, @NonNull TextView finalFee,
      @NonNull KdsMessage membershipBelow35Warning,
      @NonNull LinearLayoutCompat membershipContainer, @NonNull TextView membershipDisclaimer,
      @NonNull AppCompatImageView membershipIcon, @NonNull TextView originalFee,
      @NonNull TextView quotesAvailableTimesHeader,
      @NonNull KdsDivider quotesAvailableTimesHeaderDivider,
      @NonNull ConstraintLayout quotesDateAndTimeCard,
      @NonNull RecyclerView quotesDateRecyclerView, @NonNull View quotesDateTimeDividerBottom,
      @NonNull CardView quotesErrorCard,
      @NonNull QuotesErrorViewBinding quotesErrorViewContainer,
      @NonNull TextView quotesHeaderText,
      @NonNull CheckoutErrorRetryBinding quotesServiceErrorViewContainer,
      @NonNull LottieAnimationView quotesSlotsProgress,
      @NonNull RecyclerView quotesTimeRecyclerView, @NonNull CardView quotesTimeSlotCard,
      @NonNull Button quotesViewMoreTime, @NonNull TextView quotesWarningMessage,
      @NonNull KdsMessage timeErrorMessage, @NonNull View timeSelectionColorBlocking) {
    this.rootView = rootView;
    this.alcoholErrorView = alcoholErrorView;
    this.collapsedQuoteSelectionView = collapsedQuoteSelectionView;
    this.feeLabel = feeLabel;
    this.feeView = feeView;
    this.finalFee = finalFee;
    this.membershipBelow35Warning = membershipBelow35Warning;
    this.membershipContainer = membershipContainer;
    this.membershipDisclaimer = membershipDisclaimer;
    this.membershipIcon = membershipIcon;
    this.originalFee = originalFee;
    this.quotesAvailableTimesHeader = quotesAvailableTimesHeader;
    this.quotesAvailableTimesHeaderDivider = quotesAvailableTimesHeaderDivider;
    this.quotesDateAndTimeCard = quotesDateAndTimeCard;
    this.quotesDateRecyclerView = quotesDateRecyclerView;
    this.quotesDateTimeDividerBottom = quotesDateTimeDividerBottom;
    this.quotesErrorCard = quotesErrorCard;
    this.quotesErrorViewContainer = quotesErrorViewContainer;
    this.quotesHeaderText = quotesHeaderText;
    this.quotesServiceErrorViewContainer = quotesServiceErrorViewContainer;
    this.quotesSlotsProgress = quotesSlotsProgress;
    this.quotesTimeRecyclerView = quotesTimeRecyclerView;
    this.quotesTimeSlotCard = quotesTimeSlotCard;
    this.quotesViewMoreTime = quotesViewMoreTime;
    this.quotesWarningMessage = quotesWarningMessage;
    this.timeErrorMessage = timeErrorMessage;
    this.timeSelectionColorBlocking = timeSelectionColorBlocking;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers get the typed root
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching; the root gets no container layout params and the caller
   * must place getRoot in a hierarchy.
   */
  @NonNull
  public static FragmentSchedulingQuotesDateTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchedulingQuotesDateTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets LayoutInflater create layout params matching it, while the false
    // flag keeps attaching out of the inflater so it happens only through addView below.
    View root = inflater.inflate(R.layout.fragment_scheduling_quotes_date_time, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The argument must be this layout's ConstraintLayout root; it is cast twice, and another root
   * type throws ClassCastException. Views are checked in the listed order, so with several missing
   * only the first is reported.
   */
  @NonNull
  public static FragmentSchedulingQuotesDateTimeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any break jumps past the return with id naming the view that was not found, which the code
    // after the block reports; a full pass returns inside the block.
    missingId: {
      // Setting id before each lookup keeps it pointing at the current view when a break occurs.
      id = R.id.alcohol_error_view;
      ComposeView alcoholErrorView = ViewBindings.findChildViewById(rootView, id);
      if (alcoholErrorView == null) {
        break missingId;
      }

      id = R.id.collapsed_quote_selection_view;
      // Looked up as a plain View and null-checked first, so a missing include is reported by its
      // own ID before the nested binding is built from it.
      View collapsedQuoteSelectionView = ViewBindings.findChildViewById(rootView, id);
      if (collapsedQuoteSelectionView == null) {
        break missingId;
      }
      SelectedQuoteViewBinding binding_collapsedQuoteSelectionView = SelectedQuoteViewBinding.bind(collapsedQuoteSelectionView);

      id = R.id.fee_label;
      TextView feeLabel = ViewBindings.findChildViewById(rootView, id);
      if (feeLabel == null) {
        break missingId;
      }

      id = R.id.fee_view;
      LinearLayout feeView = ViewBindings.findChildViewById(rootView, id);
      if (feeView == null) {
        break missingId;
      }

      id = R.id.final_fee;
      TextView finalFee = ViewBindings.findChildViewById(rootView, id);
      if (finalFee == null) {
        break missingId;
      }

      id = R.id.membership_below_35_warning;
      KdsMessage membershipBelow35Warning = ViewBindings.findChildViewById(rootView, id);
      if (membershipBelow35Warning == null) {
        break missingId;
      }

      id = R.id.membershipContainer;
      LinearLayoutCompat membershipContainer = ViewBindings.findChildViewById(rootView, id);
      if (membershipContainer == null) {
        break missingId;
      }

      id = R.id.membership_disclaimer;
      TextView membershipDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (membershipDisclaimer == null) {
        break missingId;
      }

      id = R.id.membership_icon;
      AppCompatImageView membershipIcon = ViewBindings.findChildViewById(rootView, id);
      if (membershipIcon == null) {
        break missingId;
      }

      id = R.id.original_fee;
      TextView originalFee = ViewBindings.findChildViewById(rootView, id);
      if (originalFee == null) {
        break missingId;
      }

      id = R.id.quotes_available_times_header;
      TextView quotesAvailableTimesHeader = ViewBindings.findChildViewById(rootView, id);
      if (quotesAvailableTimesHeader == null) {
        break missingId;
      }

      id = R.id.quotes_available_times_header_divider;
      KdsDivider quotesAvailableTimesHeaderDivider = ViewBindings.findChildViewById(rootView, id);
      if (quotesAvailableTimesHeaderDivider == null) {
        break missingId;
      }

      // The root is taken directly with no lookup or null check, and id is left unchanged because
      // no break can happen at this step.
      ConstraintLayout quotesDateAndTimeCard = (ConstraintLayout) rootView;

      id = R.id.quotes_date_recycler_view;
      RecyclerView quotesDateRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (quotesDateRecyclerView == null) {
        break missingId;
      }

      id = R.id.quotes_date_time_divider_bottom;
      View quotesDateTimeDividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (quotesDateTimeDividerBottom == null) {
        break missingId;
      }

      id = R.id.quotes_error_card;
      CardView quotesErrorCard = ViewBindings.findChildViewById(rootView, id);
      if (quotesErrorCard == null) {
        break missingId;
      }

      id = R.id.quotes_error_view_container;
      // Another include container; after the null check it is wrapped by QuotesErrorViewBinding
      // instead of being stored directly.
      View quotesErrorViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (quotesErrorViewContainer == null) {
        break missingId;
      }
      QuotesErrorViewBinding binding_quotesErrorViewContainer = QuotesErrorViewBinding.bind(quotesErrorViewContainer);

      id = R.id.quotes_header_text;
      TextView quotesHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (quotesHeaderText == null) {
        break missingId;
      }

      id = R.id.quotes_service_error_view_container;
      View quotesServiceErrorViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (quotesServiceErrorViewContainer == null) {
        break missingId;
      }
      CheckoutErrorRetryBinding binding_quotesServiceErrorViewContainer = CheckoutErrorRetryBinding.bind(quotesServiceErrorViewContainer);

      id = R.id.quotes_slots_progress;
      LottieAnimationView quotesSlotsProgress = ViewBindings.findChildViewById(rootView, id);
      if (quotesSlotsProgress == null) {
        break missingId;
      }

      id = R.id.quotes_time_recycler_view;
      RecyclerView quotesTimeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (quotesTimeRecyclerView == null) {
        break missingId;
      }

      id = R.id.quotes_time_slot_card;
      CardView quotesTimeSlotCard = ViewBindings.findChildViewById(rootView, id);
      if (quotesTimeSlotCard == null) {
        break missingId;
      }

      id = R.id.quotes_view_more_time;
      // As with the other lookups, the generic result is cast to Button on assignment, so a view
      // of an unrelated class with this ID throws ClassCastException instead of reaching the null
      // check.
      Button quotesViewMoreTime = ViewBindings.findChildViewById(rootView, id);
      if (quotesViewMoreTime == null) {
        break missingId;
      }

      id = R.id.quotes_warning_message;
      TextView quotesWarningMessage = ViewBindings.findChildViewById(rootView, id);
      if (quotesWarningMessage == null) {
        break missingId;
      }

      id = R.id.time_error_message;
      KdsMessage timeErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (timeErrorMessage == null) {
        break missingId;
      }

      id = R.id.time_selection_color_blocking;
      View timeSelectionColorBlocking = ViewBindings.findChildViewById(rootView, id);
      if (timeSelectionColorBlocking == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so each of the constructor arguments is
      // non-null.
      return new FragmentSchedulingQuotesDateTimeBinding((ConstraintLayout) rootView,
          alcoholErrorView, binding_collapsedQuoteSelectionView, feeLabel, feeView, finalFee,
          membershipBelow35Warning, membershipContainer, membershipDisclaimer, membershipIcon,
          originalFee, quotesAvailableTimesHeader, quotesAvailableTimesHeaderDivider,
          quotesDateAndTimeCard, quotesDateRecyclerView, quotesDateTimeDividerBottom,
          quotesErrorCard, binding_quotesErrorViewContainer, quotesHeaderText,
          binding_quotesServiceErrorViewContainer, quotesSlotsProgress, quotesTimeRecyclerView,
          quotesTimeSlotCard, quotesViewMoreTime, quotesWarningMessage, timeErrorMessage,
          timeSelectionColorBlocking);
    }
    // getResourceName maps the numeric ID to its package-qualified resource name for the message;
    // an ID with no resource entry makes this call throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers therefore receive a binding with every field set or an exception, never a partially
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
