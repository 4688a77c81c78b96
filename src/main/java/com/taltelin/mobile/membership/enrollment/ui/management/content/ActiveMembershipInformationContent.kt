/*
 * Builds the scrollable management screen for an active membership as a Jetpack Compose LazyColumn
 * that is capped at the tablet maximum width and centered. Items flow top to bottom: the welcome
 * header card, the feedback container, the membership details card beside or above the default
 * payment card, and a grid of benefit cards, separated by spacers and dividers. The window size
 * class drives the layout. EXPANDED places the details and payment cards side by side, runs
 * benefits two per row and halves the feedback width, while every other class stacks content in
 * one column. The LazyListScope extensions add their own items, so they are called inside the
 * LazyColumn content block, and the previews render both layouts from fixed sample data.
 */
package com.taltelin.mobile.membership.enrollment.ui.management.content

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.checkout.service.domain.CheckoutProduct
import com.taltelin.mobile.compose.WindowSizeClass
import com.taltelin.mobile.membership.enrollment.R
import com.taltelin.mobile.membership.enrollment.model.enrollment.BoostPerkItem
import com.taltelin.mobile.membership.enrollment.model.management.MembershipFeedbackCardState
import com.taltelin.mobile.membership.enrollment.model.management.MembershipInfoState
import com.taltelin.mobile.membership.enrollment.ui.MembershipOverviewHeaderCardView
import com.taltelin.mobile.membership.enrollment.ui.management.widget.MembershipActiveDatesCardView
import com.taltelin.mobile.membership.enrollment.ui.management.widget.MembershipActiveInformationCardViewWrapper
import com.taltelin.mobile.membership.enrollment.ui.management.widget.MembershipBenefitCardView
import com.taltelin.mobile.membership.enrollment.ui.management.widget.MembershipDefaultCardView
import com.taltelin.mobile.membership.enrollment.ui.management.widget.MembershipFeedbackContainerView
import com.taltelin.mobile.membership.network.model.memberships.Membership
import com.taltelin.mobile.membership.network.model.memberships.MembershipItem
import com.taltelin.mobile.wallet.ui.UiPaymentCard
import com.taltelin.mobile.walletservice.domain.PaymentData
import com.taltelin.mobile.walletservice.domain.PaymentMethod
import com.taltelin.mobile.walletservice.domain.PaymentType
import com.taltelin.mobile.walletservice.domain.Selectable

/**
 * Basic Active membership content.
 */
