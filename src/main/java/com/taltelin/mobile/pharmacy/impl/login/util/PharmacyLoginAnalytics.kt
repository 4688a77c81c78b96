/*
 * Turns each pharmacy sign-in milestone into a PharmacyLoginEvent and hands it to the injected
 * telemeter. Each description is fixed text plus the caller's arguments. No state is kept between
 * calls.
 */
package com.taltelin.mobile.pharmacy.impl.login.util

import com.taltelin.telemetry.Event
import com.taltelin.telemetry.Telemeter
import com.taltelin.telemetry.facet.Facet
import javax.inject.Inject

/**
 * Records the pharmacy sign-in steps (security questions, lock-out, service errors) on the
 * telemeter, one event per fire method.
 */
class PharmacyLoginAnalytics @Inject constructor(private val telemeter: Telemeter) {

    /**
     * Carries only the description, and facets is always empty. Any detail, such as an error code,
     * has to be folded into the text.
     */
    internal data class PharmacyLoginEvent(override val description: String) : Event {
        override val facets: List<Facet>
            get() = emptyList()
    }

    /**
     * Every public method goes through here, so a change to how these events are recorded belongs
     * in this one place.
     */
    private fun fire(description: String) = telemeter.record(PharmacyLoginEvent(description))

    fun fireInitApp() = fire("Pharmacy sign-in shown")

    /**
     * For example, true records "Pharmacy user signed in with biometrics" and false records the
     * bare text.
     */
    fun fireUserSignedIn(isBiometricAuth: Boolean) =
        fire("Pharmacy user signed in" + if (isBiometricAuth) " with biometrics" else "")

    fun fireStartSecurityQuestionsOrLockedOut() = fire("Pharmacy sign-in flow started")

    fun fireInitForSecurityQuestions() = fire("Pharmacy security questions shown")

    fun fireAnalyticsForInvalidAnswer() = fire("Pharmacy security question answered wrong")

    fun fireSignInCompleteScenario(rememberMe: Boolean) =
        fire("Pharmacy sign-in complete" + if (rememberMe) ", remembered" else "")

    fun firePatientLockedOutScenario() = fire("Pharmacy patient locked out")

    fun fireCallCustomerSupportScenario(phoneNumber: String) = fire("Pharmacy support called: $phoneNumber")

    /**
     * A null link becomes empty and trim drops the trailing space, so (null, "FAQ") records
     * "Pharmacy sign-in navigate: FAQ".
     */
    fun fireStartNavigateScenario(link: String?, usageContext: String) =
        fire("Pharmacy sign-in navigate: $usageContext ${link.orEmpty()}".trim())

    /**
     * For example, ("/login", "Timeout", 503) records "Pharmacy service error 503 at /login:
     * Timeout".
     */
    fun fireCustomerFacingServiceErrorScenario(apiEndpoint: String, errorMessage: String, errorCode: Int) =
        fire("Pharmacy service error $errorCode at $apiEndpoint: $errorMessage")
}
