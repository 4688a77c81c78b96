package com.taltelin.mobile.modality.service

import com.taltelin.mobile.alayer.ALayerErrorResponse
import com.taltelin.mobile.alayer.address.AddressContract
import com.taltelin.mobile.alayer.address.Location
import com.taltelin.mobile.http.Call
import com.taltelin.mobile.modality.domain.Destination
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.modality.domain.ModalityOptionsContract
import com.taltelin.mobile.modality.domain.contract.AddressEligibilityResponseContract
import com.taltelin.mobile.modality.domain.eligibility.AddressEligibilityRequest
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT

/**
 * The modality services: the options at a place, the shopper's active modality, and whether an
 * address can be served.
 */
interface ModalityApi {

    @POST("$MODALITY_ENDPOINT/options")
    fun getModalityOptions(@Body request: ModalityOptionsRequest): Call<ModalityOptionsContract, ALayerErrorResponse>

    @PUT("$MODALITY_ENDPOINT/active")
    fun setActiveModality(@Body request: ActiveModalityRequest): Call<ActiveModalityResponse, ALayerErrorResponse>

    @POST("$MODALITY_ENDPOINT/eligibility")
    fun validateAddress(@Body request: AddressEligibilityRequest): Call<AddressEligibilityResponseContract, ALayerErrorResponse>

    /**
     * Search by one of an address, a point or a postal code, for the given modality type names.
     */
    data class ModalityOptionsRequest(
        val address: AddressContract? = null,
        val location: Location? = null,
        val postalCode: String? = null,
        val modalityTypes: List<String>
    )

    data class ActiveModalityRequest(
        val destination: Destination,
        val modalityType: String,
        val source: String?
    )

    /**
     * The shopper's modalities, the active one flagged, and the markets they are in.
     */
    data class ActiveModalityResponse(
        val modalities: List<Modality>,
        val contentMarketName: String?,
        val geoLocationV1: String?
    )

    companion object {
        const val MODALITY_ENDPOINT = "modality/v1"
    }
}
