/*
 * Builds one composable lambda that stacks two MembershipOptionRadioButton calls in a Column
 * aligned to the top and start. One button has a price of 59.0 with "/year", the other 7.99 with
 * "/month". Both are passed selected = true and an empty onSelected, so tapping either changes
 * nothing. The lambda is stored in a @JvmField var, and getLambda_1 returns that same instance.
 */
package com.taltelin.mobile.membership.enrollment.ui.enroll

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object `ComposableSingletons$MembershipOptionRadioButtonKt` {
  @JvmField
  internal var lambda_1: @Composable () -> Unit =
      {
          Column(
                  modifier = Modifier,
                  verticalArrangement = Arrangement.Top,
                  horizontalAlignment = Alignment.Start
              ) {
                  // Three 16 dp spacers surround the two buttons, so each button has a 16 dp gap
                  // above and below it, including at the column's top and bottom.
                  Spacer(
                      modifier = Modifier.height(16.dp)
                  )
                  // The numeric price and the period suffix are passed as separate values, so the
                  // suffix text is set here rather than worked out from the price.
                  MembershipOptionRadioButton(
                      price = 59.0,
                      descriptor = "/year",
                      selected = true,
                      onSelected = {},
                      modifier = Modifier.padding(horizontal = 16.dp)
                  )
                  Spacer(
                      modifier = Modifier.height(16.dp)
                  )
                  // selected is true here as well, so neither button appears in an unselected
                  // state.
                  MembershipOptionRadioButton(
                      price = 7.99,
                      descriptor = "/month",
                      selected = true,
                      onSelected = {},
                      modifier = Modifier.padding(horizontal = 16.dp)
                  )
                  // This trailing spacer gives the second button the same 16 dp gap below it as
                  // the first.
                  Spacer(
                      modifier = Modifier.height(16.dp)
                  )
              }
      }

  /**
   * @return the sample column with a yearly and a monthly radio button option
   */
  internal fun getLambda_1(): @Composable () -> Unit {
      return lambda_1
  }
}
