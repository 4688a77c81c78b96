/*
 * Runs shopping list sync work in the background: callers build an Intent with one of the
 * companion builders and pass it to enqueueWork, and onHandleWork branches on the action-type
 * extra. The active-list path fetches the active list from one of two repositories, chosen by a
 * feature toggle. It then syncs that list's items, folds the per-item results into a success or
 * failure result, and sends a local broadcast whether the sync succeeds or throws. The multi-list
 * path reads three boolean flags and an optional Messenger from the intent and hands them to the
 * merge service.
 */
package com.taltelin.mobile.shoppinglist.impl.network.data.remote

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Messenger

import androidx.core.app.JobIntentService
import androidx.core.app.SaferJobIntentService
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.taltelin.mobile.service.ServiceResult
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingList
import com.taltelin.mobile.shoppinglist.impl.network.data.repository.ShoppingListRepo
import com.taltelin.mobile.shoppinglist.impl.network.data.repository.ShoppingListRepository
import com.taltelin.mobile.shoppinglist.impl.network.domain.ShoppingListSync
import com.taltelin.mobile.toggle.Toggle
import com.taltelin.mobile.toggle.Toggles
import com.taltelin.mobile.util.app.ApplicationException
import com.taltelin.mobile.util.log.Log

import dagger.android.AndroidInjection

import java.util.HashSet

import javax.inject.Inject

/**
 * Service that handles shopping list synchronization requests
 */
internal class ShoppingListSyncService : SaferJobIntentService() {

    @Inject
    lateinit var shoppingListRepository: ShoppingListRepository

    @Inject
    lateinit var shoppingListRepo: ShoppingListRepo

    @Inject
    lateinit var shoppingListItemSyncService: ShoppingListItemSyncService

    @Inject
    lateinit var shoppingListSyncService: ShoppingListSyncMergeService

    @Inject
    lateinit var toggles: Toggles

    override fun onCreate() {
        super.onCreate()
        // Injection has to run here, before any onHandleWork call reads the lateinit fields, or
        // those reads throw UninitializedPropertyAccessException.
        AndroidInjection.inject(this)
    }

    override fun onHandleWork(intent: Intent) {
        val alSyncType = intent.getStringExtra(ACTION_TYPE)
        // An intent with a missing or unrecognised action type matches neither branch, so its work
        // is dropped without a log or broadcast.
        when (alSyncType) {
            ACTION_SYNC_ACTIVE_SHOPPING_LIST_ITEMS -> {
                // With ProductRoomMigration enabled the active list comes from shoppingListRepo,
                // otherwise from shoppingListRepository; both must return a non-null ShoppingList.
                val shoppingList: ShoppingList = if (toggles.get(Toggle.ProductRoomMigration).isEnabled) {
                    shoppingListRepo.getActiveList()
                } else {
                    shoppingListRepository.getActiveList()
                }
                Log.v(
                    LOG_TAG,
                    "onhandleIntent is processing a sync request for shoppingListId < ${shoppingList.shoppingListId} > "
                )
                syncShoppingList(shoppingList)
            }
            ACTION_SYNC_MULTI_SHOPPING_LISTS -> {
                Log.v(LOG_TAG, "onhandleIntent is processing a sync request for list of shopping lists")
                // Each of these three flags falls back to false when the caller did not put it in
                // the intent.
                val shouldScheduleActiveListSync = intent.getBooleanExtra(ARG_SCHEDULE_ACTIVE_LIST_SYNC, false)
                val forceSyncMySubscriptions = intent.getBooleanExtra(ARG_FORCE_ACTIVE_LIST_SYNC, false)
                val shouldClearList = intent.getBooleanExtra(ARG_SHOULD_CLEAR_LIST, false)
                // This is null when the intent was built without a Handler, because the builder
                // only adds the messenger extra for a non-null Handler.
                val messenger = intent.getParcelableExtra(MESSENGER) as Messenger?
                shoppingListSyncService
                    .syncAllShoppingList(messenger, shouldScheduleActiveListSync, forceSyncMySubscriptions, shouldClearList)
            }
        }
    }

