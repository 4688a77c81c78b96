/*
 * Builds the address of a feedback survey. Callers chain the with setters to store a referrer,
 * form factor and free-text feedback on this instance, then call build. Three referrers map
 * directly to fixed survey addresses. Any other referrer gets an app survey address whose query
 * string carries the platform, form factor, referrer, banner key, app version, nearby store when
 * known, and encoded feedback.
 */
package com.taltelin.mobile.customerfeedback

import com.taltelin.mobile.Build
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.modality.data.LAFSelectors
import dagger.Reusable
import java.net.URLEncoder
import javax.inject.Inject

@Reusable
class FeedbackUrlBuilder @Inject constructor(
  private val lafSelectors: LAFSelectors,
  private val banner: TaltelinBanner,
  private val build: Build
) {
  /**
   * The setters change this instance, so values persist across later build calls on the same
   * object.
   */
  private var referrer: String = ""
  private var isFormFactorSmall: Boolean = true
  private val platform: String = "android"
  private var feedback: String = ""

  fun withReferrer(ref: String): FeedbackUrlBuilder {
    this.referrer = ref
    return this
  }

  fun build(): String {
    // Only exact typeString matches pick a fixed address, so TaltelinPay, APP or an empty referrer
    // fall through to the query-string form.
    return when (referrer) {
      Referrer.ESBG.typeString -> SBG_FEEDBACK_URL
      Referrer.SAVINGS_STREAK.typeString -> SAVINGS_STREAK_FEEDBACK_URL
      Referrer.MEMBERSHIP_FEEDBACK.typeString -> MEMBERSHIP_FEEDBACK_URL
      else -> urlBuilder(lafSelectors, banner, build)
    }
  }

  private fun urlBuilder(lafSelectors: LAFSelectors, banner: TaltelinBanner, build: Build): String {
    val store = lafSelectors.divStore()
    // The base depends on whether the user is close to a store, and is then replaced by the KP
    // form whenever feedback is non-empty, even whitespace.
    var url =
      if (!lafSelectors.closeToStore()) STORELESS_APP_FEEDBACK_URL + "/?" else APP_FEEDBACK_URL + "/?"
    if (feedback != "") {
      url = KP_FEEDBACK_URL + "/?"
    }

    // Example: a phone, referrer APP, no feedback and no store give
    // base/?platform=android&formFactor=phone&referrer=APP&bannerName=<key>&bannerAppVersion=<version>.
    url += "platform=$platform"
    url += "&formFactor=" + if (isFormFactorSmall) "phone" else "tablet"

    if (referrer != "") {
      url += "&referrer=$referrer"
    }

    url += "&bannerName=${banner.bannerKey}"
    url += "&bannerAppVersion=${build.versionNumber()}"

    if (store != null) {
      url += "&bannerStore=$store"
    }

    // Whitespace-only feedback keeps the KP base but adds no feedback parameter; other text is
    // UTF-8 form-encoded.
    if (!feedback.isBlank()) {
      url += "&feedback=" + URLEncoder.encode(feedback, "UTF-8")
    }

    return url
  }

  fun withIsFormFactorSmall(small: Boolean): FeedbackUrlBuilder {
    this.isFormFactorSmall = small

    return this
  }

  fun withFeedback(feedback: String): FeedbackUrlBuilder {
    this.feedback = feedback

    return this
  }

  enum class Referrer(val typeString: String) {
    ESBG("ESBG"),
    TALTELIN_PAY("TaltelinPay"),
    APP("APP"),
    SAVINGS_STREAK("SavingsStreak"),
    MEMBERSHIP_FEEDBACK("Membership")
  }

  companion object {
    const val SBG_FEEDBACK_URL =
      "https://study.example/SURVEY_STUDY/cgi-bin/ciwweb.pl?studyname=SURVEY_STUDY"
    const val APP_FEEDBACK_URL = "https://survey.example/jfe/form/APP_FORM_ID"
    const val KP_FEEDBACK_URL = "https://survey.example/jfe/form/KP_FORM_ID"
    const val STORELESS_APP_FEEDBACK_URL =
      "https://survey.example/jfe/form/STORELESS_APP_FORM_ID"
    const val SAVINGS_STREAK_FEEDBACK_URL =
      "https://survey.example/jfe/form/SAVINGS_STREAK_FORM_ID"

    const val MEMBERSHIP_FEEDBACK_URL =
      "https://survey.example/jfe/form/MEMBERSHIP_FORM_ID"
  }
}
