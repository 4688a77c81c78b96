package com.taltelin.mobile.membership.status

import android.util.Log
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.membership.network.MembershipAPI
import com.taltelin.mobile.membership.network.model.memberships.Membership
import com.taltelin.mobile.membership.network.model.memberships.MembershipsResponse
import com.taltelin.mobile.membership.status.model.MembershipEnrollmentData
import com.taltelin.mobile.modality.data.LAFCommons
import com.taltelin.mobile.preferences.TaltelinPreferencesManager
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

/**
 * This repository fetches the membership enrollment status for Boost Members.
 * It stores the state in the cache and checks for enrollment from BE if needed.
 */
class MembershipStatusRepository @Inject constructor(
    private val membershipApi: MembershipAPI,
    private val taltelinPreferencesManager: TaltelinPreferencesManager,
    private val userManagerComponent: TaltelinUserManagerComponent,
    private val lafCommons: LAFCommons,
    private val configurationComponent: ConfigurationComponent
) {
    private val missingLafHeader: Boolean get() =
        lafCommons.getLAFObjectHeader().isNullOrEmpty()

    private val unauthenticated: Boolean get() =
        !userManagerComponent.isAuthenticated()

    private val enrollmentStatusTrackingDisabled: Boolean get() =
        !configurationComponent.isBootstrapFeatureEnabled(BootstrapFeatureWrapper.BootstrapFeature.MEMBERSHIP_METADATA)

    private val isEnrolled: Boolean get() =
        taltelinPreferencesManager.getBoolean(BOOST_MEMBER_ENROLLED, false)

    private val subscriptionId: String? get() =
        taltelinPreferencesManager.getString(BOOST_MEMBER_SUBS_ID, "")

    private val membershipType: String? get() =
        taltelinPreferencesManager.getString(MEMBERSHIP_TYPE_IDENTIFIER, "")

    /**
     * Retrieves enrollment status for Boost Membership
     *
     * @return MembershipEnrollmentData containing status, subscription id, membership type if enrolled
     */
    suspend fun getMembershipStatus(): MembershipEnrollmentData = when {
        // Any of these conditions wipes the stored enrollment and reports not enrolled without a
        // network call.
        unauthenticated || missingLafHeader || enrollmentStatusTrackingDisabled -> clearMembershipData()
        // Cached values are served only when the flag is true and both strings are non-empty, so a
        // stored "not enrolled" never short-circuits and every such call goes to the network
        // again.
        isEnrolled && !subscriptionId.isNullOrEmpty() && !membershipType.isNullOrEmpty() -> MembershipEnrollmentData(
            isEnrolled,
            subscriptionId,
            membershipType
        )
        else -> getUpdateMembershipEnrollmentData()
    }

    /**
     * Updates the locally stored enrollment data
     *
     * @param membership, the membership object that was deemed valid in our enrollment call
     */
    fun updateMembershipEnrollmentStatus(membership: Membership?) = when (membership) {
        null -> taltelinPreferencesManager.run {
            setBoolean(BOOST_MEMBER_ENROLLED, false)
            setString(BOOST_MEMBER_SUBS_ID, null)
            setString(MEMBERSHIP_TYPE_IDENTIFIER, null)
        }
        else -> taltelinPreferencesManager.run {
            setBoolean(BOOST_MEMBER_ENROLLED, true)
            setString(BOOST_MEMBER_SUBS_ID, membership.id)
            setString(MEMBERSHIP_TYPE_IDENTIFIER, membership.type)
        }
    }

    /**
    * Clears the locally stored enrollment data
     */
    fun clearPreferences() = taltelinPreferencesManager.run {
        // Removing the flag reads back the same as false, because the getter defaults to false.
        remove(BOOST_MEMBER_ENROLLED)
        setString(BOOST_MEMBER_SUBS_ID, null)
        setString(MEMBERSHIP_TYPE_IDENTIFIER, null)
    }

    /**
     * Performs network call to find enrollment status from Membership API
     *
     * @return MembershipEnrollmentData containing status, subscription id, membership type if enrolled
     */
    private suspend fun getUpdateMembershipEnrollmentData() =
        try {
            // A null response, null data or no membership with a non-empty enrollment list all
            // yield null.
            val membership =  membershipApi.getMemberships(true).activeMembershipOrNull()

            when {
                membership != null -> {
                    updateMembershipEnrollmentStatus(membership)
                    MembershipEnrollmentData(true, membership.id, membership.type)
                }
                else -> {
                    // Storing false here does not stop the next lookup from calling the network;
                    // the cache is only used for enrolled members.
                    updateMembershipEnrollmentStatus(null)
                    MembershipEnrollmentData(false)
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any exception, including a network failure, is treated as not enrolled and clears
            // the stored data, so a transient error drops a cached enrollment.
            Log.e(MembershipStatusRepository::class.java.simpleName, e.localizedMessage ?: e.toString())
            clearMembershipData()
        }

    /**
     * Clears the Membership Data, locally
     */
    private fun clearMembershipData() = MembershipEnrollmentData(false).also {
        clearPreferences()
    }

    /**
     * Returns the first membership whose enrollments are not null or empty, if any
     */
    private fun MembershipsResponse?.activeMembershipOrNull(): Membership? =
        this?.data?.`membership`?.find { !it.enrollments.isNullOrEmpty() }

    /**
     * These keys are shared by the reads above and every write, so renaming one orphans existing
     * stored values.
     */
    private companion object {
        const val BOOST_MEMBER_ENROLLED = "BOOST_MEMBER_ENROLLED"
        const val BOOST_MEMBER_SUBS_ID = "BOOST_MEMBER_SUBS_ID"
        const val MEMBERSHIP_TYPE_IDENTIFIER = "MEMBERSHIP_TYPE_IDENTIFIER"
    }
}
