package com.taltelin.mobile.startmycart.impl.service

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.app.JobIntentService
import androidx.core.app.SaferJobIntentService
import com.taltelin.mobile.FeatureSet
import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.commons.ProductRepository
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.itemcache.domain.Item
import com.taltelin.mobile.preferences.TaltelinPreferencesManager
import com.taltelin.mobile.service.ServiceEvent
import com.taltelin.mobile.startmycart.impl.util.ItemCacheSource
import com.taltelin.mobile.store.model.StoreId
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import com.taltelin.mobile.util.ItemCacheNotifier
import dagger.android.AndroidInjection
import javax.inject.Inject
import javax.inject.Named

/**
 * Background work that either reloads expired item-cache sources for a store or updates one cached
 * item. Results are reported through an optional Messenger, a posted ItemCacheServiceEvent and
 * ItemCacheNotifier.
 */
@StabilityInferred(parameters = 0)
class ItemCacheIntentService : SaferJobIntentService() {

    @Inject
    @Named("RecommendedProductsFetcher")
    lateinit var enrichedProductFetcher: EnrichedProductFetcher

    @Inject
    lateinit var configuration: ConfigurationComponent

    @Inject
    lateinit var taltelinPreferencesManager: TaltelinPreferencesManager

    @Inject
    lateinit var productRepository: ProductRepository

    @Inject
    lateinit var itemCacheNotifier: ItemCacheNotifier

    @Inject
    lateinit var userManagerComponent: TaltelinUserManagerComponent

    override fun onCreate() {
        super.onCreate()
        // Injection runs in onCreate, so the lateinit fields are set before onHandleWork reads
        // them.
        AndroidInjection.inject(this)
    }

    override fun onHandleWork(intent: Intent) {
        val divisionNumber = intent.getStringExtra(EXTRA_DIVISION)
        val storeNumber = intent.getStringExtra(EXTRA_STORE)
        val banner = intent.getStringExtra(EXTRA_BANNER)

        // All three extras are required; if any is missing, no work is done and no message is
        // sent.
        if (divisionNumber != null && storeNumber != null && banner != null) {
            // Only sources whose cache has expired are reloaded.
            val cacheItems = ItemCacheSource.getExpiredCacheItems(
                taltelinPreferencesManager,
                divisionNumber,
                storeNumber,
            )

            val actionType = intent.getStringExtra(ACTION_TYPE)
            val shoppingContextUpdate =
                intent.getBooleanExtra(EXTRA_SHOPPING_CONTEXT_UPDATE, false)

            // A signed-out user gets a success report without the cache being touched.
            if (!userManagerComponent.isAuthenticated()) {
                sendServiceSuccessMessage(intent)
            } else if (ACTION_GET_ITEMS == actionType) {
                for (itemCacheSource in cacheItems) {
                    // A failing source reports an error and the loop moves on to the next one. A
                    // success is still sent afterwards, so a caller can receive both.
                    try {
                        reloadItems(
                            divisionNumber,
                            storeNumber,
                            banner,
                            itemCacheSource,
                        )
                    } catch (ex: Exception) {
                        sendServiceErrorMessage(intent, ex)
                    }
                }
                // After a store change with nothing expired, observers are still notified so the
                // UI refreshes for the new store.
                if (shoppingContextUpdate && cacheItems.isEmpty()) {
                    this.contentResolver.notifyChange(Item.buildUriForItems(), null)
                }
                sendServiceSuccessMessage(intent)
            } else if (ACTION_UPDATE_PRODUCT_RANK == actionType) {
                try {
                    // This path reports only errors; no success message is sent.
                    val item: Item? = intent.getParcelableExtra(ITEM_OBJECT)
                    val where = intent.getStringExtra(WHERE)
                    val selectArgs = intent.getStringArrayExtra(SELECT_ARGS)
                    val contentValues: ContentValues? = item?.toInsertContentValues()
                    this.contentResolver.update(
                        Item.buildUriForItems(),
                        contentValues,
                        where,
                        selectArgs,
                    )
                    this.contentResolver.notifyChange(Item.buildUriForItems(), null)
                } catch (ex: Exception) {
                    sendServiceErrorMessage(intent, ex)
                }
            }
        }
    }

    /**
     * Fetches, processes, and stores new data into the ItemCache
     * @param divisionNumber the selected division Number
     * @param storeNumber the selected store number
     * @param bannerName the banner associated with the selected store
     * @param cacheItemSource the item source that needs to be updated
     */
    private fun reloadItems(
        divisionNumber: String,
        storeNumber: String,
        bannerName: String,
        cacheItemSource: ItemCacheSource,
    ) {
        // With the toggle on, the repository syncs favorites and the cache timestamp is refreshed
        // only when its callback reports success. No content change is notified on this path.
        if (configuration.isFeatureToggleEnabled(FeatureSet.FeatureToggle.FEATURE_TOGGLE_PRODUCT_ROOM_MIGRATION)) {
            productRepository.syncFavoriteItems(bannerName) { success ->
                if (success) {
                    cacheItemSource.updateCacheTimestampAndTTL(
                        taltelinPreferencesManager,
                        divisionNumber,
                        storeNumber,
                    )
                }
            }
        } else {
            // All cached items are deleted before the fetch, so a fetch that throws leaves the
            // cache empty, and the caller reports the error.
            Item.deleteAllItems(this.contentResolver)
            val productList = enrichedProductFetcher.getProducts(
                bannerName,
                listOf("mostRelevantCoupon", "variantGroups", "variantGroupsPerItem"),
            )

            updateItemCache(
                divisionNumber = divisionNumber,
                source = cacheItemSource,
                productList = productList,
            )

            this.contentResolver.notifyChange(Item.buildUriForItems(), null)
            // An empty result leaves the timestamp that updateItemCache cleared unset.
            if (productList.isNotEmpty()) {
                cacheItemSource.updateCacheTimestampAndTTL(
                    taltelinPreferencesManager,
                    divisionNumber,
                    storeNumber,
                )
            }
        }
    }

