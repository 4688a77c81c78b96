package com.taltelin.mobile.modality.domain

/**
 * What a search for modality options gave.
 */
sealed class ModalityOptionsResult {

    /**
     * The options found, by type.
     */
    data class OptionsResponseContract(val responseContract: ModalityOptionsContract) : ModalityOptionsResult() {
        val modalities: List<Modality> get() = responseContract.modalities
    }

    /**
     * The address was flagged for correction, but no corrected address came with it.
     */
    object AddressValidationFailure : ModalityOptionsResult()

    data class Failure(val httpCode: Int?, val reason: String?) : ModalityOptionsResult()
}

/**
 * The modality options at a place: the stores to pick up from or shop in, and whether it can be
 * delivered or shipped to.
 */
data class ModalityOptionsContract(
    val inStoreModalities: List<Modality>? = null,
    val pickupModalities: List<Modality>? = null,
    val deliveryModality: Modality? = null,
    val shipModality: Modality? = null
) {
    val modalities: List<Modality>
        get() = inStoreModalities.orEmpty() + pickupModalities.orEmpty() + listOfNotNull(deliveryModality, shipModality)
}
