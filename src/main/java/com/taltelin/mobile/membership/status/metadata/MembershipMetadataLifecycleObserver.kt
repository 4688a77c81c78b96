/*
 * Requests membership status from the repository on each ON_RESUME, launching the request on an IO
 * coroutine so the lifecycle callback does not wait for it.
 */
package com.taltelin.mobile.membership.status.metadata

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.taltelin.mobile.membership.status.MembershipStatusRepository
import javax.inject.Inject
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Refreshes membership metadata whenever the observed lifecycle resumes.
 */
internal class MembershipMetadataLifecycleObserver @Inject constructor(
    private val membershipStatusRepository: MembershipStatusRepository,
) : LifecycleEventObserver {

    /**
     * SupervisorJob keeps one failed refresh from cancelling the scope, so later resumes can still
     * launch requests.
     */
    private val job: CompletableJob = SupervisorJob()

    private val scope = CoroutineScope(Dispatchers.IO + job)

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Other events are ignored, and each resume launches a new request even while an earlier
        // one is still running.
        if (event == Lifecycle.Event.ON_RESUME) {
            scope.launch {
                // Request new membership metadata.
                membershipStatusRepository.getMembershipStatus()
            }
        }
    }
}
