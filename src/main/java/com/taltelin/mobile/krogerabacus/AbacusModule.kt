/*
 * Wires the experiment client and adds AbacusProvider to the set of ConfigurationProvider
 * bindings, which is how its answers reach configuration lookups.
 */
package com.taltelin.mobile.krogerabacus

import android.content.Context
import com.taltelin.configuration_manager.provider.ConfigurationProvider
import com.taltelin.mobile.abacus.AbacusClient
import com.taltelin.mobile.abacus.Environment
import com.taltelin.mobile.abacus.Logger
import com.taltelin.mobile.banner.TaltelinBanner
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

/** The experiment client, and its answers as a provider of the configuration manager. */
@Module
abstract class AbacusModule {

    /**
     * IntoSet adds this provider alongside any other ConfigurationProvider contributed to the same
     * set.
     */
    @Binds
    @IntoSet
    abstract fun bindAbacusProvider(provider: AbacusProvider): ConfigurationProvider

    companion object {
        /**
         * Built from the banner's key. It has no scope annotation, so Dagger creates a new client
         * for each injection.
         */
        @Provides
        fun provideAbacusClient(
            context: Context,
            banner: TaltelinBanner,
            environment: Environment,
            logger: Logger
        ): AbacusClient = AbacusClient(context, banner.bannerKey, environment, logger)
    }
}
