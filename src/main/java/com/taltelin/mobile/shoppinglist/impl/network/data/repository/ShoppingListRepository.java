/*
 * Declares the data-access contract for shopping lists and their items: lookups, item fetches,
 * change observation, and inserts, updates and deletes. getItemsForList and beginObserving return
 * nothing and deliver results through the nested ItemsForListCallback and ListChangeCallback
 * interfaces. Nullability annotations from two libraries mark the parameters and results whose
 * null handling is part of the contract.
 */
package com.taltelin.mobile.shoppinglist.impl.network.data.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingList;
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItem;
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItemType;
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListSort;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Shopping List repository interface.
 */
public interface ShoppingListRepository {
    // Query Returning Functions
    List<ShoppingList> getAllShoppingLists();

    /**
     * findById below takes a Long marked not-null; this String lookup carries no nullability
     * annotation, so the handling of null is left to implementations.
     */
    ShoppingList findByShoppingListId(String id);

    ShoppingList findById(@NotNull Long id);

    /**
     * Marked non-null, so implementations must return a list here, not null, and callers may use
     * the result without a null check.
     */
    @NonNull
    ShoppingList getActiveList();

    int getActiveListItemCount();

    ShoppingList addShoppingList(@NotNull ShoppingList shoppingList);

    ShoppingList addActiveShoppingList(ShoppingList shoppingList);

    ShoppingListItem findItemInActiveListBy(String upc, Long id, String id2, String id3);

    ShoppingListItem findItemInListByReferenceId(ShoppingList shoppingList, String referenceId,
            Long id, String id2, String id3);

    /**
     * A call with a ShoppingList, a String, a Long and two Strings resolves to this overload; a
     * call with a ShoppingList and three Strings resolves to the overload below.
     */
    ShoppingListItem findItemInListBy(ShoppingList shoppingList, String id, Long id1,
            String id2, String id3);

    ShoppingListItem findItemInListBy(ShoppingList shoppingList, String upc, String id1,
            String id2);

    /**
     * The result is marked not-null, so callers may iterate it without a null check.
     */
    @NotNull
    List<ShoppingListItem> fetchAllItemsInActiveList(String upc, String id6);

    List<ShoppingListItem> fetchAllItemsInList(@NotNull ShoppingList shoppingList, String id, String id7,
            String id4);

    @NotNull
    List<ShoppingListItem> fetchItemsToSync(ShoppingList shoppingList, String id,
            String id3);

    /**
     * Retrieve item's position in shopping list.
     *
     * @param item - target item to find position
     * @param shoppingList - target shopping list
     * @return Position of item in list
     */
    int getItemPositionInList(ShoppingListItem item, ShoppingList shoppingList,
            String id, String id3);

    void updateListAndNotifyItemObserver(ShoppingList shoppingList);

    /**
     * Registers both callbacks in one call; the list and both callbacks are marked non-null, while
     * the two string ids are not.
     */
    void beginObserving(String id, String id4, @NonNull ShoppingList shoppingList,
            @NonNull ItemsForListCallback itemObserver, @NonNull ListChangeCallback listObserver);

    void stopObserving();

    void notifyItemObservers();

    /**
     * Returns nothing: the items arrive through onListItemsRetrieved, or on error through
     * onListItemsFailure, of the callback passed in.
     */
    void getItemsForList(@NonNull ShoppingList shoppingList, @NonNull ItemsForListCallback itemsForListCallback,
            String id2, String id5);

    /**
     * Takes an explicit ShoppingListSort, whereas the overload above takes none and leaves
     * ordering to the implementation.
     */
    void getItemsForList(@NonNull ShoppingList shoppingList, @NonNull ItemsForListCallback itemsForListCallback,
            ShoppingListSort sortType, String id2, String id5);

    // DO ANY DATA MODIFICATION
    Long addItemToList(ShoppingList shoppingList, @NotNull ShoppingListItem item);

    /**
     * Unlike addItemToList, which returns a Long, this returns the item itself. Its list argument
     * is marked nullable, so implementations must accept a null list.
     */
    ShoppingListItem addItemToListAndReturnItem(@Nullable ShoppingList shoppingList, @NotNull ShoppingListItem item,
            String id2, String id4);

    /**
     * Takes items grouped by ShoppingListItemType and returns a boxed Integer rather than an int,
     * so the result may be null.
     */
    Integer addItemsToList(ShoppingList shoppingList, @NotNull Map<ShoppingListItemType,
            List<ShoppingListItem>> itemMapToAdd);

    void insertOrUpdateItems(ShoppingList shoppingList, List<ShoppingListItem> items,
            String id2, String id3);

    void update(@NotNull ShoppingList shoppingList);

    void updateItem(@NonNull ShoppingListItem item);

    void updateDefaultList(@NotNull ShoppingList shoppingList);

    void updateActiveList();

    void updateName(@NonNull String currentName, @NonNull String newName);

    List<ShoppingListItem> getCheckedItems(final ShoppingList shoppingList, String id,
            String id2);

    void deleteItem(@NonNull ShoppingListItem item, @NonNull ShoppingList shoppingList);

    void deleteAllCheckedItems(@NonNull ShoppingList shoppingList, int interval);

    void deleteAllItems(@NotNull ShoppingList shoppingList);

    void deleteAllItemsInActiveList();

    void removeAllLists();

    void removeList(@NotNull ShoppingList shoppingList);

    void checkAllItems(ShoppingList shoppingList);

    void uncheckAllItems(ShoppingList shoppingList);

    void overwriteList(@NotNull ShoppingList shoppingList, @NotNull List<ShoppingListItem> items);

    Long createShoppingListItem(ShoppingListItem entity);

    void setActiveList(@NonNull String id);

    /**
     * Callback used when fetching items for a Shopping List.
     */
    interface ItemsForListCallback {
        /**
         * Successfully retrieved list of {@link ShoppingListItem}s.
         *
         * @param shoppingListItems List<{@link ShoppingListItem}>
         */
        void onListItemsRetrieved(@NonNull List<ShoppingListItem> shoppingListItems);

        /**
         * Failed to retrieve the list of {@link ShoppingListItem}s.
         *
         * @param e Exception representing the reason for the failure
         */
        void onListItemsFailure(@NonNull Exception e);
    }

    /**
     * Callback for {@link ShoppingList} change updates.
     */
    interface ListChangeCallback {
        /**
         * Carries no payload, so receivers must query the repository again to learn what changed.
         */
        void onListChanged();
    }
}
