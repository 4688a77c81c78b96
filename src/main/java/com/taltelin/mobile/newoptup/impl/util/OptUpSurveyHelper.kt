/*
 * Decides whether to show the OptUp survey from configuration, and remembers per profile which
 * surveys have been submitted so they are hidden afterwards. getSurveyResult reads the survey from
 * SurveyToggle and looks up a profile-plus-survey-id key in a delimited set kept in encrypted
 * preferences; submitSurveyResult logs analytics and adds the current key to that same stored
 * string. Both run on the injected IO dispatcher. SurveyResult carries the decision back to
 * callers.
 */
package com.taltelin.mobile.newoptup.impl.util

import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.dagger.IoDispatcher
import com.taltelin.mobile.newoptup.impl.OptUpToggles
import com.taltelin.mobile.newoptup.impl.analytics.OptUpAnalyticsManager
import com.taltelin.mobile.newoptup.impl.model.OptUpSurvey
import com.taltelin.mobile.preferences.EncryptedPreferencesManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Handle the decisioning and persistence of OptUp Survey Feedback.
 */
internal class OptUpSurveyHelper @Inject constructor(
    private val configurationManager: ConfigurationManager,
    private val profile: CustomerProfileRepository,
    private val encryptedPref: EncryptedPreferencesManager,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    private val analyticsManager: OptUpAnalyticsManager
) {

    /**
     * Responsible for deterministically showing the OptUp Survey.
     */
    suspend fun getSurveyResult(): SurveyResult = withContext(dispatcher) {
        // The toggle must be enabled and its value supplies the survey; a disabled toggle or a
        // null value ends at HideSurvey below.
        if (configurationManager
                .getConfiguration(OptUpToggles.SurveyToggle)
                .isEnabled
        ) {
            configurationManager
                .getConfiguration(OptUpToggles.SurveyToggle)
                .value
                ?.let { survey ->
                    val profile = profile.getProfileId()
                    // Stored keys are the profile id followed directly by the survey id, split on
                    // the delimiter; a missing preference means nothing has been answered.
                    val surveyPairs = encryptedPref
                        .getString(SURVEY_PREF_KEY)
                        ?.split(PREF_DELIMITER)
                        ?.toSet() ?: emptySet()
                    // Example: profile "p1" and survey id "s9" give key "p1s9"; if that key is
                    // stored, the survey is hidden.
                    return@withContext if (survey.isValidSurvey() &&
                        !surveyPairs.contains(profile + survey.id)
                    ) {
                        SurveyResult.ShowSurvey(survey)
                    } else {
                        SurveyResult.HideSurvey
                    }
                } ?: SurveyResult.HideSurvey
        }
        SurveyResult.HideSurvey
    }

    /**
     * Process the result of an OptUp Survey submission.
     * @param positiveFeedback Capture the result of the survey submission.
     */
    suspend fun submitSurveyResult(positiveFeedback: Boolean, survey: OptUpSurvey) {
        withContext(dispatcher) {
            analyticsManager.submitSurveyFeedback(positiveFeedback, survey)
            val surveyPairs = mutableSetOf<String>()
            val profile = profile.getProfileId()
            // Existing keys are reloaded so the rewrite keeps earlier answers; the set drops a
            // duplicate key when a survey is resubmitted.
            encryptedPref
                .getString(SURVEY_PREF_KEY)
                ?.split(PREF_DELIMITER)
                ?.forEach { surveyPairs.add(it) }
            surveyPairs.add("$profile${survey.id}")
            encryptedPref.setString(SURVEY_PREF_KEY, surveyPairs.joinToString(PREF_DELIMITER))
        }
    }

    /**
     * Contextual result.
     */
    sealed class SurveyResult {
        object HideSurvey : SurveyResult()
        data class ShowSurvey(val survey: OptUpSurvey) : SurveyResult()

        /**
         * Null for HideSurvey, letting callers read the survey without matching on the subclass.
         */
        val optUpSurvey: OptUpSurvey?
            get() = when (this) {
                HideSurvey -> null
                is ShowSurvey -> this.survey
            }
    }

    companion object {
        private const val SURVEY_PREF_KEY = "OPTUP_SURVEY_PREF_KEY"
        private const val PREF_DELIMITER = "|"
    }
}
