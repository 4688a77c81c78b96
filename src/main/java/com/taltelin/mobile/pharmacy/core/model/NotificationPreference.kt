/*
 * Models how a user is notified by phone. Each of four variants fixes a type code, a display label
 * and an index from 0 to 3, and three of them carry an optional phone number. getType resolves
 * either a code or a label, plus the two numbers, into a variant. Parcelize lets instances travel
 * through Android Parcels.
 */
package com.taltelin.mobile.pharmacy.core.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Each variant passes its own constants here, so these values are fixed per subtype and never set
 * by callers.
 */
sealed class NotificationPreference(
  val typeCode: String,
  val typeString: String,
  val notificationIndex: Int
) : Parcelable {
  @Parcelize
  data class MobileText(val phoneNumber: String?) : NotificationPreference(
      MOBILE_TEXT_CODE, MOBILE_TEXT_STRING, 0
  )

  @Parcelize
  data class MobileVoice(val phoneNumber: String?) : NotificationPreference(
      MOBILE_VOICE_CODE, MOBILE_VOICE_STRING, 1
  )

  @Parcelize
  data class HomeVoice(val phoneNumber: String?) : NotificationPreference(
      HOME_VOICE_CODE, HOME_VOICE_STRING, 2
  )

  @Parcelize
  object NoPhoneNotification : NotificationPreference(
      NO_PHONE_NOTIFICATION, NO_PHONE_NOTIFICATION_STRING, 3
  )

  companion object {
    const val MOBILE_TEXT_CODE: String = "textToMobileNotifications"
    const val MOBILE_TEXT_STRING: String = "Mobile Text Notifications"
    const val MOBILE_VOICE_CODE: String = "voiceToMobileNotifications"
    const val MOBILE_VOICE_STRING: String = "Mobile Voice Notifications"
    const val HOME_VOICE_CODE = "voiceToHomeNotifications"
    const val HOME_VOICE_STRING = "Home Voice Notifications"
    const val NO_PHONE_NOTIFICATION = "noPhoneNotifications"
    const val NO_PHONE_NOTIFICATION_STRING = "No Phone Notifications"

    /**
     * Resolves a preference from either its type code or its display string;
     * unknown values fall back to [NoPhoneNotification].
     */
    fun getType(
      typeCode: String,
      mobilePhoneNumber: String?,
      homePhoneNumber: String?
    ): NotificationPreference = when (typeCode) {
      // Both mobile variants take the mobile number and ignore the home number, so getType("Mobile
      // Text Notifications", m, h) returns MobileText(m).
      MOBILE_TEXT_CODE, MOBILE_TEXT_STRING -> MobileText(mobilePhoneNumber)
      MOBILE_VOICE_CODE, MOBILE_VOICE_STRING -> MobileVoice(mobilePhoneNumber)
      // Only this variant uses the home number.
      HOME_VOICE_CODE, HOME_VOICE_STRING -> HomeVoice(homePhoneNumber)
      NO_PHONE_NOTIFICATION, NO_PHONE_NOTIFICATION_STRING -> NoPhoneNotification
      else -> NoPhoneNotification
    }
  }
}
