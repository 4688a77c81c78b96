/*
 * Runs the profile calls on the injected dispatcher with the banner's key, blocking on execute
 * there. Each outcome becomes a sealed result instead of an exception. A fetched profile is stored
 * as the repository's active profile, and a successful update changes the names of that stored
 * profile.
 */
package com.taltelin.mobile.customerprofile.service

import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.customer.profile.contract.PersonalInformationContract
import com.taltelin.mobile.customer.profile.model.ExpandedCustomerProfileEntity
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.dagger.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Loads the customer's profile into [CustomerProfileRepository] and sends changes to it.
 */
class CustomerProfileService @Inject constructor(
    private val customerProfileApi: CustomerProfileApi,
    private val customerProfileRepository: CustomerProfileRepository,
    private val taltelinBanner: TaltelinBanner,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) {

    /**
     * Fetches the profile; on success it becomes the repository's active profile.
     */
    suspend fun getCustomerProfile(): GetCustomerProfileResult = withContext(dispatcher) {
        // Any exception from the call, the parsing or the repository is caught here. It becomes a
        // Failure with a null code and the exception's message.
        runCatching {
            val response = customerProfileApi.getCustomerProfile(taltelinBanner.bannerKey).execute()
            // A successful status with a null body still falls to the Failure branch, carrying its
            // HTTP code.
            if (response.isSuccessful && response.body() != null) {
                customerProfileRepository.setActiveProfile(response.body())
                GetCustomerProfileResult.Success(response.body())
            } else {
                GetCustomerProfileResult.Failure(response.code(), response.error()?.errors?.reason)
            }
        }.getOrElse { GetCustomerProfileResult.Failure(null, it.message) }
    }

    /**
     * Sends new personal details; on success the local profile takes the new name.
     */
    suspend fun updatePersonalInformation(contract: PersonalInformationContract): PersonalInformationResult =
        withContext(dispatcher) {
            runCatching {
                val response = customerProfileApi.updatePersonalInformation(taltelinBanner.bannerKey, contract).execute()
                if (response.isSuccessful) {
                    // Only the first and last names are copied into the local profile, so other
                    // contract fields reach the server but not the repository until the next
                    // getCustomerProfile. With no active profile nothing local changes, and the
                    // result is still Success.
                    customerProfileRepository.getActiveProfile()?.customerProfile?.let {
                        customerProfileRepository.update(it.copy(firstName = contract.firstName, lastName = contract.lastName))
                    }
                    PersonalInformationResult.Success
                } else {
                    PersonalInformationResult.Failure(response.code(), response.error()?.errors?.reason)
                }
            }.getOrElse { PersonalInformationResult.Failure(null, it.message) }
        }

    sealed class GetCustomerProfileResult {
        data class Success(val profile: ExpandedCustomerProfileEntity) : GetCustomerProfileResult()
        data class Failure(val httpCode: Int?, val reason: String?) : GetCustomerProfileResult()
    }

    sealed class PersonalInformationResult {
        object Success : PersonalInformationResult()
        data class Failure(val httpCode: Int?, val reason: String?) : PersonalInformationResult()
    }
}
