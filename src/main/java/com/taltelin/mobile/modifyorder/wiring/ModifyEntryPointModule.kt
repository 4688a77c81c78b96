/*
 * Dagger module that lets anything injecting ModifyEntryPoint receive ModifyEntryPointImpl, with
 * no hand-written provider.
 */
package com.taltelin.mobile.modifyorder.wiring

import com.taltelin.mobile.modifyorder.pub.ModifyEntryPoint
import com.taltelin.mobile.modifyorder.view.ModifyEntryPointImpl
import dagger.Binds
import dagger.Module

@Module
interface ModifyEntryPointModule {
    @Binds
    fun bindModifyEntryPoint(entryPoint: ModifyEntryPointImpl): ModifyEntryPoint
}