@Composable
@Suppress("LongParameterList", "LongMethod")
internal fun ActiveMembershipInformationContent(
    activeState: MembershipInfoState.Active,
    widthSizeClass: WindowSizeClass,
    isCancelationEnabled: Boolean,
    isRenewalEnabled: Boolean,
    feedbackState: MembershipFeedbackCardState,
    feedbackToggle: Boolean,
    paymentCard: UiPaymentCard?,
    paymentCardLoadingFailed: Boolean,
    updatePaymentRequested: () -> Unit,
    loadingDefaultCard: Boolean,
    savingDefaultCard: Boolean,
    updateDefaultCardError: Boolean,
    renewalLoading: Boolean,
    @StringRes renewalError: Int?,
    isMembershipFreeTrialMonthlyEnabled: Boolean,
    modifier: Modifier = Modifier
) {
    // Read once and shared by the column width cap, the fixed-width details card and the lone
    // benefit card, so all three scale from the same dimension resource.
    val maxWidth = dimensionResource(id = R.dimen.tablet_width_max)
    // The full-width Box with TopCenter alignment centers the capped column horizontally whenever
    // the screen is wider than maxWidth.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopCenter
    ) {
        // The caller's modifier is applied here only; the details and payment cards below use a
        // local modifier that shadows this parameter.
        LazyColumn(
            modifier = modifier
                .widthIn(min = 0.dp, max = maxWidth)
        ) {
            item {
                Spacer(modifier = Modifier.height(16.dp))
            }
            // This is a LazyListScope extension, so it adds its own item to the list rather than
            // being wrapped in item.
            welcomeToBoostHeaderCard(activeState.boostMembershipDetailsAction)

            item {
                Spacer(modifier = Modifier.height(32.dp))
            }
            item {
                // On EXPANDED the feedback container takes half of the column width and on every
                // other size class the full width, inset by 16dp on each side in both cases.
                MembershipFeedbackContainerView(
                    feedbackState = feedbackState,
                    feedbackToggle = feedbackToggle,
                    modifier = Modifier
                        .fillMaxWidth(
                            if (widthSizeClass == WindowSizeClass.EXPANDED) {
                                0.5f
                            } else {
                                1f
                            }
                        )
                        .padding(horizontal = 16.dp)
                )
            }
            // This spacer and the next one together leave 88dp of space before the divider.
            item {
                Spacer(modifier = Modifier.height(64.dp))
            }
            item {
                Spacer(modifier = Modifier.height(24.dp))
            }
            item {
                Divider(thickness = 1.dp)
            }
            item {
                // The payment card is left out only when no card is loaded and the membership is
                // already cancelled; a null card on a membership that is not cancelled still
                // renders MembershipDefaultCardView with the null value.
                val hidingPaymentCard = paymentCard == null && activeState.isMembershipInCancelledStatus

                // EXPANDED places the details and payment cards side by side, while other size
                // classes stack them vertically.
                if (widthSizeClass == WindowSizeClass.EXPANDED) {
                    Row(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // Both cards in the row share this modifier, so with weight(1f) each takes
                        // half of the space left after the 16dp side padding and the 16dp gap.
                        // When the payment card is hidden, the lone card instead gets a fixed
                        // width equal to that half. For example, in an 800dp column, (800 - 32 -
                        // 16) / 2 = 376dp = 800 / 2 - 24, so the card lines up with the two-card
                        // layout instead of stretching across the row.
                        val modifier =
                            if (hidingPaymentCard) {
                                Modifier.width(maxWidth / 2 - 24.dp)
                            } else {
                                Modifier.weight(1f)
                            }
                        // With cancelation enabled, the full information card receives the
                        // renewal, free-trial and cancel inputs from activeState; otherwise only
                        // the start and end dates are shown.
                        if (isCancelationEnabled) {
                            MembershipActiveInformationCardViewWrapper(
                                name = activeState.membershipName,
                                durationPriceLabel = activeState.membershipDurationPriceString,
                                startDate = activeState.startDate,
                                endDate = activeState.endDate,
                                membershipCanceledDate = activeState.membershipCancelationDate,
                                cancelMembershipClickListener = activeState.boostCancelationListener,
                                isAutoRenewalFeatureEnabled = isRenewalEnabled,
                                membershipAutoRenewal = activeState.autoRenewal,
                                isExpiringSoon = activeState.isExpiringSoon,
                                renewNowClickListener = activeState.renewNowClickListener,
                                renewalLoading = renewalLoading,
                                renewalError = renewalError,
                                isMembershipFreeTrialMonthlyEnabled = isMembershipFreeTrialMonthlyEnabled,
                                priceDescription = activeState.priceDescription,
                                managementRenewalDateDescription = activeState.managementRenewalDateDescription,
                                cancelButtonTitle = activeState.cancelButtonTitle,
                                daysLeftInFreeTrial = activeState.getDaysLeftInFreeTrial(),
                                isFreeTrial = activeState.isEnrolledInFreeTrial(),
                                modifier = modifier
                            )
                        } else {
                            // Dates-only card, which takes the shared row modifier and so also
                            // gets either half of the row or the fixed width.
                            MembershipActiveDatesCardView(
                                startDate = activeState.startDate,
                                endDate = activeState.endDate,
                                modifier = modifier
                            )
                        }
                        // Same condition as hidingPaymentCard; when it holds, only the details
                        // card occupies the row.
                        if (!hidingPaymentCard) {
                            MembershipDefaultCardView(
                                paymentCard,
                                paymentCardLoadingFailed,
                                updatePaymentRequested,
                                loadingDefaultCard,
                                savingDefaultCard,
                                updateDefaultCardError,
                                modifier = modifier
                            )
                        }
                    }
                } else {
                    // Non-EXPANDED layout stacks the details card, a 16dp gap and the payment card
                    // inside one 16dp-padded column.
                    Column(
                        modifier = Modifier
                            .padding(horizontal = 16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        if (isCancelationEnabled) {
                            // Unlike the EXPANDED branch, no modifier is passed here, so the card
                            // keeps its own default sizing inside the padded column.
                            MembershipActiveInformationCardViewWrapper(
                                name = activeState.membershipName,
                                durationPriceLabel = activeState.membershipDurationPriceString,
                                startDate = activeState.startDate,
                                endDate = activeState.endDate,
                                membershipCanceledDate = activeState.membershipCancelationDate,
                                cancelMembershipClickListener = activeState.boostCancelationListener,
                                isAutoRenewalFeatureEnabled = isRenewalEnabled,
                                membershipAutoRenewal = activeState.autoRenewal,
                                isExpiringSoon = activeState.isExpiringSoon,
                                renewNowClickListener = activeState.renewNowClickListener,
                                renewalLoading = renewalLoading,
                                renewalError = renewalError,
                                isMembershipFreeTrialMonthlyEnabled = isMembershipFreeTrialMonthlyEnabled,
                                priceDescription = activeState.priceDescription,
                                managementRenewalDateDescription = activeState.managementRenewalDateDescription,
                                cancelButtonTitle = activeState.cancelButtonTitle,
                                daysLeftInFreeTrial = activeState.getDaysLeftInFreeTrial(),
                                isFreeTrial = activeState.isEnrolledInFreeTrial()
                            )
                        } else {
                            // This padding adds to the column's 16dp, so the dates card sits 32dp
                            // in from each side, while the information card in the other branch
                            // sits 16dp in.
                            MembershipActiveDatesCardView(
                                startDate = activeState.startDate,
                                endDate = activeState.endDate,
                                modifier = Modifier.padding(horizontal = 16.dp)
                            )
                        }
                        // The gap is always present, even when the payment card is left out; in
                        // that case it only adds to the space before the divider.
                        Spacer(modifier = Modifier.height(16.dp))
                        // Repeats the hidingPaymentCard test inline: the payment card shows unless
                        // there is no card and the membership is cancelled.
                        if (!(paymentCard == null && activeState.isMembershipInCancelledStatus)) {
                            MembershipDefaultCardView(
                                paymentCard,
                                paymentCardLoadingFailed,
                                updatePaymentRequested,
                                loadingDefaultCard,
                                savingDefaultCard,
                                updateDefaultCardError
                            )
                        }
                    }
                }
            }
            item {
                Spacer(modifier = Modifier.height(16.dp))
            }
            item {
                Divider(thickness = 1.dp)
            }
            item {
                Spacer(modifier = Modifier.height(28.dp))
            }
            // Uses two columns on EXPANDED and one otherwise; maxWidth is passed so that a lone
            // card in a row can be sized to half of the tablet width.
            benefitsGridView(
                if (widthSizeClass == WindowSizeClass.EXPANDED) 2 else 1,
                activeState.benefits,
                activeState.benefitAction,
                widthSizeClass,
                maxWidth
            )
            item {
                Spacer(modifier = Modifier.height(32.dp))
            }
        }
    }
}

