/*
 * Holds one pharmacy patient as the app keeps it, and is parcelable so it can travel in bundles
 * and intents. build turns the backend response into this shape. It takes most fields as they are,
 * but formats both notification phone numbers and prefers the notification settings' email over
 * the response's own. It also maps each billing entry to a payment card and reads gender and
 * notification preference through their own lookups.
 */
package com.taltelin.mobile.pharmacy.core.model

import android.os.Parcelable
import com.taltelin.mobile.pharmacy.core.util.toPharmacyPaymentCard
import kotlinx.parcelize.Parcelize

/**
 * A patient of the signed-in pharmacy account, as the app keeps it (see [PharmacyUtil]): built from
 * the backend's [PatientProfileResponse] with [build].
 */
@Parcelize
data class PatientProfile(
    val patientId: String,
    val firstName: String,
    val lastName: String,
    val gender: Gender,
    val dob: String,
    val relationshipType: PersonInfoRelationship,
    val loyaltyCardNumber: String?,
    val insuranceInfo: List<String>?,
    val allergies: List<String>?,
    val billingInfo: List<PharmacyPaymentCard>?,
    val email: String?,
    val homePhoneNotifications: String?,
    val mobilePhoneNotifications: String?,
    val isNotifyByEmail: Boolean,
    val notificationPreference: NotificationPreference,
    val isAutoRefillEnrolled: Boolean,
    val isMailOrder: Boolean,
    val isPrimary: Boolean,
    val patientAddresses: List<PatientAddress>,
    val userName: String,
    val eprnAccountNumber: String,
) : Parcelable {

    /**
     * The first and last names are joined by one space, so an empty first name leaves a leading
     * space: "" and "Lee" give " Lee".
     */
    val fullName: String
        get() = "$firstName $lastName"

    companion object {
        fun build(response: PatientProfileResponse): PatientProfile {
            val settings = response.notificationSettings
            // Both phones are formatted once here because the same values feed both the stored
            // fields and the notification preference lookup. A null phone stays null.
            val homePhone = settings.homePhone?.toFormattedPhoneNumber()
            val mobilePhone = settings.mobilePhone?.toFormattedPhoneNumber()
            // Billing info stays null when the response has none. A null address list becomes an
            // empty one before PatientAddress.build. The email falls back to the response's own
            // emailId when the settings carry none.
            return PatientProfile(
                patientId = response.patientId,
                firstName = response.firstName,
                lastName = response.lastName,
                gender = Gender.getType(response.gender),
                dob = response.dob,
                relationshipType = response.relationshipType,
                loyaltyCardNumber = response.loyaltyCardNumber,
                insuranceInfo = response.insuranceInfo,
                allergies = response.allergies,
                billingInfo = response.billingInfoList?.map { it.toPharmacyPaymentCard() },
                email = settings.emailId ?: response.emailId,
                homePhoneNotifications = homePhone,
                mobilePhoneNotifications = mobilePhone,
                isNotifyByEmail = settings.notifyByEmail,
                notificationPreference = NotificationPreference.getType(settings.phoneNotification, mobilePhone, homePhone),
                isAutoRefillEnrolled = response.enrolledForAutoRefill,
                isMailOrder = response.isMailOrder,
                isPrimary = response.isPrimary,
                patientAddresses = PatientAddress.build(response.addresses.orEmpty()),
                userName = response.userName,
                eprnAccountNumber = response.eprnAccountNumber,
            )
        }
    }
}
