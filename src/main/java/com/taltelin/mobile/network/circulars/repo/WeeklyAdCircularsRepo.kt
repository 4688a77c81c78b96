/*
 * Serves weekly ads, their items and flyer pages from a local cache and refreshes them from the
 * weekly ads API when the cache is empty, too old or a refresh is forced. Reads go through the DAO
 * first and fall back to blocking network calls on the IO dispatcher. Fetched ads and items are
 * written back in a background scope that callers do not wait for. Ads and items share one cache
 * timestamp in weeklyAdPreferences, and lastRefreshFailed tells getWeeklyAds whether the last
 * network fetch failed. Flyers are cached as JSON arrays per flyer id and access token.
 */
package com.taltelin.mobile.network.circulars.repo

import android.database.sqlite.SQLiteConstraintException
import androidx.annotation.VisibleForTesting
import androidx.annotation.WorkerThread
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.network.circulars.service.WeeklyAdsApi
import com.taltelin.mobile.store.model.StoreId
import com.taltelin.mobile.weeklyads.model.entity.WeeklyAd
import com.taltelin.mobile.weeklyads.model.entity.WeeklyAdItem
import com.taltelin.mobile.weeklyads.model.entity.WeeklyAdItemsNotFoundException
import com.taltelin.mobile.weeklyads.model.preferences.WeeklyAdFlyerPreferences
import com.taltelin.mobile.weeklyads.model.preferences.WeeklyAdPreferences
import java.io.IOException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray

/**
 * This repository is used to access and refresh weekly ads and their components.  It stores the
 * data in an internal database and refreshes it from the network API when the cache is empty,
 * has expired or a refresh is forced.
 */