    /**
     * Sends exactly one SYNC_COMPLETE broadcast per call because it is sent from finally. An
     * ApplicationException is turned into FAIL plus its user-facing message. Any other exception
     * still sends the broadcast, with no result extra, and then propagates to the caller.
     */
    private fun syncShoppingList(shoppingList: ShoppingList) {
        val broadcast = Intent("com.taltelin.mobile.shoppinglist.SYNC_COMPLETE")
        try {
            val status = shoppingListItemSyncService.syncShoppingList(shoppingList, true)
            processSyncResultMessages(status, broadcast)
        } catch (ex: ApplicationException) {
            Log.e(LOG_TAG, "Error while performing sync", ex)
            broadcast.putExtra("com.taltelin.mobile.service.SERVICE_RESULT", ServiceResult.FAIL)
            broadcast.putExtra("ERROR", ex.userFacingMessage)
        } finally {
            LocalBroadcastManager.getInstance(this)
                .sendBroadcast(broadcast)
        }
    }

    /**
     * Marks the sync failed if any single item result has isError set, and gathers the error
     * strings into a set so repeated messages collapse. A null result or a null results list
     * counts as SUCCESS.
     */
    private fun processSyncResultMessages(
        result: ShoppingListSync?,
        broadcast: Intent
    ) {
        var isError = false
        val errorSet: MutableSet<String?> = HashSet()
        result?.results?.forEach {
            isError = isError or it.isError
            if (it.isError) {
                errorSet.add(it.error)
            }
        }
        if (isError) {
            broadcast.putExtra("com.taltelin.mobile.service.SERVICE_RESULT", ServiceResult.FAIL)
            // For errors "timeout", "timeout" and "bad id" the extra becomes "[timeout, bad id] "
            // in HashSet order, with a trailing space. A null error string shows up as "null".
            broadcast.putExtra("ERROR", "$errorSet ")
        } else {
            broadcast.putExtra("com.taltelin.mobile.service.SERVICE_RESULT", ServiceResult.SUCCESS)
        }
    }

    companion object {
        private const val LOG_TAG = "ShoppingListSyncIntentService"
        private const val ACTION_TYPE = "shoppingListActionType"
        private const val ACTION_SYNC_ACTIVE_SHOPPING_LIST_ITEMS = "syncShoppingListItems"
        private const val ACTION_SYNC_MULTI_SHOPPING_LISTS = "syncMultiShoppingLists"
        private const val ARG_FORCE_ACTIVE_LIST_SYNC = "ARG_FORCE_ACTIVE_LIST_SYNC"
        private const val ARG_SCHEDULE_ACTIVE_LIST_SYNC = "ARG_SCHEDULE_ACTIVE_LIST_SYNC"
        private const val ARG_SHOULD_CLEAR_LIST = "ARG_SHOULD_CLEAR_LIST"
        private const val MESSENGER = "messenger"

        fun buildSyncActiveShoppingListIntent(context: Context): Intent {
            return Intent(context, ShoppingListSyncService::class.java)
                .putExtra(ACTION_TYPE, ACTION_SYNC_ACTIVE_SHOPPING_LIST_ITEMS)
        }

        fun buildSyncMultipleShoppingListsIntent(
            context: Context,
            handler: Handler?,
            scheduleActiveListSync: Boolean,
            forceActiveListSync: Boolean,
            shouldClearList: Boolean
        ): Intent {
            val intent = Intent(context, ShoppingListSyncService::class.java)
            // Wrapping the Handler in a Messenger lets it travel as a Parcelable extra, so the
            // receiving side can send Messages back to that Handler.
            handler?.let { intent.putExtra(MESSENGER, Messenger(it)) }
            intent.putExtra(ARG_SCHEDULE_ACTIVE_LIST_SYNC, scheduleActiveListSync)
            intent.putExtra(ARG_FORCE_ACTIVE_LIST_SYNC, forceActiveListSync)
            intent.putExtra(ACTION_TYPE, ACTION_SYNC_MULTI_SHOPPING_LISTS)
            intent.putExtra(ARG_SHOULD_CLEAR_LIST, shouldClearList)
            return intent
        }

        /**
         * Every enqueued intent uses the same job id, as JobIntentService expects one consistent
         * id per service class, so repeated calls queue work for this one service.
         */
        fun enqueueWork(context: Context, work: Intent) {
            // 91001 is this service's job id
            JobIntentService.enqueueWork(
                context,
                ShoppingListSyncService::class.java, 91001, work
            )
        }
    }
}