/**
 * Wraps the overview header card in a single full-width list item. The caller's modifier goes on
 * the outer Box, the card gets a fixed 16dp horizontal inset, and taps go straight to
 * cardSelectedAction.
 */
internal fun LazyListScope.welcomeToBoostHeaderCard(
    cardSelectedAction: () -> Unit,
    modifier: Modifier = Modifier
) {
    item {
        Box(
            modifier = modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            MembershipOverviewHeaderCardView(
                cardSelected = cardSelectedAction,
                modifier = Modifier.padding(horizontal = 16.dp)
            )
        }
    }
}

/**
 * Lays benefits out as rows of numColumns cards, one lazy item per row, so rows are composed only
 * as they scroll into view. numColumns must be at least 1, because chunked throws
 * IllegalArgumentException for a size of zero or less. An empty benefits list adds no items.
 */
internal fun LazyListScope.benefitsGridView(
    numColumns: Int,
    benefits: List<BoostPerkItem>,
    benefitLinkSelected: (BoostPerkItem) -> Unit,
    widthSizeClass: WindowSizeClass,
    maxWidth: Dp
) {
    // For example, three benefits with numColumns 2 become [a, b] and [c]. The first row weights
    // both cards equally, and the second holds a lone card at maxWidth / 2 - 24dp, which matches
    // one column of the row above.
    val chunks = benefits.chunked(numColumns)
    // On non-EXPANDED screens fillMaxWidth comes first in the chain, so it fixes the card width to
    // the row and the later width() cannot narrow it. Single-column cards therefore span the row
    // even though every row holds one card.
    val modifiedRowSpec =
        if (widthSizeClass == WindowSizeClass.EXPANDED) {
            Modifier
        } else {
            Modifier.fillMaxWidth()
        }
    chunks.forEach {
        item {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Here it is this row's chunk, so it.size counts the cards in the row, not the
                // whole benefits list.
                it.forEach { boostPerkItem ->
                    // A lone card in a row keeps half the tablet width instead of stretching
                    val modifiedSpec =
                        if (it.size > 1) {
                            modifiedRowSpec.weight(1f)
                        } else {
                            modifiedRowSpec.width(maxWidth / 2 - 24.dp)
                        }
                    // The link callback captures this row's boostPerkItem, so a tap reports that
                    // exact benefit to benefitLinkSelected; the 16dp bottom padding spaces
                    // successive rows apart.
                    MembershipBenefitCardView(
                        title = boostPerkItem.title,
                        description = boostPerkItem.description,
                        iconDrawableName = boostPerkItem.iconDrawableName,
                        callToActionTitle = boostPerkItem.callToActionTitle,
                        actionable = boostPerkItem.actionable,
                        isExternalUrl = boostPerkItem.isExternalUrl,
                        linkSelected = {
                            benefitLinkSelected(boostPerkItem)
                        },
                        modifier = modifiedSpec.padding(bottom = 16.dp),
                    )
                }
            }
        }
    }
}

