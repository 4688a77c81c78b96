package com.taltelin.mobile.purchasehistory.network.alayer

import com.taltelin.mobile.typeadapters.TaltelinPrice
import com.taltelin.mobile.typeadapters.V3Date
import com.taltelin.mobile.typeadapters.V3Price
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

/**
 * This class contains the Data Transferable Objects (DTO) required for parsing the
 * Taltelin A Layer Post Order API purchase history search response.
 */
object PurchaseHistoryALayerDto {

  /**
   * Container for typical Taltelin A-Layer style response.
   */
  @JsonClass(generateAdapter = true)
  data class Response(
    val pageNo: Int,
    val pageSize: Int,
    val pageTotal: Int,
    val data: List<Summary>
  ) {
    // determines if the current page is the last page or not
    val isLastPage = pageTotal == pageNo
  }

  /**
   * handoffStoreId, receiptKey and orderNumber may be absent; every other field must be present
   * for the summary to parse.
   */
  @JsonClass(generateAdapter = true)
  data class Summary(
    @V3Date val createdDateTime: ZonedDateTime,
    val handoffStoreId: String?,
    @V3Price val total: TaltelinPrice,
    val purchaseType: String,
    val receiptKey: String?,
    val orderNumber: String?,
    val lineItems: List<Item>,
    val status: String
  )

  /**
   * Only the UPC of each line item is kept; any other item fields in the JSON are skipped.
   */
  @JsonClass(generateAdapter = true)
  data class Item(
    val upc: String
  )
}
