package com.taltelin.mobile.communications.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Customer comments request
 *
 * @property channel                Channel of the request
 * @property comment                Comment itself
 * @property commentText            Text of comment
 * @property confirmEmail           Confirmation email address
 * @property customerAddress        Address of customer
 * @property customerEmailAddress   Email address of customer
 * @property firstName              First name
 * @property incidentDate           Date of incident
 * @property incidentDateString     Date of incident as text
 * @property incidentTime           Time at which incident occurred
 * @property lastName               Last name
 * @property loyaltyCardIdentifier  Loyalty card identifier
 * @property phoneCheck             Phone check flag
 * @property phoneDaytime           Daytime phone number
 * @property phoneDaytimeExt        Daytime extension
 * @property phoneEvening           Evening telephone number
 * @property product                Product item
 * @property selectedBanner         Selected banner
 * @property selectedReason         Selected reason
 * @property reasonCode             Reason code
 * @property store                  Store
 * @property deviceInfo             Device info
 */
@Parcelize
data class CustomerCommentsRequest(
    private val channel: String = "mobile",
    private val comment: String,
    private val commentText: String = comment,
    private val customerEmailAddress: String,
    private val confirmEmail: String = customerEmailAddress,
    private val customerAddress: FeedbackAddress = FeedbackAddress("", "", "US", "", ""),
    private val firstName: String,
    private val lastName: String,
    private val incidentDate: String = "",
    private val incidentDateString: String = "",
    private val incidentTime: IncidentTime = IncidentTime("", ""),
    private val loyaltyCardIdentifier: String? = null,
    private val phoneCheck: Boolean = false,
    private val phoneDaytime: String? = null,
    private val phoneDaytimeExt: String? = "email",
    private val phoneEvening: String? = phoneDaytime,
    private val product: FeedbackProduct = FeedbackProduct("", "", ""),
    private val selectedBanner: SelectedBanner,
    private val selectedReason: SelectedReason,
    private val reasonCode: String? = selectedReason.code,
    private val store: CustomerFeedbackStore? = null,
    private val deviceInfo: CustomerFeedbackDeviceInformation? = null
) : Parcelable {

    companion object {
        /**
         * The trailing space separates the prefix from the reason code, so a code "X" becomes
         * "DigEComm X" in both selectedReason.code and reasonCode.
         */
        private const val STORELESS_PREPEND = "DigEComm "
    }

    /**
     * Add text which indicates a storeless ecommerce perspective.
     * Customer address, incident time and product fall back to their defaults.
     */
    fun addStoreLessPrepend(): CustomerCommentsRequest {
        // Returns a new request and leaves this one unchanged. reasonCode is rebuilt from the
        // original selectedReason.code, so a reasonCode that differed from it is replaced.
        // confirmEmail is reset to customerEmailAddress. Store, device info and contact fields
        // carry over unchanged. No check is made for an existing prefix, so calling this on its
        // own result prefixes the code twice.
        return CustomerCommentsRequest(
            channel = channel,
            comment = comment,
            commentText = commentText,
            customerEmailAddress = customerEmailAddress,
            confirmEmail = customerEmailAddress,
            firstName = firstName,
            lastName = lastName,
            incidentDate = incidentDate,
            incidentDateString = incidentDateString,
            loyaltyCardIdentifier = loyaltyCardIdentifier,
            phoneCheck = phoneCheck,
            phoneDaytime = phoneDaytime,
            phoneDaytimeExt = phoneDaytimeExt,
            phoneEvening = phoneEvening,
            selectedBanner = selectedBanner,
            selectedReason = SelectedReason(
                STORELESS_PREPEND + selectedReason.code,
                selectedReason.display
            ),
            reasonCode = STORELESS_PREPEND + selectedReason.code,
            store = store,
            deviceInfo = deviceInfo
        )
    }
}