/**
 * Phone layout preview: COMPACT stacks the details and payment cards and puts one benefit in each
 * row.
 */
@Preview(name = "MembershipInformationView")
@Composable
internal fun MembershipInformationViewPreview() {
    KdsTheme {
        ActiveMembershipInformationContent(
            activeState = activeState,
            widthSizeClass = WindowSizeClass.COMPACT,
            feedbackState = feedbackState,
            isCancelationEnabled = true,
            isRenewalEnabled = true,
            feedbackToggle = false,
            paymentCard = uiPaymentCard,
            paymentCardLoadingFailed = false,
            updatePaymentRequested = { },
            loadingDefaultCard = false,
            savingDefaultCard = false,
            updateDefaultCardError = false,
            renewalLoading = false,
            renewalError = null,
            isMembershipFreeTrialMonthlyEnabled = true
        )
    }
}

/**
 * Tablet layout preview with the same sample data. EXPANDED places the two cards side by side and
 * splits the three sample benefits into a row of two and a lone card.
 */
@Preview(name = "MembershipInformationView")
@Composable
internal fun MembershipInformationViewPreviewTablet() {
    KdsTheme {
        ActiveMembershipInformationContent(
            activeState = activeState,
            widthSizeClass = WindowSizeClass.EXPANDED,
            feedbackState = feedbackState,
            isCancelationEnabled = true,
            isRenewalEnabled = true,
            feedbackToggle = false,
            paymentCard = uiPaymentCard,
            paymentCardLoadingFailed = false,
            updatePaymentRequested = { },
            loadingDefaultCard = false,
            savingDefaultCard = false,
            updateDefaultCardError = false,
            renewalLoading = false,
            renewalError = null,
            isMembershipFreeTrialMonthlyEnabled = true
        )
    }
}

/**
 * Sample active state for the previews. After the membership, the arguments are positional, so
 * their order must follow the MembershipInfoState.Active constructor. The three benefits make the
 * tablet preview render both a two-card row and a lone card.
 */
private val activeState = MembershipInfoState.Active(
    Membership(
        name = "Boost 59",
        items = listOf(
            MembershipItem(
                product = CheckoutProduct(
                    subscriptionDurationUomName = "year"
                )
            )
        )
    ),
    "Dec. 22, 2021",
    "Dec. 22, 2022",
    listOf(
        BoostPerkItem(
            title = "Title",
            description = "A longer description of your benefits with Boost. " +
                "Here's an even longer string that goes to both lines.",
            iconDrawableName = "kds_icons_fuel",
            callToActionTitle = "Do more cool stuff",
            nativeUrl = "something",
            isExternalUrl = false
        ),
        BoostPerkItem(
            title = "Title",
            description = "A longer description of your benefits with Boost. " +
                "Here's an even longer string that goes to both lines.",
            iconDrawableName = "kds_icons_fuel",
            callToActionTitle = "Do more cool stuff",
            nativeUrl = "",
            isExternalUrl = false
        ),
        BoostPerkItem(
            title = "Title",
            description = "A longer description of your benefits with Boost. " +
                "Here's an even longer string that goes to both lines.",
            iconDrawableName = "kds_icons_fuel",
            callToActionTitle = "Do more cool stuff",
            nativeUrl = "something",
            isExternalUrl = false
        ),
    ),
    {},
    {},
    {},
    true,
    false,
    {},
    null
)

/**
 * Neutral feedback state with no-op thumb handlers, so taps in the preview do nothing.
 */
private val feedbackState = MembershipFeedbackCardState.Neutral(
    feedbackSubmitted = false,
    onThumbsUpClick = { },
    onThumbsDownClick = { }
)

/**
 * Sample wallet card for the payment section; because it is non-null, the payment card stays
 * visible in both previews whatever the cancelled status is.
 */
private val uiPaymentCard = UiPaymentCard(
    paymentMethod = PaymentMethod.WalletCard(
        paymentData = PaymentData(
            id = "123",
            paymentType = PaymentType.BANK_CARD,
            brand = "Visa",
            description = "Chase Sapphire",
            lastFourPan = "1234",
            expirationMonth = "08",
            expirationYear = "2029",
            paymentGram = "png"
        ),
        isDefault = false,
        isExpired = false
    ),
    selectable = Selectable.CanBeSelected
)
