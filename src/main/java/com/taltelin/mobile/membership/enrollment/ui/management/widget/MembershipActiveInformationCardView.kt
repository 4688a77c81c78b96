/*
 * Builds a Compose card that summarises an active membership from caller-supplied values. It
 * stacks a title row with the price, then a status block, then an action area. All state arrives
 * as parameters, and user actions leave only through the two click callbacks. The status block
 * appears only when no cancellation date is set. The action area shows one of three things:
 * renew-now controls when expiring soon, a cancel button, or cancellation text. A preview renders
 * one free-trial case.
 */
package com.taltelin.mobile.membership.enrollment.ui.management.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.taltelin.design.compose.components.button.KdsButton
import com.taltelin.design.compose.components.button.KdsButtonStyle
import com.taltelin.design.compose.components.message.KdsInlineMessage
import com.taltelin.design.compose.components.message.KdsMessageStyle
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.design.components.KdsStatefulButton
import com.taltelin.mobile.membership.enrollment.R
import com.taltelin.mobile.membership.enrollment.util.htmlAnnotatedString

/**
 * The branches are driven by membershipCanceledDate, isFreeTrial, isExpiringSoon and the two
 * auto-renewal flags. isExpiringSoon is checked before the cancellation date, so an expiring
 * membership shows the renew controls even if it is already canceled. renewalError is a string
 * resource id rather than a message, and null means no error.
 */
