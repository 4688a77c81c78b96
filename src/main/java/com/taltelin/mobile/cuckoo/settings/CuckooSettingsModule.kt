/*
 * Builds the single Cuckoo data source and repository that the app shares. The data source's
 * override controller decides whether the stored mock settings apply: none for debug and QA
 * builds, and the fixed MocksOff values for every other build.
 */
package com.taltelin.mobile.cuckoo.settings

import android.content.Context
import com.taltelin.cuckoo.CuckooInterceptor
import com.taltelin.cuckoo.CuckooRepository
import com.taltelin.cuckoo.cached_data_source.LocalCacheDataSource
import com.taltelin.cuckoo.conditionalmock.DataSource
import com.taltelin.cuckoo.conditionalmock.EnabledConditionalMock
import com.taltelin.mobile.Build
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Network mocks for debug and QA builds. Other builds keep Cuckoo switched off with no mocks,
 * whatever was stored.
 */
@Module
class CuckooSettingsModule {
    companion object {
        @Provides
        @Singleton
        fun provideCachedDataSource(context: Context, build: Build): DataSource =
            LocalCacheDataSource(
                context,
                overrideController = if (build.isDebug() || build.isQA()) null else MocksOff,
            )

        @Provides
        @Singleton
        fun provideCuckooRepository(cuckooInterceptor: CuckooInterceptor): CuckooRepository = cuckooInterceptor.cuckoo
    }

    private object MocksOff : DataSource.OverrideController {
        /**
         * With overrideCuckooSettings true, the two values below are used in place of whatever was
         * stored.
         */
        override val overrideCuckooSettings = true
        override val cuckooIsEnabled = false
        override val enabledMocks = emptyList<EnabledConditionalMock>()
    }
}
