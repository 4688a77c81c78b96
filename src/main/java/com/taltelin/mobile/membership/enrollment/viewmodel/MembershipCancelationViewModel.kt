/*
 * Drives the membership auto-renewal cancelation screen through a single state flow. It starts in
 * a confirmation state holding a callback that cancels whatever membership is set when the
 * callback runs, so membership must be assigned before the user confirms. Cancelling reads the ids
 * and version key from the first enrollment and stamps the current UTC time. It then collects the
 * repository's result flow and maps each result onto a confirmation, loading, survey or dismissed
 * state.
 */
package com.taltelin.mobile.membership.enrollment.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.taltelin.mobile.membership.enrollment.model.management.MembershipCancelationState
import com.taltelin.mobile.membership.network.MembershipRepository
import com.taltelin.mobile.membership.network.model.memberships.CancelationDate
import com.taltelin.mobile.membership.network.model.memberships.Membership
import com.taltelin.mobile.membership.network.model.memberships.MembershipEnrollmentStatus
import com.taltelin.mobile.membership.network.model.results.MembershipCancelationResults

import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoField

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class MembershipCancelationViewModel @Inject constructor(
    private val membershipRepository: MembershipRepository
) : ViewModel() {

    /**
     * This is read only when the cancel callback runs; if it is still null, confirming does
     * nothing.
     */
    var membership: Membership? = null

    /**
     * Must be declared before the state flow, whose initializer captures it; declared after, the
     * initial state would hold null. Failure states pass it again so the user can retry.
     */
    private val cancelMembership: () -> Unit = {
        membership?.let { membership ->
            cancelMembership(membership)
        }
    }

    private val _membershipCancelationState =
        MutableStateFlow<MembershipCancelationState>(
            MembershipCancelationState.CancelConfirmation(
                cancelMembership = cancelMembership
            )
        )

    val membershipCancelationState: StateFlow<MembershipCancelationState> = _membershipCancelationState

    /**
     * Returns without changing state if the membership id, the first enrollment's id or that
     * enrollment's version key is missing, so the screen keeps its current confirmation.
     */
    private fun cancelMembership(membershipToCancel: Membership) {
        val membershipId = membershipToCancel.id ?: return
        val enrollmentId =
            membershipToCancel.enrollments?.firstOrNull()?.id ?: return
        val enrollment = membershipToCancel.enrollments?.firstOrNull()
        val enrollmentVersionKey = enrollment?.versionKey ?: return
        // An enrollment with no status is sent as ACTIVE.
        val autoRenewalStatus = enrollment.status ?: MembershipEnrollmentStatus.ACTIVE

        // Cancelation time in UTC, truncated to whole seconds
        val cancelationDate = CancelationDate(
            value = ZonedDateTime.now(ZoneOffset.UTC).with(ChronoField.NANO_OF_SECOND, 0)
                .format(DateTimeFormatter.ISO_INSTANT),
            timezone = "UTC"
        )
        // Each emission replaces the state. The loading state is built without passing the cancel
        // callback. A failure carries the reason and the callback, and success moves to the
        // survey, whose dismiss action sets Dismissed.
        viewModelScope.launch {
            membershipRepository.cancelMembershipAutoRenewal(
                autoRenewalStatus = autoRenewalStatus,
                membershipId = membershipId,
                enrollmentId = enrollmentId,
                enrollmentVersionKey = enrollmentVersionKey,
                cancelationDate = cancelationDate
            ).collect { membershipCancelationResult ->
                _membershipCancelationState.value = when (membershipCancelationResult) {
                    is MembershipCancelationResults.Failure -> MembershipCancelationState.CancelConfirmation(
                        error = membershipCancelationResult.reason,
                        cancelMembership = cancelMembership
                    )
                    is MembershipCancelationResults.CancelingMembership -> MembershipCancelationState.CancelConfirmation(
                        loading = true
                    )
                    is MembershipCancelationResults.Success -> MembershipCancelationState.CancelSurvey(
                        surveyUrl = POST_CANCEL_SURVEY,
                        dismissPostCancel = {
                            _membershipCancelationState.value =
                                MembershipCancelationState.Dismissed
                        }
                    )
                }
            }
        }
    }

    companion object {
        /**
         * The survey address shown after a successful cancelation.
         */
        private const val POST_CANCEL_SURVEY = "https://survey.example/jfe/form/SURVEY_ID"
    }
}
