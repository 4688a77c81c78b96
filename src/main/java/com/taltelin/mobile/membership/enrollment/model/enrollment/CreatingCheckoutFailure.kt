package com.taltelin.mobile.membership.enrollment.model.enrollment

/**
 * Every subtype passes its failedMembershipId up as membershipId, so callers can read the id
 * without matching the subtype, though it may be null. Only CheckoutFailure also carries the
 * response code and endpoint. Because the class is sealed, an exhaustive when must handle every
 * subtype, and adding one breaks each such when until it is covered.
 */
sealed class CreatingCheckoutFailure(val membershipId: String?) {
    /**
     * Failure when checkout operation returned an error
     * @property reason error reason
     * @property failedMembershipId Membership id for the failed enrollment option
     * @property responseCode error status code
     * @property endPoint endpoint which failed
     */
    data class CheckoutFailure(
        val reason: String?,
        val failedMembershipId: String?,
        val responseCode: Int,
        val endPoint: String
    ) : CreatingCheckoutFailure(failedMembershipId)

    /**
     * Failure for any network error
     * @property failedMembershipId Membership id for the failed enrollment option
     */
    data class NetworkError(
        val failedMembershipId: String?
    ) : CreatingCheckoutFailure(failedMembershipId)

    /**
     * Failure for any unknown error
     * @property failedMembershipId Membership id for the failed enrollment option
     */
    data class UnknownError(
        val failedMembershipId: String?
    ) : CreatingCheckoutFailure(failedMembershipId)

    /**
     * Failure while creating the checkout request
     * @property failedMembershipId Membership id for the failed enrollment option
     */
    data class CreatingCheckoutRequestError(
        val failedMembershipId: String?
    ) : CreatingCheckoutFailure(failedMembershipId)

    /**
     * Failure due to missing membership id
     * @property failedMembershipId Membership id for the failed enrollment option
     */
    data class MissingMembershipIdError(
        val failedMembershipId: String?
    ) : CreatingCheckoutFailure(failedMembershipId)

    /**
     * Failure due to address validation error
     * @property failedMembershipId Membership id for the failed enrollment option
     */
    data class AddressValidationError(
        val failedMembershipId: String?
    ) : CreatingCheckoutFailure(failedMembershipId)

    /**
     * Failure due to address not valid for checkout
     * @property failedMembershipId Membership id for the failed enrollment option
     */
    data class AddressNotValidForCheckoutError(
        val failedMembershipId: String?
    ) : CreatingCheckoutFailure(failedMembershipId)
}
