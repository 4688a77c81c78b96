/*
 * Checks that the compose stepper's call-to-action style starts from the Add label, then offers
 * increase and decrease controls. It also checks that each tap reports the new quantity together
 * with the action that made it.
 */
package com.taltelin.design

import com.taltelin.design.compose.components.KdsStepper
import com.taltelin.design.compose.components.KdsStepperAction
import com.taltelin.design.compose.components.KdsStepperStyle
import com.taltelin.design.compose.theme.KdsTheme
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KdsStepperTest {
    @Test
    fun callToActionAddsThenStepsTheQuantity() {
        val changes = mutableListOf<Pair<Int, KdsStepperAction>>()
        val host = ComposeHost {
            KdsTheme {
                KdsStepper(stepperStyle = KdsStepperStyle.PrimaryCallToAction("Add")) { quantity, action ->
                    changes += quantity to action
                }
            }
        }
        host.click("Add")
        host.click("Increase quantity")
        host.click("Decrease quantity")
        // Add gives 1, increase gives 2 and decrease gives 1 again, each paired with its
        // direction.
        assertEquals(
            listOf(1 to KdsStepperAction.Increment, 2 to KdsStepperAction.Increment, 1 to KdsStepperAction.Decrement),
            changes,
        )
    }
}
