package com.taltelin.mobile.checkout.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.parcelize.Parcelize

/**
 * The quotes service's answer: the [quotes], the days they cover (for delivery in [days], for
 * pickup by store in [daysByStoreId]), the items no quote could take and the shopper's membership.
 */
@Parcelize
data class Quotes(
    @Expose val quotes: List<Quote>,
    @Expose val days: List<QuoteDate>? = null,
    @Expose val daysByStoreId: Map<String, List<QuoteDate>>? = null,
    @Expose val excludedItems: List<GlobalQuoteItem> = emptyList(),
    @Expose val membership: Membership? = null
) : Parcelable
