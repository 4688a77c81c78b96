/*
 * Supplies the shared Dispatchers.IO pool wherever a CoroutineDispatcher qualified with
 * @IoDispatcher is injected.
 */
package com.taltelin.mobile.dagger

import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The coroutine dispatchers that classes inject. */
@Module
object DispatcherModule {
    @Provides
    @IoDispatcher
    fun provideIoDispatcher(): CoroutineDispatcher = Dispatchers.IO
}