    /**
     * Updates the itemcache datastore with products from the API call for the given division
     */
    private fun updateItemCache(
        divisionNumber: String,
        source: ItemCacheSource,
        productList: List<EnrichedProduct>,
    ) {
        // Old rows for this source and division are removed and the source's timestamp is cleared
        // before the new rows go in.
        Item.deleteAllItemsBySource(this.contentResolver, source.toString(), divisionNumber)
        source.clearCacheTimestampAndTTL(taltelinPreferencesManager)
        // Only upc, source, division and pzn tag are stored for each product.
        val items = productList.map { enrichedProduct ->
            Item(
                upc = enrichedProduct.upc,
                source = source.toString(),
                division = divisionNumber,
                pznTag = enrichedProduct.pznTag,
            )
        }
        Item.insertItems(this.contentResolver, items)
    }

    private fun sendServiceSuccessMessage(intent: Intent) {
        // An empty bundle signals success; an error bundle carries the message under "ERROR".
        sendMessage(intent, Bundle())
        ItemCacheServiceEvent(ServiceEvent.ServiceResponseType.Success).post()
        itemCacheNotifier.itemCacheRefreshed(ItemCacheNotifier.ItemCacheUpdateStatus.Success)
    }

    private fun sendServiceErrorMessage(intent: Intent, ex: Exception) {
        sendMessage(intent, getErrorBundle(ex.message))
        ItemCacheServiceEvent(ServiceEvent.ServiceResponseType.Error).apply {
            setError(0, ex.message)
            post()
        }
        itemCacheNotifier.itemCacheRefreshed(ItemCacheNotifier.ItemCacheUpdateStatus.Failure)
    }

    private fun getErrorBundle(errorMessage: String?): Bundle {
        val bundleWithError = Bundle()
        bundleWithError.putString("ERROR", errorMessage)
        return bundleWithError
    }

    private fun sendMessage(intent: Intent, bundle: Bundle) {
        val msg = Message.obtain()
        msg.data = bundle
        try {
            // Without a handler extra, nothing is sent. A RemoteException is dropped so that a
            // gone receiver does not fail the work.
            val messenger: Messenger? = intent.getParcelableExtra(MESSAGE_HANDLER)
            messenger?.send(msg)
        } catch (ex: RemoteException) {
            // no-op
        }
    }

    companion object {
        private const val EXTRA_DIVISION = "divisionNumber"
        private const val EXTRA_STORE = "storeNumber"
        private const val EXTRA_BANNER = "banner"
        private const val MESSAGE_HANDLER = "messageHandler"
        private const val ACTION_TYPE = "actionType"
        private const val ACTION_GET_ITEMS = "getItems"
        private const val ACTION_UPDATE_PRODUCT_RANK = "updateProductRank"
        private const val SELECT_ARGS = "selectArgs"
        private const val ITEM_OBJECT = "ItemObject"
        private const val WHERE = "where"
        private const val EXTRA_SHOPPING_CONTEXT_UPDATE = "EXTRA_SHOPPING_CONTEXT_UPDATE"

        /**
         * Builds an intent for the ItemCacheIntentService
         *
         * @param context the context
         * @param divisionNumber the selected division number
         * @param storeNumber the selected store number
         * @param banner banner of the selected store
         * @param handler the handler
         * @return the Intent
         */
        @JvmOverloads
        fun buildGetItemsIntent(
            context: Context?,
            divisionNumber: String?,
            storeNumber: String?,
            banner: String?,
            handler: Handler? = null,
        ): Intent {
            // The extras may be null here, but onHandleWork ignores the intent if division, store
            // or banner is null.
            val intent = Intent(context, ItemCacheIntentService::class.java)
            intent.putExtra(ACTION_TYPE, ACTION_GET_ITEMS)
            if (null != handler) {
                // Replies reach the caller's Handler through this Messenger.
                intent.putExtra(MESSAGE_HANDLER, Messenger(handler))
            }
            intent.putExtra(EXTRA_DIVISION, divisionNumber)
            intent.putExtra(EXTRA_STORE, storeNumber)
            intent.putExtra(EXTRA_BANNER, banner)
            return intent
        }

        /**
         * Use this method when there is a shopping context update and you want to update the
         * item cache with new data specific to the new store.
         *
         * In order to ensure that the shopping context is updated in the correct order (store,
         * items) before users are allowed to interact with the UI, this version of
         * buildGetItemsIntent sets a special flag that lets the intent service know to broadcast
         * to the user interface regardless of whether an item cache type was refreshed
         *
         * @param context the context
         * @param storeId division and store number for the store
         * @param banner banner of the selected store
         * @return the Intent
         */
        fun buildGetItemsWithShoppingContextUpdateIntent(
            context: Context?,
            storeId: StoreId,
            banner: String?,
        ): Intent {
            // Messages will not be sent in this case.
            return buildGetItemsIntent(
                context = context,
                divisionNumber = storeId.division,
                storeNumber = storeId.store,
                banner = banner,
            ).apply { putExtra(EXTRA_SHOPPING_CONTEXT_UPDATE, true) }
        }

        /**
         * Enqueues work for execution
         * @param context the context
         * @param work the work intent to enqueue
         */
        fun enqueueWork(context: Context, work: Intent) {
            // JobIntentService needs the same job id every time for this service class, so 91006
            // must stay fixed.
            JobIntentService.enqueueWork(
                context,
                ItemCacheIntentService::class.java,
                91006,
                work,
            )
        }
    }
}
