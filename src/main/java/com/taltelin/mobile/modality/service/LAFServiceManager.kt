/*
 * Builds modality requests from a store address, a map point or a postal code and sends them with
 * a blocking execute on the injected dispatcher. A successful options search becomes a
 * ModalityOptionsResult, unless a corrected destination came back without its address. Setting the
 * active modality first stores the returned modalities and markets through LAFSetter, then returns
 * them. Address validation gives the services' verdict. Errors thrown inside each call are caught
 * and turned into a Failure or null, so callers get a result, not an exception.
 */
package com.taltelin.mobile.modality.service

import com.taltelin.mobile.alayer.address.AddressContract
import com.taltelin.mobile.dagger.IoDispatcher
import com.taltelin.mobile.http.Response
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSetter
import com.taltelin.mobile.modality.domain.Destination
import com.taltelin.mobile.modality.domain.ModalityOptionsContract
import com.taltelin.mobile.modality.domain.ModalityOptionsResult
import com.taltelin.mobile.modality.domain.contract.ModalityResult
import com.taltelin.mobile.modality.domain.eligibility.AddressEligibilityRequest
import com.taltelin.mobile.modality.domain.eligibility.AddressNested
import com.taltelin.mobile.modality.domain.eligibility.AddressValidForModality
import com.taltelin.mobile.store.model.Address
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Finds the modality options at a place and switches the shopper's active modality, storing the
 * result through [LAFSetter].
 */
class LAFServiceManager @Inject constructor(
    private val modalityApi: ModalityApi,
    private val lafSetter: LAFSetter,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) {

    /**
     * The unit line goes before the street line, the order Address.addressLines also uses. Only
     * the one modality type is searched for, sent by its A-layer name.
     */
    suspend fun getModalityOptionsByStoreAddress(store: Address, findByModality: ModalityType): ModalityOptionsResult =
        getModalityOptions(
            ModalityApi.ModalityOptionsRequest(
                address = AddressContract(
                    listOf(store.addressLine2?.takeIf { it.isNotBlank() }, store.streetAddress),
                    store.city, store.postalCode, store.state, store.countryCode, null, null
                ),
                modalityTypes = listOf(findByModality.aLayerSerializedName)
            )
        )

    /**
     * Searches at a map point for every given type; each type is sent by its A-layer name.
     */
    suspend fun getModalityOptionsByLatLong(
        latitude: Double,
        longitude: Double,
        modalityTypes: List<ModalityType>
    ): ModalityOptionsResult = getModalityOptions(
        ModalityApi.ModalityOptionsRequest(
            location = com.taltelin.mobile.alayer.address.Location(latitude, longitude),
            modalityTypes = modalityTypes.map { it.aLayerSerializedName }
        )
    )

    /**
     * Searches by postal code alone; the address and location fields stay null.
     */
    suspend fun getModalityOptionsByPostalCode(postalCode: String, modalityTypes: List<ModalityType>): ModalityOptionsResult =
        getModalityOptions(
            ModalityApi.ModalityOptionsRequest(postalCode = postalCode, modalityTypes = modalityTypes.map { it.aLayerSerializedName })
        )

    /**
     * Makes [modality] at [destination] the shopper's active modality; on success the new
     * selection is stored and announced.
     */
    suspend fun setActiveModality(destination: Destination, modality: ModalityType, source: String? = null): ModalityResult =
        withContext(dispatcher) {
            // A thrown error becomes a Failure with no HTTP code and the exception's message.
            runCatching {
                // execute blocks the thread, which is why the whole call runs inside withContext
                // on the injected dispatcher.
                val response = modalityApi.setActiveModality(
                    ModalityApi.ActiveModalityRequest(destination, modality.aLayerSerializedName, source)
                ).execute()
                if (response.isSuccessful) {
                    val body = response.body()
                    // The selection is stored before the result is returned, so code that reads
                    // the stored LAF data after this call resumes sees the new modality.
                    lafSetter.setModalities(body.modalities, body.contentMarketName, body.geoLocationV1)
                    ModalityResult.Modalities(body.modalities)
                } else {
                    // Passes on the HTTP code and the reason from the parsed error body; the
                    // reason is null when there is none.
                    ModalityResult.Failure(response.code(), response.error()?.errors?.reason)
                }
            }.getOrElse { ModalityResult.Failure(null, it.message) }
        }

    /**
     * Whether [address] can be served by [modalityType], with the address as the services
     * corrected it; null when the call fails.
     */
    suspend fun validateAddressForActiveModality(address: AddressContract, modalityType: ModalityType): AddressValidForModality? =
        withContext(dispatcher) {
            runCatching {
                val response = modalityApi.validateAddress(
                    AddressEligibilityRequest(AddressNested(address), modalityType.aLayerSerializedName)
                ).execute()
                // A non-2xx reply gives null, the same as a thrown error, so callers can't tell
                // the two apart.
                if (response.isSuccessful) response.body().data.addressValidForModality else null
            }.getOrNull()
        }

    /**
     * Shared by the three searches; each one only builds its request.
     */
    private suspend fun getModalityOptions(request: ModalityApi.ModalityOptionsRequest): ModalityOptionsResult =
        withContext(dispatcher) {
            runCatching { modalityApi.getModalityOptions(request).execute().toOptionsResult() }
                .getOrElse { ModalityOptionsResult.Failure(null, it.message) }
        }

    private fun Response<ModalityOptionsContract, *>.toOptionsResult(): ModalityOptionsResult {
        // Only the HTTP code is kept here, with no error reason, unlike setActiveModality.
        if (!isSuccessful) return ModalityOptionsResult.Failure(code(), null)
        val options = body()
        // One corrected destination without an address fails the whole search. For example, if
        // delivery comes back corrected with a null address, the result is
        // AddressValidationFailure even when pickup options also came back.
        return if (options.modalities.any { it.destination.corrected && it.destination.address == null }) {
            ModalityOptionsResult.AddressValidationFailure
        } else {
            ModalityOptionsResult.OptionsResponseContract(options)
        }
    }
}
