/*
 * Contributes the EProtect merchant ID and shared key configurations to Dagger's multibound set of
 * BaseConfiguration entries.
 */
package com.taltelin.mobile.eprotect.wiring.config

import com.taltelin.configuration.BaseConfiguration
import com.taltelin.mobile.eprotect.pub.config.EProtectConfig
import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet

@Module
object EProtectConfigurations {

    @Provides
    @ElementsIntoSet
    fun provideConfigurations(): Set<BaseConfiguration<*>> {
        // ElementsIntoSet adds each element of this set to the multibound set.
        return hashSetOf(
            EProtectConfig.EProtectMerchantID,
            EProtectConfig.EProtectSharedKey
        )
    }
}
