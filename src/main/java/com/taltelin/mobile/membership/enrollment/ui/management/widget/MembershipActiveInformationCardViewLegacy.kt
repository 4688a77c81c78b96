/*
 * Draws a Compose card that summarizes an active membership: a title, a price label, an optional
 * start-date row, and an end-date row whose label depends on the auto-renewal and cancellation
 * inputs. Below these, isExpiringSoon picks between a renewal section and a cancellation section.
 * The renewal section shows a callout and a view-based stateful button hosted through AndroidView,
 * whose loading state follows renewalLoading, plus an error message when renewalError is set. The
 * cancellation section shows either a canceled-renewal message or a cancel button. A preview
 * renders the expiring-soon, auto-renewing case with an error visible.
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

import com.taltelin.design.components.KdsStatefulButton
import com.taltelin.design.compose.components.button.KdsButton
import com.taltelin.design.compose.components.button.KdsButtonStyle
import com.taltelin.design.compose.components.message.KdsInlineMessage
import com.taltelin.design.compose.components.message.KdsMessageStyle
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.design.util.styles.KdsButtonStyle as KdsViewButtonStyle
import com.taltelin.mobile.membership.enrollment.R

/**
 * Card in the Management screen to display information about the user's active
 * membership, legacy implementation.
 */
@Composable
fun MembershipActiveInformationCardViewLegacy(
    name: String?,
    durationPriceLabel: String?,
    startDate: String?,
    endDate: String?,
    membershipCanceledDate: String?,
    cancelMembershipClickListener: () -> Unit,
    isAutoRenewalFeatureEnabled: Boolean,
    membershipAutoRenewal: Boolean,
    isExpiringSoon: Boolean,
    renewNowClickListener: () -> Unit,
    renewalLoading: Boolean,
    renewalError: Int?,
    modifier: Modifier = Modifier
) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        elevation = 4.dp
    ) {
        Column(
            modifier = Modifier.padding(
                horizontal = 24.dp
            )
        ) {
            Spacer(modifier = Modifier.height(24.dp))
            // A null name is interpolated by the string template as the literal text null, giving
            // "null Membership".
            Text(
                text = "$name Membership",
                style = KdsTheme.typography.headerSmall
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = durationPriceLabel.orEmpty(),
                color = colorResource(id = R.color.color_enrollment_banner_background),
                fontWeight = FontWeight.SemiBold
            )
            Spacer(modifier = Modifier.height(16.dp))
            // The start-date row appears only when the auto-renewal feature is off and the
            // canceled date is null or empty; enabling the feature always hides it.
            if (!isAutoRenewalFeatureEnabled && membershipCanceledDate.isNullOrEmpty()) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(text = stringResource(id = R.string.boost_start_date_cancelation_card))
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(
                        text = startDate.orEmpty(),
                        fontWeight = FontWeight.Bold,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }
            Spacer(modifier = Modifier.height(4.dp))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The end-date label has three cases: the renewal label when both the feature and
                // auto-renewal are on, the expires label when a canceled date is present, and the
                // expiration label otherwise. This check counts an empty canceled date as present,
                // while the checks above and below count it as absent. For example, with the
                // feature off and membershipCanceledDate = "", the start-date row shows, the label
                // reads as expiring, and the cancel button still appears.
                if (isAutoRenewalFeatureEnabled && membershipAutoRenewal) {
                    Text(text = stringResource(id = R.string.boost_renewal_date_cancelation_card))
                } else {
                    // Text returns Unit, which is non-null, so the run branch executes only when
                    // membershipCanceledDate is null.
                    membershipCanceledDate?.let {
                        Text(text = stringResource(id = R.string.boost_membership_expires_cancelation_card))
                    } ?: run {
                        Text(text = stringResource(id = R.string.boost_expiration_date_cancelation_card))
                    }
                }
                Spacer(modifier = Modifier.width(4.dp))
                // The same endDate value follows whichever label was chosen, clipped to one line.
                Text(
                    text = endDate.orEmpty(),
                    fontWeight = FontWeight.Bold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
            if (isExpiringSoon) {
                KdsInlineMessage(
                    message = stringResource(id = R.string.membership_renew_now_announcement),
                    style = KdsMessageStyle.NON_INTERACTIVE_CALLOUT_SUBTLE_FILL
                )
                Spacer(modifier = Modifier.height(16.dp))
                // The factory runs only when the view is first created, so its click listener
                // keeps the renewNowClickListener from that composition. The update block runs on
                // each recomposition, which is where renewalLoading is pushed into the existing
                // view.
                AndroidView(
                    factory = { context ->
                        KdsStatefulButton(context).apply {
                            setIndicatorMode(true)
                            setKdsButtonText(context.getString(R.string.membership_renew_button_title))
                            setKdsButtonStyle(KdsViewButtonStyle.ACCENT_PROMINENT_FILL)
                            setOnClickListener {
                                renewNowClickListener()
                            }
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    update = { view ->
                        view.setLoading(renewalLoading)
                    }
                )
                // renewalError holds a string resource id. When it is non-null, a negative-style
                // message appears below the renew button, and when it is null nothing is added.
                renewalError?.let { errorStringResId ->
                    Spacer(modifier = Modifier.height(8.dp))
                    KdsInlineMessage(
                        message = stringResource(id = errorStringResId),
                        style = KdsMessageStyle.NON_INTERACTIVE_NEGATIVE_SUBTLE_FILL
                    )
                }
                Spacer(modifier = Modifier.height(4.dp))
            } else {
                // takeIf turns an empty canceled date into null, so both null and empty dates fall
                // through to the cancel button, and only a non-empty date is formatted into the
                // canceled message.
                membershipCanceledDate?.takeIf { it.isNotEmpty() }?.let {
                    val canceledMessage =
                        stringResource(R.string.membership_canceled_renewal_info, it)
                    Text(text = canceledMessage)
                } ?: run {
                    KdsButton(
                        modifier = Modifier.fillMaxWidth(),
                        onClick = {
                            cancelMembershipClickListener()
                        },
                        text = stringResource(id = R.string.membership_cancelation_button_text),
                        style = KdsButtonStyle.ACCENT_PROMINENT_BORDER
                    )
                }
            }
            // Bottom padding matches the 24dp top spacer, since the Column pads only horizontally.
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}

@Preview(showBackground = true)
@Composable
fun MembershipActiveInformationCardViewLegacyPreview() {
    KdsTheme {
        // With the feature and auto-renewal both on, the start row is hidden and the end date gets
        // the renewal label. isExpiringSoon and a non-null renewalError show the renew section
        // with its error message.
        MembershipActiveInformationCardViewLegacy(
            name = "Foo",
            durationPriceLabel = "$20/yr",
            startDate = "01/01/24",
            endDate = "01/01/25",
            cancelMembershipClickListener = {},
            isExpiringSoon = true,
            renewalLoading = false,
            renewNowClickListener = {},
            renewalError = R.string.membership_renew_error_message_v2,
            membershipAutoRenewal = true,
            isAutoRenewalFeatureEnabled = true,
            membershipCanceledDate = null
        )
    }
}
