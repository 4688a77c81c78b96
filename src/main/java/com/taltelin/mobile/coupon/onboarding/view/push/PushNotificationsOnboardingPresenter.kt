package com.taltelin.mobile.coupon.onboarding.view.push

import com.taltelin.telemetry.Telemeter
import com.taltelin.telemetry.relay.log
import javax.inject.Inject

/**
 * The push-notification opt-in's presenter: "Turn On Notifications" registers the shopper for
 * push; "Not Now" is noted, and the next time the button says "Never".
 */
class PushNotificationsOnboardingPresenter @Inject constructor(
    private val pushNotificationsOnboardingHelper: PushNotificationsOnboardingHelper,
    private val telemeter: Telemeter
) : PushNotificationsOnboardingContract.Presenter {

    private var view: PushNotificationsOnboardingContract.View? = null

    override fun attachView(view: PushNotificationsOnboardingContract.View) {
        this.view = view
    }

    override fun detachView() {
        view = null
    }

    override fun handleSecondaryButtonText() {
        if (pushNotificationsOnboardingHelper.hasDeclinedBefore()) view?.updateTextToNever()
    }

    /** [pByPassPopUp]: the shopper turned notifications on; else they said "Not Now". */
    override fun registerForPush(pByPassPopUp: Boolean) {
        if (pByPassPopUp) {
            pushNotificationsOnboardingHelper.recordTurnedOn()
            telemeter.log(TAG, "push notifications turned on")
            view?.getMappedGUID()
        } else {
            view?.updatePrefsForNotNowOrNeverSelection()
        }
    }

    override fun updatePrefsForNotNowOrNeverSelection() {
        pushNotificationsOnboardingHelper.recordNotNowOrNever()
    }

    private companion object {
        val TAG: String = PushNotificationsOnboardingPresenter::class.java.name
    }
}
