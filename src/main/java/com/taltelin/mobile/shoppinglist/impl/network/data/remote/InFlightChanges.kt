package com.taltelin.mobile.shoppinglist.impl.network.data.remote

import androidx.compose.runtime.internal.StabilityInferred
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItem
import com.taltelin.mobile.util.log.Log
import java.util.LinkedList
import java.util.Queue

/**
 * In-memory object responsible for managing a queue of in-flight user actions
 * (add new items, change quantities, checking/unchecking items) to a list of shopping list items
 * keyed by `shopping_list_id`.
 *
 * Singleton class that will live during entire application life
 * make sure to use the Synchronized annotation when methods access data in memory for thread safe implementation
 * when iterating over the inProgressQueueMap use an Iterator instead
 */
@StabilityInferred(parameters = 0)
object InFlightChanges {

    private const val LOG_TAG = "InFlightChanges"

    // map of shopping list id connected to a queue of user actions to be processed after sync completes
    private val inProgressQueueMap = HashMap<Long, Queue<InFlightUserAction>>()

    /**
     * add an item to the tail of the queue.
     *
     * @param item the shopping list item to process
     * @param userAction the user action on the shopping list item
     */
    @Synchronized
    fun pushOntoInprogressQueue(item: ShoppingListItem, userAction: Int) {
        Log.v(LOG_TAG, "Sync in progress... adding ${item.name} to queue to be processed after sync completes")
        // Queues are keyed by the item's listId and are created lazily on the first push for that
        // list.
        var actionQueue = inProgressQueueMap[item.listId]
        // create the queue if one does not exist for the shopping list yet
        if (actionQueue == null) {
            actionQueue = createQueue(item.listId)
        }
        // The LinkedList queue is FIFO, so actions are popped in the same order they were pushed.
        actionQueue.add(InFlightUserAction(item, userAction))
    }

    /**
     * Method to determine if the provided shopping list as items to be processed
     * @param shoppingListId shopping list id
     *
     * @return True if the shopping list has items to be processed; False otherwise
     */
    @Synchronized
    fun hasInprogressItems(shoppingListId: Long): Boolean {
        // A list that was never pushed to, or whose queue has been fully popped, reports false.
        return inProgressQueueMap[shoppingListId]?.isNotEmpty() ?: false
    }

    /**
     * pop an item off of the head of the shopping list queue to be processed.
     *
     * @param shoppingListId id of the shopping list
     */
    @Synchronized
    fun popOffInprogressQueue(shoppingListId: Long): InFlightUserAction? {
        Log.v(LOG_TAG, "Sync complete... popping item off $shoppingListId queue to be processed after sync completes")
        // poll returns null on an empty queue. An unknown list id and a drained queue both return
        // null. Drained queues stay in the map, empty.
        inProgressQueueMap[shoppingListId]?.poll()?.let { item ->
            item.shoppingListItem.run {
                Log.v(
                    LOG_TAG,
                    "ItemId: $rowId, listId: $listId, name: $name, qty: $quantity, cat: $categoryName, checked: $isChecked"
                )
            }
            return item
        }

        return null
    }

    /**
     * New queue created for this shopping list to process after the sync is completed
     * @param id the shopping list id
     *
     * @return the queue for this shopping list id to process after sync is completed
     */
    private fun createQueue(id: Long): Queue<InFlightUserAction> {
        // Only called from the synchronized push, so this map write happens under the object's
        // lock. The queue has no size limit.
        val newQueue: Queue<InFlightUserAction> = LinkedList()
        inProgressQueueMap[id] = newQueue
        return newQueue
    }
}
