package com.taltelin.mobile.shoppinglist.impl.network.domain;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * This is the domain POJO for a Shopping List Sync Result.
 * These POJO are used for Gson serialization/deserialization for the
 * Shopping List Item Sync API operations.
 */
public class ShoppingListSyncResult {

    @SerializedName("CorrelationId")
    @Expose
    public final String correlationId;

    @SerializedName("Id")
    @Expose
    public final String shoppingListItemId;

    @SerializedName("Result")
    @Expose
    public final String result;

    @SerializedName("DateModified")
    @Expose
    public final Date dateModified;

    @SerializedName("Error")
    @Expose
    public final String error;

    /**
     * The basic constructor.
     * @param correlationId the correlation id of the operation
     * @param shoppinglistItemId the shopping list item id the operation was applied to
     * @param result the result of the operation
     * @param dateModified the modification date
     * @param error the error message if the operation failed.
     */
    public ShoppingListSyncResult(final String correlationId, final String shoppinglistItemId,
                                  final String result, final Date dateModified, final String error) {
        this.correlationId = correlationId;
        // The parameter spelled shoppinglistItemId fills shoppingListItemId, which Gson reads and
        // writes under the "Id" key.
        this.shoppingListItemId = shoppinglistItemId;
        this.result = result;
        this.dateModified = dateModified;
        this.error = error;
    }

    /**
     * Method to know if this result is an error.
     * @return true if the result was an error.
     */
    public boolean isError() {
        // Only a result of "failed", in any letter case, counts as an error. A null result or any
        // other value returns false, even if the error field is set.
        return ("failed".equalsIgnoreCase(result));
    }
}
