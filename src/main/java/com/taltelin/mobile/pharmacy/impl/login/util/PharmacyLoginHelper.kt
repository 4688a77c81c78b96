package com.taltelin.mobile.pharmacy.impl.login.util

import androidx.compose.runtime.internal.StabilityInferred
import com.taltelin.mobile.dagger.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * A helper class for managing pharmacy login operations.
 */
@StabilityInferred(parameters = 0)
class PharmacyLoginHelper @Inject constructor(
    private val manager: PharmacyLoginManager,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) {
    /**
     * Retrieves the session id from pharmacy services.
     *
     * @param oAuthToken OAuth token for authentication.
     */
    suspend fun getSessionId(oAuthToken: String): PharmacyLoginManager.LoginResult = withContext(dispatcher) {
        // Runs the manager call on the injected IO dispatcher, so callers on the main thread are
        // not blocked; the result is returned unchanged.
        manager.getSessionId(oAuthToken)
    }

    /**
     * Validates the security answer.
     *
     * @param questionId Identifier for the selected question.
     * @param groupId Group number where questionId is located.
     * @param answer Answer the user enters for the security question.
     * @param loginName Identifier for the user account.
     * @param isRemember Indicator of whether or not to remember the session.
     */
    suspend fun validateAnswer(
        questionId: String,
        groupId: Int,
        answer: String,
        loginName: String,
        isRemember: Boolean
    ): PharmacyLoginManager.ValidateAnswerResult = withContext(dispatcher) {
        // Arguments are forwarded as given, on the same dispatcher as getSessionId.
        manager.validateAnswer(questionId, groupId, answer, loginName, isRemember)
    }

    /**
     * Fetch the profile of currently authenticated user.
     */
    suspend fun fetchPatientProfile(): PharmacyLoginManager.FetchPatientProfileResult = withContext(dispatcher) {
        // Also switched to the IO dispatcher; takes no token, acting on the currently
        // authenticated user.
        manager.getPatientProfile()
    }
}
