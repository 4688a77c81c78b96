/*
 * Renders the pharmacy status area for a signed-in user by choosing a component from the view
 * model's status data. It wraps the raw string callbacks in click handlers that also open the
 * prescription tracker, using the composition's current Context.
 */
package com.taltelin.mobile.pharmacy.impl.menu.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.taltelin.mobile.pharmacy.impl.menu.ui.NewPharmacyMenuViewModel

internal class AuthorizedStatusContent(
    private val statusData: NewPharmacyMenuViewModel.StatusData?,
    private val refresh: (String) -> Unit,
    private val viewPrescriptionStatusClicked: (String) -> Unit,
    private val rxStatusClicked: (String) -> Unit
) {

    @Composable
    operator fun invoke() {
        val context = LocalContext.current
        // A null status, or any value not matched above, renders nothing.
        when (statusData) {
            is NewPharmacyMenuViewModel.StatusData.Empty -> StatusEmptyComponent()
            is NewPharmacyMenuViewModel.StatusData.Success -> StatusSuccessComponent(
                statusData.items,
                RxStatusClickHandler(rxStatusClicked, context)
            )
            NewPharmacyMenuViewModel.StatusData.Failure -> StatusFailureState(
                refresh,
                ViewPrescriptionStatusClickHandler(viewPrescriptionStatusClicked, context)
            )
            else -> return
        }
    }
}
