/*
 * Keeps the scheduling contact form's first name, last name and SMS number for one activity scope,
 * and publishes every change through contactInfoLiveData. Each setter replaces the whole immutable
 * SchedulingContactInfo through the backing property's setter, so observers always get a complete
 * snapshot.
 */
package com.taltelin.mobile.checkout.impl.ui.scheduleorder

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.taltelin.mobile.checkout.ui.scheduleorder.CheckoutContactInformation
import com.taltelin.mobile.dagger.ActivityScope
import javax.inject.Inject

@ActivityScope
@StabilityInferred(parameters = 0)
class ContactInfoLiveData @Inject constructor() {

    private val _contactInfoLiveData = MutableLiveData<SchedulingContactInfo>()
    internal val contactInfoLiveData: LiveData<SchedulingContactInfo> = _contactInfoLiveData

    private var contactInfo = SchedulingContactInfo()
        set(value) {
            field = value
            _contactInfoLiveData.postValue(value)
        }

    fun setFirstName(first: String) {
        contactInfo = contactInfo.copy(firstName = first)
    }

    fun setLastName(last: String) {
        contactInfo = contactInfo.copy(lastName = last)
    }

    fun setSmsNumber(smsPhoneNumber: String) {
        contactInfo = contactInfo.copy(smsPhoneNumber = smsPhoneNumber)
    }

    fun setContactInfo(contactInfo: CheckoutContactInformation) {
        // The arguments are positional, so the checkout phone number lands in smsPhoneNumber.
        // Reordering the data class fields would silently swap them.
        this.contactInfo = this.contactInfo.copy(
            contactInfo.firstName,
            contactInfo.lastName,
            contactInfo.phoneNumber
        )
    }

    fun clearContactInfo() {
        contactInfo = SchedulingContactInfo()
    }

    data class SchedulingContactInfo(
        val firstName: String = "",
        val lastName: String = "",
        val smsPhoneNumber: String = ""
    )
}
