/*
 * Renders a membership payment-method card in Compose: a heading, then one of a spinner, an error
 * message, a no-method message or the saved card, followed by an edit button and an optional save
 * error. State flows one way. The caller passes the current card and status flags, and the only
 * event sent back is updatePaymentRequested when the button is tapped. Two classic Android views
 * are hosted through AndroidView. Each one's factory builds the view when it first enters the
 * composition, and its update block re-applies the latest inputs on recomposition. A preview wraps
 * the card in KdsTheme with every flag off.
 */
package com.taltelin.mobile.membership.enrollment.ui.management.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import com.taltelin.design.components.KdsStatefulButton
import com.taltelin.design.compose.components.message.KdsInlineMessage
import com.taltelin.design.compose.components.message.KdsMessageStyle
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.design.util.styles.KdsButtonStyle
import com.taltelin.mobile.membership.enrollment.R
import com.taltelin.mobile.wallet.ui.PaymentCardView
import com.taltelin.mobile.wallet.ui.UiPaymentCard

/**
 * The three loading and saving flags are independent inputs. The caller must keep them consistent,
 * because nothing here resets one when another changes.
 */
@Composable
fun MembershipDefaultCardView(
    paymentCard: UiPaymentCard?,
    paymentCardLoadingFailed: Boolean,
    updatePaymentRequested: () -> Unit,
    loadingDefaultCard: Boolean,
    savingDefaultCard: Boolean,
    updateDefaultCardError: Boolean,
    modifier: Modifier = Modifier,
) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        elevation = 4.dp,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(
                modifier = Modifier.height(24.dp),
            )
            Text(
                text = stringResource(id = R.string.membership_payment_method),
                style = KdsTheme.typography.headerSmall,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 24.dp,
                    ),
            )
            Spacer(
                modifier = Modifier.height(16.dp),
            )
            // The branches have a fixed precedence. While loadingDefaultCard is true, only the
            // spinner shows, even if a card or failure is known. Otherwise a non-null paymentCard
            // is shown, and paymentCardLoadingFailed is consulted only when the card is null. For
            // example, loadingDefaultCard false, paymentCard null and paymentCardLoadingFailed
            // true gives the negative service-error message.
            if (loadingDefaultCard) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth(),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator()
                }
            } else {
                if (paymentCard == null) {
                    if (paymentCardLoadingFailed) {
                        KdsInlineMessage(
                            message = stringResource(R.string.membership_generic_service_error),
                            modifier = Modifier.padding(horizontal = 24.dp),
                            style = KdsMessageStyle.NON_INTERACTIVE_NEGATIVE_SUBTLE_FILL,
                        )
                    } else {
                        // Without a style argument, this message takes the component's default
                        // style rather than the negative fill used for failures.
                        KdsInlineMessage(
                            message = stringResource(R.string.membership_payment_no_method_info),
                            modifier = Modifier.padding(horizontal = 24.dp),
                        )
                    }
                } else {
                    // The PaymentCardView is created once, and update pushes the current
                    // paymentCard into it on recomposition, so a changed card reaches the existing
                    // view without rebuilding it.
                    AndroidView(
                        factory = {
                            PaymentCardView(it)
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = 8.dp,
                                end = 24.dp,
                            ),
                        update = {
                            it.setCard(paymentCard)
                        },
                    )
                }
            }
            Spacer(
                modifier = Modifier.height(36.dp),
            )
            // The button's loading indicator is driven by savingDefaultCard through the update
            // block. When the caller flips that flag after updatePaymentRequested, the next
            // recomposition shows or clears the indicator.
            AndroidView(
                factory = { context ->
                    KdsStatefulButton(context).apply {
                        setIndicatorMode(true)
                        setKdsButtonText(context.getString(R.string.membership_payment_method_edit))
                        setKdsButtonStyle(KdsButtonStyle.ACCENT_PROMINENT_BORDER)
                        setOnClickListener {
                            setLoading(savingDefaultCard)
                            updatePaymentRequested()
                        }
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
                update = { view ->
                    view.setLoading(savingDefaultCard)
                },
            )
            // This error is separate from the load branches above. It can therefore appear under a
            // displayed card or the no-method message, and it sits below the button with its own
            // 16dp gap.
            if (updateDefaultCardError) {
                Spacer(modifier = Modifier.height(16.dp))
                KdsInlineMessage(
                    message = stringResource(R.string.membership_generic_service_error),
                    modifier = Modifier.padding(horizontal = 24.dp),
                    style = KdsMessageStyle.NON_INTERACTIVE_NEGATIVE_SUBTLE_FILL,
                )
            }
            Spacer(
                modifier = Modifier.height(24.dp),
            )
        }
    }
}

/**
 * Exercises the no-method branch: null card, no load failure and no save in progress, so the info
 * message and an idle button render.
 */
@Composable
fun MembershipDefaultCardPreview() {
    KdsTheme {
        MembershipDefaultCardView(
            paymentCard = null,
            paymentCardLoadingFailed = false,
            updatePaymentRequested = {},
            loadingDefaultCard = false,
            savingDefaultCard = false,
            updateDefaultCardError = false,
        )
    }
}
