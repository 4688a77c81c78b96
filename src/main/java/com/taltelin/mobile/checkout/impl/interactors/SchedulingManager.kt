/*
 * Sends two customer updates: an opt-in for a given phone number and a change to the active
 * profile's first and last name. Each call reduces its outcome to a Boolean, and an IOException or
 * a failed result becomes false. The profile update rebuilds personal information from the stored
 * active profile, so the phone numbers and home address are sent back unchanged. That update runs
 * its blocking request on Dispatchers.IO, while the opt-in runs in the caller's coroutine context.
 */
package com.taltelin.mobile.checkout.impl.interactors

import androidx.compose.runtime.internal.StabilityInferred
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.communications.domain.OptInRequest
import com.taltelin.mobile.communications.domain.TriggerType
import com.taltelin.mobile.communications.service.MobileCommunicationsService
import com.taltelin.mobile.communications.service.MobileCommunicationsService.OptInResult
import com.taltelin.mobile.customer.profile.contract.PersonalInformationContract
import com.taltelin.mobile.customer.profile.model.PersonalInformation
import com.taltelin.mobile.customer.profile.model.toLegacyAddress
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.customerprofile.service.CustomerProfileApi
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Contains logic that interacts with the opt in service and customer profile service.
 */
@StabilityInferred(parameters = 0)
class SchedulingManager @Inject constructor(
    private val customerProfileApi: CustomerProfileApi,
    private val customerProfileRepository: CustomerProfileRepository,
    private val mobileCommunicationsService: MobileCommunicationsService,
    private val banner: TaltelinBanner
) {

    /**
     * Calls the opt in endpoint
     */
    suspend fun optInUser(phoneNumber: String): Boolean = optInUserServiceCall(phoneNumber)

    /**
     * Calls the update user endpoint
     */
    suspend fun updateCustomerProfile(
        firstName: String,
        lastName: String
    ): Boolean = withContext(Dispatchers.IO) {
            // The blocking execute() inside needs to run off the caller's thread.
            updateCustomerProfileServiceCall(firstName, lastName)
    }

    @Suppress("TooGenericExceptionCaught")
    private suspend fun optInUserServiceCall(phoneNumber: String): Boolean {
        // Terms are always sent as accepted, and the trigger is always the CLICKLIST value.
        val request = OptInRequest(
            mbn = phoneNumber,
            termsAndConditions = true,
            trigger = TriggerType.CLICKLIST.value
        )

        var success = false
        try {
            // Success sets true and Failure leaves false, so only an explicit Success counts.
            when (mobileCommunicationsService.optIn(request)) {
                is OptInResult.Success -> {
                    success = true
                }
                is OptInResult.Failure -> {
                    success = false
                }
            }
        } catch (e: IOException) {
            // Only IOException becomes false here. Any other exception propagates to the caller.
            success = false
        }
        return success
    }

    @Suppress("TooGenericExceptionCaught")
    private fun updateCustomerProfileServiceCall(
        firstName: String,
        lastName: String
    ): Boolean {
        // With no active profile, nothing is sent and the method reports false.
        val profile = customerProfileRepository.activeProfile ?: return false
        // The stored phone numbers and home address are copied so the update resends them
        // alongside the new names. The address stays null when the profile has none.
        val personalInfo = PersonalInformation.Builder()
            .setFirstName(firstName)
            .setLastName(lastName)
            .setHomePhoneNumber(profile.homePhoneNumber)
            .setMobilePhoneNumber(profile.mobilePhoneNumber)
            .setHomeAddress(profile.homeAddress?.toLegacyAddress())
            .build()

        // Converts the model into the contract form that updatePersonalInformation takes.
        val jsonPersonalInfo = PersonalInformationContract.fromModel(
            personalInfo
        )

        var success = false
        try {
            // The banner key goes with each update, and the result is just the response's
            // isSuccessful flag.
            val response = customerProfileApi.updatePersonalInformation(
                banner.bannerKey,
                jsonPersonalInfo
            ).execute()
            success = response.isSuccessful
        } catch (e: IOException) {
            success = false
        }
        return success
    }
}
