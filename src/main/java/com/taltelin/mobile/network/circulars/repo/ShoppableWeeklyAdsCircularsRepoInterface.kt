/*
 * Declares the suspend contract for loading shoppable weekly ad circulars by division and their
 * deals by store and circular, each in a plain form and a FromNetwork form.
 */
package com.taltelin.mobile.network.circulars.repo

import com.taltelin.mobile.weeklyads.model.circulars.ShoppableWeeklyAdDeals
import com.taltelin.mobile.weeklyads.model.entity.ShoppableWeeklyAdCircular
import com.taltelin.mobile.weeklyads.model.entity.ShoppableWeeklyAdDealEntity

interface ShoppableWeeklyAdsCircularsRepoInterface {

    suspend fun getWeeklyAdDeals(storeId: String, circularId: String): ShoppableWeeklyAdDeals

    /**
     * Unlike the plain deals lookup, the network form is nullable and takes a force flag that
     * defaults to false.
     */
    suspend fun getWeeklyAdDealsFromNetwork(storeId: String, circularId: String, force: Boolean = false): ShoppableWeeklyAdDeals?

    suspend fun getWeeklyAdDeal(entityId: String, circularId: String): ShoppableWeeklyAdDealEntity?

    suspend fun getWeeklyAdDealFromNetwork(entityId: String, circularId: String): ShoppableWeeklyAdDealEntity?

    suspend fun getWeeklyAds(divisionNumber: String, force: Boolean = false): List<ShoppableWeeklyAdCircular>

    suspend fun getWeeklyAdsFromNetwork(divisionNumber: String, force: Boolean = false): List<ShoppableWeeklyAdCircular>
}
