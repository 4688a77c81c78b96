/*
 * Serves shoppable weekly ad circulars, their deals and events, and single deals. Each lookup
 * reads the local database through several DAOs first and calls the API when the stored copy is
 * empty, old or the caller forces a refresh. Every public method switches to the IO dispatcher,
 * runs a blocking query or request there, and writes successful network results back through the
 * DAOs so later calls can be answered locally. A constraint error while reading clears the
 * affected tables before the network is tried. Each read also passes a cutoff of one day ago to
 * the DAO delete calls, and cache age comes from one timestamp kept in the weekly ad preferences.
 */
package com.taltelin.mobile.network.circulars.repo

import androidx.annotation.WorkerThread
import com.taltelin.mobile.network.circulars.service.ShoppableWeeklyAdsApi
import com.taltelin.mobile.weeklyads.model.circulars.ShoppableWeeklyAdDeals
import com.taltelin.mobile.weeklyads.model.entity.ShoppableWeeklyAdCircular
import com.taltelin.mobile.weeklyads.model.entity.ShoppableWeeklyAdDealEntity
import com.taltelin.mobile.weeklyads.model.entity.ShoppableWeeklyAdDealImageMapper
import com.taltelin.mobile.weeklyads.model.entity.ShoppableWeeklyAdsDealPromotionalMapper
import com.taltelin.mobile.weeklyads.model.entity.ShoppableWeeklyAdsEventEntity
import com.taltelin.mobile.weeklyads.model.entity.ShoppableWeeklyAdsEventMapper
import com.taltelin.mobile.weeklyads.model.preferences.WeeklyAdPreferences
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The DAO calls here are synchronous, so each public method switches to Dispatchers.IO before it
 * touches a DAO.
 */
