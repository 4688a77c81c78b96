/*
 * Each public method builds an AddressRequest from the email and the store Address, picks the
 * matching AccountsApi call with the banner key, and passes it to send. send runs the call in a
 * new coroutine on the IO dispatcher and reports the outcome to the callback. So the callback runs
 * off the caller's thread, once per call, whether the call succeeds, gets an error response or
 * throws.
 */
package com.taltelin.mobile.accounts.service

import com.taltelin.mobile.accounts.domain.request.AddressApiContract
import com.taltelin.mobile.accounts.domain.request.AddressRequest
import com.taltelin.mobile.alayer.ALayerErrorResponse
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.dagger.IoDispatcher
import com.taltelin.mobile.http.Call
import com.taltelin.mobile.store.model.Address
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Adds, changes and removes the addresses of the customer's account; each outcome goes to the
 * given [AddressCallback].
 */
class AccountsServiceManager @Inject constructor(
    private val accountsApi: AccountsApi,
    private val taltelinBanner: TaltelinBanner,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) {

    fun addNewAddress(emailAddress: String, address: Address, callback: AddressCallback) =
        send(callback) { accountsApi.addAddress(taltelinBanner.bannerKey, request(emailAddress, address)) }

    fun updateAddress(emailAddress: String, address: Address, callback: AddressCallback) =
        send(callback) { accountsApi.updateAddress(taltelinBanner.bannerKey, request(emailAddress, address)) }

    fun deleteAddress(emailAddress: String, address: Address, callback: AddressCallback) =
        send(callback) { accountsApi.deleteAddress(taltelinBanner.bannerKey, request(emailAddress, address)) }

    /**
     * Missing text fields become empty strings and a missing type becomes DELIVERY, so an address
     * with no state and no type is sent with stateCode "" and addressType "DELIVERY". The address
     * id goes both on the request and inside its contract.
     */
    private fun request(emailAddress: String, address: Address) = AddressRequest(
        emailAddress,
        address.addressId,
        AddressApiContract(
            addressId = address.addressId,
            addressLine1 = address.streetAddress.orEmpty(),
            addressLine2 = address.addressLine2.orEmpty(),
            addressType = (address.addressType ?: Address.Type.DELIVERY).name,
            city = address.city.orEmpty(),
            countryCode = address.countryCode,
            label = address.label,
            notes = address.notes,
            location = address.location,
            stateCode = address.state.orEmpty(),
            zip = address.postalCode.orEmpty()
        )
    )

    private fun send(callback: AddressCallback, call: () -> Call<Void, ALayerErrorResponse>) {
        // A new scope with only a dispatcher has no parent job, so nothing the caller does cancels
        // the request or stops the callback.
        CoroutineScope(dispatcher).launch {
            val result = runCatching {
                val response = call().execute()
                if (response.isSuccessful) {
                    AddressResult.Success
                } else {
                    // A non-2xx answer becomes a Failure with the server's reason (null if the
                    // error body has none) and the HTTP code. An exception from building or
                    // executing the call instead gives its message and a null code.
                    AddressResult.Failure(response.error()?.errors?.reason, ADDRESSES_PATH, response.code())
                }
            }.getOrElse { AddressResult.Failure(it.message, ADDRESSES_PATH, null) }
            callback.onResults(result)
        }
    }

    interface AddressCallback {
        fun onResults(result: AddressResult)
    }

    sealed class AddressResult {
        object Success : AddressResult()
        data class Failure(val reason: String?, val endpoint: String, val responseCode: Int?) : AddressResult()
    }

    private companion object {
        const val ADDRESSES_PATH = AccountsApi.ADDRESSES_ENDPOINT
    }
}
