/*
 * Supplies a conversations client by passing the injected BVSDK instance through the SDK's
 * builder; the module keeps no state of its own.
 */
package com.taltelin.mobile.pdp.wiring

import com.bazaarvoice.bvandroidsdk.BVConversationsClient
import com.bazaarvoice.bvandroidsdk.BVSDK
import dagger.Module
import dagger.Provides

/**
 * Dagger Configuration module for BVConversationsClient
 */
@Module
class BVClientModule {

    /**
     * Unscoped, so Dagger calls this for each request and every consumer gets a freshly built
     * client.
     */
    @Provides
    fun provideBVClient(bazzarSDK: BVSDK): BVConversationsClient {
        return BVConversationsClient.Builder(bazzarSDK).build()
    }
}