class ShoppableWeeklyAdsCircularsRepo @Inject constructor(
    private val shoppableWeeklyAdsApi: ShoppableWeeklyAdsApi,
    private val shoppableWeeklyAdsDao: ShoppableWeeklyAdsDao,
    private val shoppableWeeklyAdsDealImageDao: ShoppableWeeklyAdsDealImageDao,
    private val shoppableWeeklyAdsEventDao: ShoppableWeeklyAdsEventDao,
    private val shoppableWeeklyAdsPromotionalDao: ShoppableWeeklyAdsPromotionalDao,
    private val weeklyAdPreferences: WeeklyAdPreferences,
) : ShoppableWeeklyAdsCircularsRepoInterface {

    /**
     * True once more than MAX_CACHE_AGE milliseconds have passed since the time stored in
     * preferences. Circulars and deals share this one timestamp, so they age out together.
     */
    private val isCacheExpired: Boolean
        get() {
            return System.currentTimeMillis() - weeklyAdPreferences.weeklyAdsCacheTime > WeeklyAdCircularsRepo.MAX_CACHE_AGE
        }

    /**
     * Get yesterday as Epoch (in millis).
     *
     * @return - epoch (in millis)
     */
    private val yesterday: Long
        get() {
            // Recomputed on each access, so every query and purge uses the clock at call time. For
            // example, a current time of 1,000,000,000 ms gives 913,600,000.
            return System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1L)
        }

    /**
     * Runs inside the IO context of getWeeklyAds, after the read and before any network refresh
     * inserts new circulars.
     */
    @WorkerThread
    fun deleteInvalidWeeklyAds() {
        shoppableWeeklyAdsDao.deleteExpiredAfter(yesterday)
    }

    /**
     * Applies the same one-day-ago cutoff to deals. Both deal lookups run it after their read and
     * before any refresh.
     */
    @WorkerThread
    fun deleteInvalidWeeklyAdItems() {
        shoppableWeeklyAdsDao.deleteExpiredDealsAfter(yesterday)
    }

    /**
     * Database-first lookup of a division's circulars. When force is true, the stored rows are
     * skipped and force is passed to the network call.
     */
    override suspend fun getWeeklyAds(
        divisionNumber: String,
        force: Boolean,
    ): List<ShoppableWeeklyAdCircular> {
        return withContext(Dispatchers.IO) {
            var weeklyAds: List<ShoppableWeeklyAdCircular>

            try {
                // Only the circulars that the DAO returns for this division and the one-day-ago
                // cutoff are used.
                weeklyAds = shoppableWeeklyAdsDao.getCirculars(
                    divisionNumber,
                    yesterday
                )
            } catch (ex: android.database.sqlite.SQLiteConstraintException) {
                // After a constraint error, deals, events and circulars are all cleared. The empty
                // list set below then leads to a network load.
                shoppableWeeklyAdsDao.deleteAllDeals()
                shoppableWeeklyAdsDao.deleteAllEvents()
                shoppableWeeklyAdsDao.deleteAllCirculars()
                weeklyAds = listOf()
            } catch (_: Throwable) {
                // Any other failure is treated as an empty cache, which also leads to a network
                // load.
                weeklyAds = listOf()
            }

            deleteInvalidWeeklyAds()

            // Stored rows are returned only when there are some, the cache is within MAX_CACHE_AGE
            // and force is false. Otherwise the network result is returned as is, and that is an
            // empty list when the request fails, even if rows were read.
            if (weeklyAds.isNotEmpty() && !isCacheExpired && !force) {
                weeklyAds
            } else {
                getWeeklyAdsFromNetwork(divisionNumber, force)
            }
        }
    }

    override suspend fun getWeeklyAdsFromNetwork(
        divisionNumber: String,
        force: Boolean,
    ): List<ShoppableWeeklyAdCircular> {
        return withContext(Dispatchers.IO) {
            var weeklyAds: List<ShoppableWeeklyAdCircular>

            try {
                val response = shoppableWeeklyAdsApi.getCirculars(divisionNumber)
                    .execute()

                // A non-success status is turned into an exception so it goes through the catch
                // below. A successful response with a null body or null data gives an empty list.
                if (response.isSuccessful) {
                    weeklyAds =
                        response
                            .body()
                            ?.data
                            .orEmpty()
                } else throw Exception()
            } catch (ex: Exception) {
                // Returns before the insert step, so a failed request leaves the database as it
                // was.
                return@withContext listOf()
            }

            // Insert into DB
            shoppableWeeklyAdsDao.apply {
                insertCirculars(weeklyAds)
                // Runs after the insert with the fetched ids, so stored circulars of this division
                // whose ids are not in this response can be removed. An empty successful response
                // passes an empty id list.
                deleteNotMatchingCirculars(
                    divisionNumber,
                    weeklyAds.map { it.id }
                )
            }

            weeklyAds
        }
    }

    /**
     * Returns a circular's deals and events from the database. The deals are refreshed from the
     * network when none are stored or the cache has aged out.
     */
    override suspend fun getWeeklyAdDeals(
        storeId: String,
        circularId: String,
    ): ShoppableWeeklyAdDeals {
        return withContext(Dispatchers.IO) {
            var deals: List<ShoppableWeeklyAdDealEntity> = listOf()
            var events: List<ShoppableWeeklyAdsEventEntity> = listOf()

            try {
                deals = shoppableWeeklyAdsDao.getCircularDeals(
                    circularId,
                    yesterday,
                )
                events = shoppableWeeklyAdsEventDao.getEventDataForCircular(circularId)

            } catch (ex: android.database.sqlite.SQLiteConstraintException) {
                // Drops this circular's deals and events, and drops the images of every deal,
                // because image rows are not cleared per circular here.
                shoppableWeeklyAdsDao.deleteDealsFor(circularId)
                shoppableWeeklyAdsDao.deleteEventsFor(circularId)
                shoppableWeeklyAdsDealImageDao.deleteAllImages()
            } catch (_: Throwable) {
                // whatever was read before the failure is kept
            }

            // The purge runs even when the read failed.
            deleteInvalidWeeklyAdItems()

            if (deals.isEmpty() || isCacheExpired) {
                // A null network result keeps the deals that were read. Events always come from
                // the database read, so newly fetched events appear only on a later call.
                deals = getWeeklyAdDealsFromNetwork(storeId, circularId)?.ads ?: deals
            }

            ShoppableWeeklyAdDeals(events = events, ads = deals)
        }
    }

    /**
     * Fetches a circular's deals and events for one store and stores them. Returns null when the
     * request fails or the body has no data.
     */
    override suspend fun getWeeklyAdDealsFromNetwork(
        storeId: String,
        circularId: String,
        force: Boolean,
    ): ShoppableWeeklyAdDeals? {
        return withContext(Dispatchers.IO) {
            var data: ShoppableWeeklyAdDeals? = null

            try {

                val response = shoppableWeeklyAdsApi
                    .getCircularsDeals(circularId, storeId)
                    .execute()

                if (response.isSuccessful) {
                    data = response
                        .body()
                        ?.data
                } else {
                    throw Exception()
                }
            } catch (ex: Exception) {
                data = null
            }

            // Insert into DB
            data?.ads?.apply {
                // Writes the deals first, then every image of every deal flattened into one list,
                // then one image link per deal.
                shoppableWeeklyAdsDao.insertDeals(this)
                shoppableWeeklyAdsDealImageDao.insertAllImageEntities(this.flatMap { it.images.orEmpty() })
                shoppableWeeklyAdsDealImageDao.insertAllImages(
                    map {
                        // Each deal is linked to its first image only. A deal without images gets
                        // an empty name and an empty url.
                        ShoppableWeeklyAdDealImageMapper(
                            it.id,
                            it.images?.getOrNull(0)?.name.orEmpty(),
                            it.images?.getOrNull(0)?.url.orEmpty()
                        )
                    }
                )
            }
            data?.events?.apply {
                // Event ids are made from this circular and the list position, so the events of
                // different circulars don't share ids. Each is linked to this circular through the
                // mapper below.
                this.forEachIndexed { index, shoppableWeeklyAdsEvent ->
                    shoppableWeeklyAdsEvent.id = "$circularId/$index".hashCode()
                }
                // Events are inserted only after their ids are set. The mapper stores each id as
                // text under this circularId.
                shoppableWeeklyAdsDao.insertEvents(this)
                shoppableWeeklyAdsEventDao.insertAllEventData(
                    map { ShoppableWeeklyAdsEventMapper(circularId, it.id.toString()) }
                )
            }
            data
        }
    }

    /**
     * Single-deal lookup that follows the same database-first pattern, with images and promotional
     * data loaded by the deal's id.
     */
    override suspend fun getWeeklyAdDeal(entityId: String, circularId: String): ShoppableWeeklyAdDealEntity? {
        return withContext(Dispatchers.IO) {
            var entity: ShoppableWeeklyAdDealEntity?

            try {
                entity = shoppableWeeklyAdsDao
                    .getCircularDeal(entityId, circularId, yesterday)
                // Images and promotions are read by separate queries, each taking a one-element id
                // list, and attached to the entity.
                entity.images = shoppableWeeklyAdsDealImageDao.getAllDealImages(listOf(entity.id))
                entity.promotionalData = shoppableWeeklyAdsPromotionalDao.getDealPromotionalData(listOf(entity.id))
            } catch (ex: android.database.sqlite.SQLiteConstraintException) {
                // Besides this circular's deals and events and all images, this also clears all
                // promotional data.
                shoppableWeeklyAdsDao.deleteDealsFor(circularId)
                shoppableWeeklyAdsDao.deleteEventsFor(circularId)
                shoppableWeeklyAdsDealImageDao.deleteAllImages()
                shoppableWeeklyAdsPromotionalDao.deleteAllPromotionalData()
                entity = null
            } catch (_: Throwable) {
                entity = null
            }

            deleteInvalidWeeklyAdItems()

            // When the database gives no deal, or the cache is old, the result comes from the
            // network, and a failed request keeps the deal read from the database.
            if (entity == null || isCacheExpired) {
                entity = getWeeklyAdDealFromNetwork(entityId, circularId) ?: entity
            }

            entity
        }
    }

    /**
     * Fetches one deal by id and stores it with its promotions. Returns null when the request
     * fails or the body has no data.
     */
    override suspend fun getWeeklyAdDealFromNetwork(entityId: String, circularId: String): ShoppableWeeklyAdDealEntity? {
        return withContext(Dispatchers.IO) {
            var data: ShoppableWeeklyAdDealEntity? = null
            try {
                val response = shoppableWeeklyAdsApi.getCircularsDealsById(entityId, circularId).execute()

                if (response.isSuccessful) {
                    data = response.body()?.data
                } else {
                    throw Exception()
                }
            } catch (ex: Exception) {
                // a failed request leaves the deal unchanged
            }

            // Insert into DB
            data?.apply {
                // Writes only the deal row and its promotional data. Images that come with the
                // deal are not stored by this path.
                shoppableWeeklyAdsDao.insertDeals(listOf(this))
                // Each promotion is linked to this deal's id. A missing description or retail
                // value becomes an empty string, and a missing date becomes the current time, so a
                // promotion with no dates is stored as valid from and to the moment it is saved.
                this.promotionalData?.let { promotionalDataList ->
                    shoppableWeeklyAdsPromotionalDao.insertAllPromotionalData(promotionalDataList.map { promotionalData ->
                        ShoppableWeeklyAdsDealPromotionalMapper(
                            this.id,
                            promotionalData.promotionId,
                            promotionalData.description.orEmpty(),
                            promotionalData.promoRetail.orEmpty(),
                            promotionalData.promoValidFrom ?: Date(),
                            promotionalData.promoValidTo ?: Date(),
                            promotionalData.upcs
                        )
                    })
                }
            }

            // Returns the fetched deal, or null so that getWeeklyAdDeal can keep its database
            // copy.
            data
        }
    }
}
