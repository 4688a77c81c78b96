/*
 * Adds the three authentication toggles to the app's shared multibound set of configurations,
 * which Dagger collects across modules.
 */
package com.taltelin.mobile.authentication.config

import com.taltelin.configuration.BaseConfiguration
import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet

@Module
object AuthConfigurations {

    @Provides
    @ElementsIntoSet
    fun provideNarutoToggle(): Set<BaseConfiguration<*>> {
        // With ElementsIntoSet, each element of this set joins the multibound set one by one,
        // rather than as a single nested set.
        return hashSetOf(
            CIAMFlow,
            VerifyEmailAddress,
            ProfileCompletionCompose
        )
    }
}