@Composable
fun MembershipActiveInformationCardView(
    name: String?,
    endDate: String?,
    membershipCanceledDate: String?,
    cancelMembershipClickListener: () -> Unit,
    isAutoRenewalFeatureEnabled: Boolean,
    membershipAutoRenewal: Boolean,
    isExpiringSoon: Boolean,
    renewNowClickListener: () -> Unit,
    renewalLoading: Boolean,
    renewalError: Int?,
    priceDescription: String,
    managementRenewalDateDescription: String,
    cancelButtonTitle: String,
    daysLeftInFreeTrial: String,
    isFreeTrial: Boolean,
    modifier: Modifier = Modifier
) {
    Card(
        modifier = modifier,
        elevation = 4.dp,
        shape = RoundedCornerShape(8.dp)
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(24.dp))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
                modifier = Modifier.fillMaxWidth()
            ) {
                // Both texts use weight with fill = false, so the title may take up to five ninths
                // of the row and the price up to four ninths. Each text is only as wide as its
                // content when it is shorter than that.
                Text(
                    text = "$name Membership",
                    modifier = Modifier.weight(5f, fill = false),
                    style = KdsTheme.typography.headerSmall
                )

                Spacer(modifier = Modifier.width(8.dp))

                // The price goes through htmlAnnotatedString, so it may carry HTML entities such
                // as the preview's "&sup1;".
                Text(
                    text = priceDescription.htmlAnnotatedString(),
                    modifier = Modifier.weight(4f, fill = false),
                    fontWeight = FontWeight.SemiBold,
                    color = colorResource(id = R.color.color_enrollment_banner_background),
                    style = KdsTheme.typography.headerSmall
                )
            }

            Spacer(modifier = Modifier.height(16.dp))

            // Null, empty and whitespace-only dates all count as not canceled. The same check is
            // repeated below to pick between the cancel button and the cancellation text.
            if (membershipCanceledDate.isNullOrBlank()) {
                // A free trial always shows the renewal description and days-left text, ignoring
                // both auto-renewal flags. Its own 16dp spacer plus the 16dp spacer after this
                // block leaves 32dp before the action area.
                if (isFreeTrial) {
                    Text(text = managementRenewalDateDescription.htmlAnnotatedString())

                    Spacer(modifier = Modifier.height(8.dp))

                    Text(
                        text = daysLeftInFreeTrial
                    )

                    Spacer(modifier = Modifier.height(16.dp))
                } else {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Both flags must be true to show the renewal description. For example, if
                        // the feature is enabled but membershipAutoRenewal is false, the card
                        // shows the expiry label followed by endDate.
                        if (isAutoRenewalFeatureEnabled && membershipAutoRenewal) {
                            Text(text = managementRenewalDateDescription.htmlAnnotatedString())
                        } else {
                            Text(
                                text = stringResource(id = R.string.boost_membership_expires_cancelation_card)
                            )

                            Spacer(modifier = Modifier.width(4.dp))

                            // A null endDate renders as an empty string. A long date is cut to one
                            // line with an ellipsis so the row keeps its height.
                            Text(
                                text = endDate.orEmpty(),
                                fontWeight = FontWeight.Bold,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis
                            )
                        }
                    }
                }

                Spacer(modifier = Modifier.height(16.dp))
            }

            // The renew branch replaces the cancel button and the cancellation texts entirely.
            if (isExpiringSoon) {
                KdsInlineMessage(
                    message = stringResource(id = R.string.membership_renew_now_announcement),
                    style = KdsMessageStyle.NON_INTERACTIVE_CALLOUT_SUBTLE_FILL
                )

                Spacer(modifier = Modifier.height(16.dp))

                // View-based button so the loading indicator state can be driven from compose
                AndroidView(
                    factory = { context ->
                        KdsStatefulButton(context).apply {
                            // The factory block configures the button only when the view is first
                            // created. Later changes to renewalLoading reach it only through the
                            // update block, which calls setLoading on each recomposition.
                            setIndicatorMode(true)
                            setKdsButtonText(context.getString(R.string.membership_renew_button_title))
                            setKdsButtonStyle(com.taltelin.design.util.styles.KdsButtonStyle.ACCENT_PROMINENT_FILL)
                            setOnClickListener { renewNowClickListener() }
                        }
                    },
                    update = { view ->
                        view.setLoading(renewalLoading)
                    },
                    modifier = Modifier.fillMaxWidth()
                )

                // The error message is shown only while renewalError is non-null. It is placed
                // under the renew button, with 8dp of space between them.
                renewalError?.let { error ->
                    Spacer(modifier = Modifier.height(8.dp))

                    KdsInlineMessage(
                        message = stringResource(id = error),
                        style = KdsMessageStyle.NON_INTERACTIVE_NEGATIVE_SUBTLE_FILL
                    )
                }

                Spacer(modifier = Modifier.height(4.dp))
            } else {
                // No cancellation date shows the cancel button. Otherwise two texts are shown: the
                // cancellation date, then endDate, each formatted into a string resource.
                if (membershipCanceledDate.isNullOrBlank()) {
                    KdsButton(
                        onClick = cancelMembershipClickListener,
                        style = KdsButtonStyle.ACCENT_PROMINENT_BORDER,
                        modifier = Modifier.fillMaxWidth(),
                        text = cancelButtonTitle
                    )
                } else {
                    // Here membershipCanceledDate is smart-cast to non-null, because isNullOrBlank
                    // returned false. Free trials use trial-specific resources for both lines.
                    Text(
                        text =
                            if (isFreeTrial) {
                                stringResource(
                                    id = R.string.membership_trial_canceled_renewal_date,
                                    membershipCanceledDate
                                )
                            } else {
                                stringResource(
                                    id = R.string.membership_canceled_renewal_date,
                                    membershipCanceledDate
                                )
                            }
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text =
                            if (isFreeTrial) {
                                stringResource(
                                    id = R.string.membership_trial_canceled_renewal_description,
                                    endDate.orEmpty()
                                )
                            } else {
                                stringResource(
                                    id = R.string.membership_canceled_renewal_description,
                                    endDate.orEmpty()
                                )
                            }
                    )
                }
            }

            // Closing padding that matches the 24dp spacer at the top of the column.
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}

/**
 * This preview takes the free-trial, not-canceled, not-expiring path. It shows the title, price,
 * renewal description and days-left text, then the cancel button. renewalError = 0 is never read
 * because isExpiringSoon is false.
 */
@Preview
@Composable
fun MembershipActiveInformationCardViewPreview() {
    KdsTheme {
        MembershipActiveInformationCardView(
            name = "Boost",
            endDate = "02/12/2021",
            membershipCanceledDate = null,
            cancelMembershipClickListener = {},
            isAutoRenewalFeatureEnabled = true,
            membershipAutoRenewal = true,
            isExpiringSoon = false,
            renewNowClickListener = {},
            renewalLoading = false,
            renewalError = 0,
            priceDescription = "$59.95&sup1;/yr",
            managementRenewalDateDescription = "Autorenews 01/12/2024",
            daysLeftInFreeTrial = "42 days left in your 90 day free trial",
            cancelButtonTitle = "Cancel",
            isFreeTrial = true
        )
    }
}