class WeeklyAdCircularsRepo @Inject constructor(
    internal val weeklyAdsDao: WeeklyAdsDao,
    private val weeklyAdsApi: WeeklyAdsApi,
    private val preferences: WeeklyAdFlyerSharedPreferencesRepository,
    private val taltelinBanner: TaltelinBanner,
    internal val weeklyAdPreferences: WeeklyAdPreferences,
    private val weeklyAdFlyerPreferences: WeeklyAdFlyerPreferences
) : WeeklyAdCircularsRepoInterface {
    /**
     * Expired when more than MAX_CACHE_AGE has passed since the last stored refresh: a refresh at
     * 10:00 read at 11:01 gives 61 minutes, which is over one hour. Ad and item writes both reset
     * this one timestamp, so refreshing either one renews both.
     */
    private fun isCacheExpired() =
        System.currentTimeMillis() - weeklyAdPreferences.weeklyAdsCacheTime > MAX_CACHE_AGE

    /**
     * Children of a SupervisorJob fail alone, so one failed background insert does not cancel the
     * scope for later inserts; the handler takes its failure, which would otherwise reach the
     * thread's uncaught handler.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    val insertSupervisor = SupervisorJob()
    /**
     * Dispatchers.IO keeps DAO writes off the caller's thread, and the empty handler swallows any
     * exception a launched insert throws.
     */
    private val insertScope = CoroutineScope(insertSupervisor + Dispatchers.IO + CoroutineExceptionHandler { _, _ -> })

    /**
     * Twenty-four hours before now, recomputed on each read; used both as the query cutoff and as
     * the delete cutoff.
     */
    private val yesterday: Long
        get() = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1)

    @WorkerThread
    fun deleteInvalidWeeklyAds() {
        weeklyAdsDao.deleteExpiredAfter(yesterday)
    }

    @WorkerThread
    fun deleteInvalidWeeklyAdItem(): Int {
        return weeklyAdsDao.deleteWeeklyAdItemsExpiredAfter(yesterday)
    }

    override suspend fun getWeeklyAds(
        divisionNumber: String,
        storeNumber: String,
        force: Boolean
    ): List<WeeklyAd> = withContext(Dispatchers.IO) {
        // The banner key is lowercased before it is passed on as the banner argument.
        val banner = taltelinBanner.bannerKey.lowercase()
        getWeeklyAds(banner, divisionNumber, storeNumber, force)
    }

    override suspend fun getWeeklyAds(
        banner: String,
        division: String,
        store: String,
        force: Boolean
    ): List<WeeklyAd> = withContext(Dispatchers.IO) {
        // Cached rows are read before the delete below runs, so the delete never empties the list
        // that was just read.
        var ads: List<WeeklyAd> = weeklyAdsDao.getWeeklyAds(banner, division, store, yesterday)
        deleteInvalidWeeklyAds()
        // A non-empty, fresh cache is returned without a network call unless force is set. A
        // failed refresh keeps the cached ads.
        if (ads.isEmpty() || isCacheExpired() || force) {
            // If the fetch sets lastRefreshFailed, the cached ads are kept. A successful fetch
            // that returns an empty list replaces them with that empty list.
            ads = getWeeklyAdsFromNetwork(banner, division, store).takeUnless { weeklyAdPreferences.lastRefreshFailed } ?: ads
        }
        // Booleans sort with false before true, so descending order puts primary circulars first,
        // and the stable sort keeps the rest of the order.
        ads.sortedByDescending { data -> data.primaryCircular }
    }

    override suspend fun getWeeklyAdsFromNetwork(
        banner: String,
        divisionNumber: String,
        storeNumber: String
    ): List<WeeklyAd> = withContext(Dispatchers.IO) {
        val weeklyAds = try {
            // execute() blocks until the response arrives, which is why this runs inside
            // withContext(Dispatchers.IO).
            val response = weeklyAdsApi.getWeeklyAdsForStore(
                banner,
                divisionNumber,
                storeNumber
            ).execute()
            if (!response.isSuccessful) {
                // Routes a non-success response into the catch, so the result is an empty list
                // and the stored ads and their cache time stay as they are.
                throw Exception()
            }
            // A null body or a null circularList yields null, which the elvis below turns into an
            // empty list. A success with no ads still clears the failure flag.
            val weeklyAd = response.body()?.circularList
            weeklyAdPreferences.lastRefreshFailed = false
            weeklyAd
        } catch (e: Exception) {
            weeklyAdPreferences.lastRefreshFailed = true
            // Returns at once, so a failed fetch skips the background write and leaves the cache
            // time as it was.
            return@withContext emptyList()
        } ?: emptyList()
        // The fetched list is returned without waiting for this write, so a read made right after
        // can still see the old rows.
        insertScope.launch {
            weeklyAdsDao.insertWeeklyAds(weeklyAds)
            // The ids of the fetched circulars are passed with the division and store, after those
            // ads have been inserted.
            weeklyAdsDao.deleteNotMatching(
                divisionNumber,
                storeNumber,
                weeklyAds.mapTo(ArrayList(weeklyAds.size)) { it.circularId }
            )
            // Set only if the insert and the delete both finish; if either throws, the handler
            // swallows the error and the cache time stays old.
            weeklyAdPreferences.weeklyAdsCacheTime = System.currentTimeMillis()
        }
        weeklyAds
    }

    override suspend fun getWeeklyAdItems(
        divisionNumber: String,
        storeNumber: String,
        circularId: Long
    ): List<WeeklyAdItem> = withContext(Dispatchers.IO) {
        val banner = taltelinBanner.bannerKey.lowercase()
        getWeeklyAdItems(banner, divisionNumber, storeNumber, circularId)
    }

    override suspend fun getWeeklyAdItems(
        banner: String,
        division: String,
        store: String,
        circularId: Long
    ): List<WeeklyAdItem> = withContext(Dispatchers.IO) {
        var items = try {
            weeklyAdsDao.getWeeklyAdItems(
                division,
                store,
                yesterday,
                circularId
            )
        } catch (ex: SQLiteConstraintException) {
            // A constraint failure clears this circular's stored items and is treated as an empty
            // cache, which forces a network fetch below.
            weeklyAdsDao.deleteWeeklyAdItemsFor(circularId)
            emptyList<WeeklyAdItem>()
        } catch (x: Throwable) {
            emptyList<WeeklyAdItem>()
        }
        deleteInvalidWeeklyAdItem()
        // Unlike getWeeklyAds there is no force flag; only an empty or expired cache triggers a
        // fetch.
        if (items.isEmpty() || isCacheExpired()) {
            items = try {
                val response = weeklyAdsApi.getWeeklyAdItems(
                    banner,
                    division,
                    store,
                    circularId
                ).execute()
                if (response.isSuccessful) {
                    response.body()?.circularItemList
                } else if (response.code() == 404) {
                    // An unknown circular refreshes the weekly ads and yields no items
                    getWeeklyAds(banner, division, store)
                    throw WeeklyAdItemsNotFoundException
                } else {
                    // Any other failed request keeps the cached items.
                    return@withContext items
                }
            } catch (x: Throwable) {
                // The identity check picks out the not-found sentinel and turns it into null, and
                // then into an empty list that is still stored. Any other error, including one
                // from the ads refresh, returns the cached items.
                if (x === WeeklyAdItemsNotFoundException) null else return@withContext items
            } ?: emptyList()
            insertScope.launch {
                try {
                    weeklyAdsDao.insertWeeklyAdItems(items)
                } catch (ex: Throwable) {
                    // Insert failures are ignored
                }
                // Runs even when the insert failed, so a failed write still marks the cache as
                // fresh for one hour.
                weeklyAdPreferences.weeklyAdsCacheTime = System.currentTimeMillis()
            }
        }
        items
    }

    override suspend fun getWeeklyAdItem(
        banner: String?,
        division: String?,
        store: String?,
        weeklyAdId: Long?,
        weeklyAdItemId: Long
    ): WeeklyAdItem? = withContext(Dispatchers.IO) {
        // A row found by item id wins. Otherwise all four keys are needed, and any null one
        // returns null with no fetch. Errors from the fetch also give null.
        weeklyAdsDao.getWeeklyAdItem(weeklyAdItemId) ?: try {
            getWeeklyAdItems(
                banner ?: return@withContext null,
                division ?: return@withContext null,
                store ?: return@withContext null,
                weeklyAdId ?: return@withContext null
            ).firstOrNull { it.circularItemId == weeklyAdItemId }
        } catch (e: Throwable) {
            null
        }
    }

    override suspend fun getWeeklyAdItem(
        storeId: StoreId,
        weeklyAdId: Long?,
        weeklyAdItemId: Long
    ): WeeklyAdItem? {
        val banner = taltelinBanner.bannerKey.lowercase()
        // Division and store come from the StoreId; the banner comes from the injected banner key.
        return getWeeklyAdItem(banner, storeId.division, storeId.store, weeklyAdId, weeklyAdItemId)
    }

    override suspend fun getWeeklyAdFlyer(
        flyerId: Int,
        accessToken: String,
        displayPage: String
    ): JSONArray? = withContext(Dispatchers.IO) {
        // Flyers are cached per pair of flyer id and access token, with their own update time.
        var flyerItems = preferences.findItemsByFlyerIdAndAccessToken(flyerId, accessToken)

        if (flyerItems == null ||
            System.currentTimeMillis() - preferences.getLastUpdateTime(flyerId, accessToken) > MAX_CACHE_AGE
        ) {
            if (flyerItems != null) {
                weeklyAdFlyerPreferences.deleteFlyer(flyerId, accessToken)
            }
            var flyerResponse = ""
            try {
                // Only IOException is caught here. A null body becomes the text "null", which
                // JSONArray rejects, so the result is null.
                flyerResponse = weeklyAdsApi.getWeeklyAdFlyer(flyerId, accessToken, displayPage)
                    .execute().body().toString()
            } catch (e: IOException) {
            }
            // Cleared before parsing, so a failed refresh returns null rather than the old items,
            // which were already deleted above.
            flyerItems = null
            if (flyerResponse.isNotEmpty()) {
                try {
                    val parsedItems = JSONArray(flyerResponse)
                    preferences.save(flyerId, accessToken, parsedItems)
                    flyerItems = parsedItems
                } catch (e: Exception) {
                }
            }
        }
        flyerItems
    }

    override suspend fun getWeeklyAdFlyerV2(
        flyerId: Int,
        accessToken: String,
        displayPage: String
    ): JSONArray? = withContext(Dispatchers.IO) {
        // Same caching and refresh flow as getWeeklyAdFlyer, but the fetch goes to the V2
        // endpoint.
        var flyerItems = preferences.findItemsByFlyerIdAndAccessToken(flyerId, accessToken)

        if (flyerItems == null ||
            System.currentTimeMillis() - preferences.getLastUpdateTime(flyerId, accessToken) > MAX_CACHE_AGE
        ) {
            if (flyerItems != null) {
                weeklyAdFlyerPreferences.deleteFlyer(flyerId, accessToken)
            }
            var flyerResponse = ""
            try {
                flyerResponse = weeklyAdsApi.getWeeklyAdFlyerV2(
                    flyerId,
                    accessToken,
                    displayPage
                ).execute().body().toString()
            } catch (e: IOException) {
            }
            flyerItems = null
            if (flyerResponse.isNotEmpty()) {
                try {
                    val parsedItems = JSONArray(flyerResponse)
                    preferences.save(flyerId, accessToken, parsedItems)
                    flyerItems = parsedItems
                } catch (e: Exception) {
                }
            }
        }
        flyerItems
    }

    override suspend fun getPrimaryWeeklyAd(storeId: StoreId): WeeklyAd? =
        withContext(Dispatchers.IO) {
            // The DAO takes the store before the division here, and true asks for the primary
            // circular.
            weeklyAdsDao.getPrimaryWeeklyAd(
                storeId.store,
                storeId.division,
                true
            )
                ?: run {
                    val banner = taltelinBanner.bannerKey.lowercase()
                    // On a cache miss, the first primary circular from a network fetch is
                    // returned, or null if the fetch is empty or has no primary. The fetch also
                    // stores the ads in the background.
                    getWeeklyAdsFromNetwork(
                        banner,
                        storeId.division,
                        storeId.store
                    ).takeIf { weeklyAds -> weeklyAds.isNotEmpty() }?.let { weeklyAds ->
                        weeklyAds.firstOrNull { weeklyAd -> weeklyAd.primaryCircular }
                    }
                }
        }

    companion object {
        /**
         * One hour, 3,600,000 ms. It limits both the shared ads and items cache time and each
         * flyer's age.
         */
        val MAX_CACHE_AGE = TimeUnit.HOURS.toMillis(1)
    }
}
