package com.taltelin.mobile.checkout.impl.ui.scheduleorder.pickupquotes

import com.taltelin.mobile.alayer.address.Location
import com.taltelin.mobile.modality.domain.Modality

/**
 * Loads the Modality options for [location] by its latitude and longitude.
 */
internal class LocationModalityOptionsLoader(
    private val viewModel: PickupQuotesViewModel,
    private val location: Location,
) {
    /**
     * The location is fixed at construction, so every call queries the same location.
     */
    suspend operator fun invoke(): List<Modality> = viewModel.getModalityOptionsByLatLng(location).orEmpty()
}
