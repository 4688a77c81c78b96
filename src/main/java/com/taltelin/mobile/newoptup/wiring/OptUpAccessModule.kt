/*
 * Makes Dagger supply OptUpEntryPointImpl wherever an OptUpEntryPoint is injected.
 */
package com.taltelin.mobile.newoptup.wiring

import com.taltelin.mobile.newoptup.OptUpEntryPoint
import dagger.Binds
import dagger.Module

@Module
interface OptUpAccessModule {

    @Binds fun bindOptUpEntryPoint(optUpEntryPointImpl: OptUpEntryPointImpl): OptUpEntryPoint
}
