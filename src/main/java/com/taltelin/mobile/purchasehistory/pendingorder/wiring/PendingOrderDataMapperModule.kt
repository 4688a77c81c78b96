/*
 * Dagger module that gives every request for PendingOrderDataMapper a PendingOrderDataMapperImpl,
 * which Dagger must itself know how to build.
 */
package com.taltelin.mobile.purchasehistory.pendingorder.wiring

import com.taltelin.mobile.purchasehistory.pendingorder.PendingOrderDataMapper
import com.taltelin.mobile.purchasehistory.pendingorder.impl.mapper.PendingOrderDataMapperImpl
import dagger.Binds
import dagger.Module

@Module
interface PendingOrderDataMapperModule {

    @Binds
    fun bindPendingOrderDataMapper(mapper: PendingOrderDataMapperImpl): PendingOrderDataMapper
}
