/*
 * Holds four shared composable lambdas that render the pharmacy menu status views with fixed
 * sample arguments and no-op callbacks. Each is built once as a field of this object and cast to
 * Function2<Composer, Int, Unit>, so a caller invokes it with a composer and an int. The first
 * lambda draws the unauthorized view. The other three draw the authorized view for the label
 * "Patient", one each for success, empty and failure status data, so every outcome of that data
 * can be rendered on its own.
 */
package com.taltelin.mobile.pharmacy.impl.menu.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.taltelin.mobile.pharmacy.impl.menu.ui.NewPharmacyMenuViewModel
import com.taltelin.mobile.pharmacy.impl.menu.ui.RxMenuStatus
import com.taltelin.mobile.pharmacy.impl.menu.ui.RxMenuStatusDisplay
import com.taltelin.mobile.pharmacy.impl.menu.ui.RxMenuStatusSummaryDisplay

// Shared composable lambdas rendering the menu status views with sample data.
@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$PharmacyMenuStatusScreenKt` {
    /**
     * Unauthorized view sample.
     */
    val lambda_1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-985549964, false, @Composable {
            // Both callbacks are empty lambdas, so only layout is shown and taps do nothing.
            MenuStatusUnauthorizedView({}, {})
        }) as Function2<Composer, Int, Unit>

    /**
     * Success sample with two summary groups: Pickup and Delivery.
     */
    val lambda_2: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-985550329, false, @Composable {
            // Pickup lists counts 1, 3 and 2 in the given order, not sorted by count; Delivery
            // holds one entry of 7. The trailing 6 is a separate Success argument and is not
            // derived from those counts, which add up to 13.
            MenuStatusAuthorizedView(
                "Patient",
                NewPharmacyMenuViewModel.StatusData.Success(
                    listOf(
                        RxMenuStatusSummaryDisplay(
                            "Pickup",
                            listOf(
                                RxMenuStatusDisplay(
                                    1,
                                    "Ready",
                                    RxMenuStatus.ReadyForPickup
                                ),
                                RxMenuStatusDisplay(
                                    3,
                                    "In Progress",
                                    RxMenuStatus.InProgress
                                ),
                                RxMenuStatusDisplay(
                                    2,
                                    "On Hold",
                                    RxMenuStatus.OnHold
                                )
                            )
                        ),
                        RxMenuStatusSummaryDisplay(
                            "Delivery",
                            listOf(
                                RxMenuStatusDisplay(
                                    7,
                                    "Delivery",
                                    RxMenuStatus.Delivery
                                )
                            )
                        )
                    ),
                    6
                ),
                {},
                {},
                {},
                {}
            )
        }) as Function2<Composer, Int, Unit>
    /**
     * Empty-state sample.
     */
    val lambda_3: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-985547781, false, @Composable {
            // Empty still takes a number, here 4, so the empty state renders with that value.
            MenuStatusAuthorizedView(
                "Patient",
                NewPharmacyMenuViewModel.StatusData.Empty(4),
                {},
                {},
                {},
                {}
            )
        }) as Function2<Composer, Int, Unit>
    /**
     * Failure sample; Failure takes no arguments, so only the error layout is shown.
     */
    val lambda_4: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-985547278, false, @Composable {
            // The four trailing callbacks are no-ops, as in the other authorized samples.
            MenuStatusAuthorizedView(
                "Patient",
                NewPharmacyMenuViewModel.StatusData.Failure,
                {},
                {},
                {},
                {}
            )
        }) as Function2<Composer, Int, Unit>
}
