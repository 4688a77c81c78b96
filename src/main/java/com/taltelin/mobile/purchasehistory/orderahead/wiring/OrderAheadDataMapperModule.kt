/*
 * Dagger module that makes OrderAheadDataMapperImpl the implementation injected wherever
 * OrderAheadDataMapper is requested; nothing calls the method directly.
 */
package com.taltelin.mobile.purchasehistory.orderahead.wiring

import com.taltelin.mobile.purchasehistory.orderahead.OrderAheadDataMapper
import com.taltelin.mobile.purchasehistory.orderahead.mapper.OrderAheadDataMapperImpl
import dagger.Binds
import dagger.Module

@Module
interface OrderAheadDataMapperModule {

    /**
     * Binds [OrderAheadDataMapperImpl] to [OrderAheadDataMapper].
     */
    @Binds
    fun bindOrderAheadDataMapper(mapper: OrderAheadDataMapperImpl): OrderAheadDataMapper
}
