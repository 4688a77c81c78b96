package com.taltelin.mobile.membership.enrollment.model.management

import androidx.annotation.StringRes
import com.taltelin.mobile.membership.enrollment.R

/**
 * A class representing the different states that the cancelation process in membership management can be in.
 * @param topBarTitle The dynamic top bar title resource value.
 */
sealed class MembershipCancelationState(
    @StringRes
    val topBarTitle: Int = R.string.cancel_membership_question
) {
    /**
     * Nothing happens
     */
    object Undefined : MembershipCancelationState()

    /**
     * End the cancel membership flow.
     */
    object Dismissed : MembershipCancelationState()

    /**
     * Data class representing what should be onscreen during the cancelation confirmation screen.
     * @param loading should show the loading spinner on screen
     * @param error error message to display if error exists
     * @param cancelMembership a lambda to trigger the request to cancel membership
     */
    data class CancelConfirmation(
        val loading: Boolean = false,
        val error: String? = null,
        val cancelMembership: (() -> Unit)? = null
    ) : MembershipCancelationState()

    /**
     * Data class representing what should be onscreen during the cancelation survey screen.
     * @param surveyUrl URL used to populate in the webview component during the cancelation survey process.
     * @param dismissPostCancel Lambda that when called triggers removal of membership information from the screen and
     * navigates the user back to the membership management landing page
     * @param title The top bar title resource value.
     */
    data class CancelSurvey(
        val surveyUrl: String,
        val dismissPostCancel: () -> Unit,
        @StringRes
        val title: Int = R.string.membership_canceled_title
    ) : MembershipCancelationState(title) {
        /**
         * Both values are compile-time constants, so the class name is baked into the script
         * string. The "javascript:" prefix lets the script be loaded as a URL into the survey web
         * view.
         */
        companion object {
            /**
             * Must match the submit button's class on the survey page. The script clicks only the
             * first match; with none, [0] is undefined, the click throws inside the page, and
             * nothing submits.
             */
            private const val SUBMIT_BUTTON_NAME = "NextButton"

            /**
             * Javascript run on the cancel survey web component to programmatically submit the form.
             */
            const val SUBMIT_FORM_JAVASCRIPT = "javascript:document.getElementsByClassName('$SUBMIT_BUTTON_NAME')[0].click();"
        }
    }
}
