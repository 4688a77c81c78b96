/*
 * Adds the three customer-feedback configurations to a multibound set of BaseConfiguration values
 * shared with other modules.
 */
package com.taltelin.mobile.customerfeedback.wiring

import com.taltelin.configuration.BaseConfiguration
import com.taltelin.mobile.customerfeedback.CustomerFeedbackConfigurations
import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet

@Module
object CustomerServiceConfigurationModule {

    /**
     * ElementsIntoSet merges each returned element into that set; JvmSuppressWildcards keeps its
     * Java element type matching what consumers inject.
     */
    @Provides
    @ElementsIntoSet
    fun provideToggles(): Set<@JvmSuppressWildcards BaseConfiguration<*>> = hashSetOf(
        CustomerFeedbackConfigurations.CustomerSupportLiveChat,
        CustomerFeedbackConfigurations.CustomerServiceSuccessMessage,
        CustomerFeedbackConfigurations.HarrisTeeterWebView,
    )
}
