/*
 * Provides one composable lambda that renders MembershipDefaultCardView for a single payment card
 * built from wallet domain types. PaymentData forms the base card, and PaymentMethod.WalletCard
 * adds the default, multi-use and expiry flags. UiPaymentCard then wraps that with a selectability
 * state before the card reaches the view.
 */
package com.taltelin.mobile.membership.enrollment.ui.management.widget

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.taltelin.mobile.wallet.ui.UiPaymentCard
import com.taltelin.mobile.walletservice.domain.PaymentData
import com.taltelin.mobile.walletservice.domain.PaymentMethod
import com.taltelin.mobile.walletservice.domain.PaymentType
import com.taltelin.mobile.walletservice.domain.Selectable

/**
 * The object holds no state other than the lambda field below.
 */
internal object ComposableSingletonsMembershipDefaultCardViewKt {
    /**
     * The card is marked default, not expired, not expiring soon and CanBeSelected. The view is
     * told to show default information, to hide the CTA button and not to draw the selected style.
     * PaymentData fields are free-form strings; for example, expiryMonth holds a month name, so
     * the view receives these values as text rather than numbers.
     */
    internal var `lambda-1`: @Composable () -> Unit = {
        MembershipDefaultCardView(
            paymentCard =
                UiPaymentCard(
                    data =
                        PaymentMethod.WalletCard(
                            baseCard =
                                PaymentData(
                                    id = "123",
                                    paymentType = PaymentType.BANK_CARD,
                                    cardNumber = "Visa",
                                    cardAlias = "Chase Sapphire",
                                    expiryMonth = "August",
                                    expiryYear = "2029",
                                    cardRole = "Card",
                                ),
                            isDefault = true,
                            isMultiUseCard = true,
                            pluginCardBlob = "png",
                            isExpired = false,
                            isExpiringSoon = false,
                        ),
                    isSelectable = Selectable.CanBeSelected
                ),
            shouldHideOptionsIcon = false,
            onCtaClicked = {},
            ctaButtonShown = false,
            shouldShowAsSelected = false,
            showDefaultInformation = true,
            modifier = Modifier.Companion.padding(16.dp)
        )
    }
}
