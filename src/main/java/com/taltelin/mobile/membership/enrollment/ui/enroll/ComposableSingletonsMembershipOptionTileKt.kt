/*
 * Provides one composable lambda that draws MembershipOptionTile from a
 * BoostMembershipSubscriptionOption built inline. It holds a Membership with itemId "Next Day" and
 * two MembershipItem entries: upc "123" priced at 59 and upc "456" priced at 7.99. In each entry,
 * only the one-time price string and a 30-day bonus count are filled in. The option has no active
 * subscriptions, no active trial, and a MembershipViewContentsMockDataProvider for its view
 * contents. selectedId is "123", the same string as the first item's upc.
 */
package com.taltelin.mobile.membership.enrollment.ui.enroll

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import com.taltelin.mobile.cart.domain.CheckoutPrice
import com.taltelin.mobile.cart.domain.OriginalPrice
import com.taltelin.mobile.checkout.service.domain.CheckoutProduct
import com.taltelin.mobile.checkout.service.domain.ComputedMembershipItemData
import com.taltelin.mobile.membership.enrollment.model.enrollment.BoostMembershipSubscriptionOption
import com.taltelin.mobile.membership.enrollment.util.MembershipViewContentsMockDataProvider
import com.taltelin.mobile.membership.network.model.memberships.Membership
import com.taltelin.mobile.membership.network.model.memberships.MembershipItem

/**
 * Has one lambda field and one getter, following the same pattern as the other enroll-screen
 * objects in this package.
 */
internal object `ComposableSingletons$MembershipOptionTileKt` {
  /**
   * 0.59E2 is 0.59 × 10² = 59.0, which agrees with the "USD 59.00" display string, and the second
   * item's 7.99 agrees with "USD 7.99". For both items, regularPrice equals salesPrice, and
   * savingsDisplayString and every terms string are null. The option objects and the view-contents
   * provider are created inside the lambda body, so each time it composes it builds fresh
   * instances instead of reusing them across calls.
   */
  @JvmField
  internal var lambda_1: @Composable () -> Unit =
      {
          MembershipOptionTile(
                  tileOption = BoostMembershipSubscriptionOption(
                      membership = Membership(
                              itemId = "Next Day",
                              items = listOf(
                                      MembershipItem(
                                          upc = "123",
                                          originalPrice = OriginalPrice(
                                                  regularPrice = CheckoutPrice(value = 0.59E2),
                                                  salesPrice = CheckoutPrice(value = 0.59E2)
                                              ),
                                          product = CheckoutProduct(
                                                  membershipItemData = ComputedMembershipItemData(
                                                          oneTimePriceDisplayString = "USD 59.00",
                                                          termsPriceDisplayString = null,
                                                          ppuTermsPriceDisplayString = null,
                                                          bonusTermsPriceDisplayString = null,
                                                          bonusTermsCopayPriceDisplayString = null,
                                                          bonusTermsCendDaysCount = 30,
                                                          savingsDisplayString = null
                                                      )
                                              )
                                      ),
                                      MembershipItem(
                                          upc = "456",
                                          originalPrice = OriginalPrice(
                                                  regularPrice = CheckoutPrice(value = 7.99),
                                                  salesPrice = CheckoutPrice(value = 7.99)
                                              ),
                                          product = CheckoutProduct(
                                                  membershipItemData = ComputedMembershipItemData(
                                                          oneTimePriceDisplayString = "USD 7.99",
                                                          termsPriceDisplayString = null,
                                                          ppuTermsPriceDisplayString = null,
                                                          bonusTermsPriceDisplayString = null,
                                                          bonusTermsCopayPriceDisplayString = null,
                                                          bonusTermsCendDaysCount = 30,
                                                          savingsDisplayString = null
                                                      )
                                              )
                                      )
                                  )
                          ),
                      activeSubscriptions = emptyList(),
                      activeTrial = false,
                      viewContents = MembershipViewContentsMockDataProvider()
                  ),
                  selectedId = "123",
                  onMembershipOptionSelected = {},
                  modifier = Modifier.padding(16.dp)
              )
      }

  /**
   * @return the sample tile with a yearly and a monthly membership item
   */
  internal fun getLambda_1(): @Composable () -> Unit {
      // Returns the field's current value, so it tracks any reassignment of lambda_1.
      return lambda_1
  }
}
