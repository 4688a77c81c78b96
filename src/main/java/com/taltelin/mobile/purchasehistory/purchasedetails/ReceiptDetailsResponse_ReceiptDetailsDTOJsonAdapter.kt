/*
 * Converts a receipt-details JSON object to and from ReceiptDetailsDTO using Moshi. The
 * constructor looks up one nested adapter per distinct property type once, and fromJson and toJson
 * both hand each property to those shared adapters. fromJson accepts keys in any order and matches
 * them against a fixed options table. It keeps each value in a local until the object closes, and
 * only then checks the required properties and builds the DTO. toJson writes all seventeen
 * properties back in the table's order.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails

import com.taltelin.mobile.alayer.address.AddressContract
import com.taltelin.mobile.purchasehistory.alayer.domain.PurchaseHistoryAtlas
import com.taltelin.mobile.typeadapters.V3Date
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

public class ReceiptDetailsResponse_ReceiptDetailsDTOJsonAdapter(moshi: Moshi) :
        JsonAdapter<ReceiptDetailsResponse.ReceiptDetailsDTO>() {
  /**
   * selectName returns the position of a key in this list, so reading "orderStatus" yields 2. The
   * order here must match the branch numbers in fromJson, or values land in the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("terminalNumber", "loyaltyCard",
      "orderStatus", "numberOfItems", "purchaseType", "fulfillmentMethod", "receiptCreateDateTime",
      "storeInfo", "deliveryAddress", "purchaseId", "paymentDetails", "costSummary", "items",
      "ratingAndSurvey", "isRefundable", "refunds", "bannerKey")

  /**
   * One instance is shared by terminalNumber, fulfillmentMethod and bannerKey, the three optional
   * string properties. A JSON null or an absent key leaves them null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "terminalNumber")

  /**
   * One instance is shared by loyaltyCard, orderStatus and purchaseType. Its fromJson can still
   * return null for a JSON null, which is why every call site in fromJson adds an unexpectedNull
   * check.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "loyaltyCard")

  /**
   * Reads numberOfItems as a Double, so a JSON 3 becomes 3.0, and writes it back in that form.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "numberOfItems")

  /**
   * The V3Date qualifier makes Moshi pick the ZonedDateTime adapter registered for that annotation
   * rather than a plain one. Lookup fails here at construction if none is registered.
   */
  private val zonedDateTimeAtV3DateAdapter: JsonAdapter<ZonedDateTime> =
      moshi.adapter(ZonedDateTime::class.java, setOf(V3Date()),
      "receiptCreateDateTime")

  private val nullableStoreInfoAdapter: JsonAdapter<PurchaseHistoryAtlas.StoreInfo?> =
      moshi.adapter(PurchaseHistoryAtlas.StoreInfo::class.java, emptySet(), "storeInfo")

  private val nullableAddressContractAdapter: JsonAdapter<AddressContract?> =
      moshi.adapter(AddressContract::class.java, emptySet(), "deliveryAddress")

  private val purchaseIdAdapter: JsonAdapter<PurchaseHistoryAtlas.PurchaseId> =
      moshi.adapter(PurchaseHistoryAtlas.PurchaseId::class.java, emptySet(), "purchaseId")

  /**
   * Types.newParameterizedType builds the List<PaymentDetails> type so that Moshi can resolve an
   * element adapter for the list. The items and refunds adapters below are built the same way.
   */
  private val listOfPaymentDetailsAdapter: JsonAdapter<List<PurchaseHistoryAtlas.PaymentDetails>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      PurchaseHistoryAtlas.PaymentDetails::class.java), emptySet(), "paymentDetails")

  private val costSummaryAdapter: JsonAdapter<PurchaseHistoryAtlas.CostSummary> =
      moshi.adapter(PurchaseHistoryAtlas.CostSummary::class.java, emptySet(), "costSummary")

  private val listOfItemAdapter: JsonAdapter<List<PurchaseHistoryAtlas.Item>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PurchaseHistoryAtlas.Item::class.java),
      emptySet(), "items")

  private val nullableRatingAndSurveyAdapter: JsonAdapter<ReceiptDetailsResponse.RatingAndSurvey?>
      = moshi.adapter(ReceiptDetailsResponse.RatingAndSurvey::class.java, emptySet(),
      "ratingAndSurvey")

  /**
   * Using javaPrimitiveType requests the adapter for primitive boolean, which matches the non-null
   * isRefundable property.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isRefundable")

  /**
   * Unlike the other two list adapters, this one may yield null, and that null is passed straight
   * through to refunds.
   */
  private val nullableListOfRefundDataAdapter: JsonAdapter<List<PurchaseHistoryAtlas.RefundData>?>
      = moshi.adapter(Types.newParameterizedType(List::class.java,
      PurchaseHistoryAtlas.RefundData::class.java), emptySet(), "refunds")

  public override fun toString(): String =
      buildString(62) {append("GeneratedJsonAdapter(").append("ReceiptDetailsResponse.ReceiptDetailsDTO").append(')') }

  /**
   * Required properties fail in two distinct ways. A JSON null throws unexpectedNull at once,
   * while a missing key is only noticed after endObject and throws missingProperty. If a key
   * appears twice, the later value overwrites the earlier one.
   */
  public override fun fromJson(reader: JsonReader): ReceiptDetailsResponse.ReceiptDetailsDTO {
    // Every local starts as null, so a null after the loop means the key never appeared or, for
    // optional properties, held JSON null.
    var terminalNumber: String? = null
    var loyaltyCard: String? = null
    var orderStatus: String? = null
    var numberOfItems: Double? = null
    var purchaseType: String? = null
    var fulfillmentMethod: String? = null
    var receiptCreateDateTime: ZonedDateTime? = null
    var storeInfo: PurchaseHistoryAtlas.StoreInfo? = null
    var deliveryAddress: AddressContract? = null
    var purchaseId: PurchaseHistoryAtlas.PurchaseId? = null
    var paymentDetails: List<PurchaseHistoryAtlas.PaymentDetails>? = null
    var costSummary: PurchaseHistoryAtlas.CostSummary? = null
    var items: List<PurchaseHistoryAtlas.Item>? = null
    var ratingAndSurvey: ReceiptDetailsResponse.RatingAndSurvey? = null
    var isRefundable: Boolean? = null
    var refunds: List<PurchaseHistoryAtlas.RefundData>? = null
    var bannerKey: String? = null

    // Throws if the next token is not an object, so an array or a bare value fails before any
    // property is read.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Optional branches assign whatever the adapter returns, null included, with no check.
        0 -> terminalNumber = nullableStringAdapter.fromJson(reader)
        1 -> loyaltyCard = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("loyaltyCard", "loyaltyCard", reader)
        2 -> orderStatus = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("orderStatus", "orderStatus", reader)
        3 -> numberOfItems = doubleAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("numberOfItems", "numberOfItems", reader)
        4 -> purchaseType = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("purchaseType", "purchaseType", reader)
        5 -> fulfillmentMethod = nullableStringAdapter.fromJson(reader)
        // A JSON null here throws at once. A malformed date fails inside the qualified adapter
        // itself.
        6 -> receiptCreateDateTime = zonedDateTimeAtV3DateAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("receiptCreateDateTime", "receiptCreateDateTime", reader)
        7 -> storeInfo = nullableStoreInfoAdapter.fromJson(reader)
        8 -> deliveryAddress = nullableAddressContractAdapter.fromJson(reader)
        9 -> purchaseId = purchaseIdAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("purchaseId", "purchaseId", reader)
        10 -> paymentDetails = listOfPaymentDetailsAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("paymentDetails", "paymentDetails", reader)
        11 -> costSummary = costSummaryAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("costSummary", "costSummary", reader)
        12 -> items = listOfItemAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("items", "items", reader)
        13 -> ratingAndSurvey = nullableRatingAndSurveyAdapter.fromJson(reader)
        14 -> isRefundable = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("isRefundable", "isRefundable", reader)
        15 -> refunds = nullableListOfRefundDataAdapter.fromJson(reader)
        16 -> bannerKey = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace. The required-property checks come only after this, so the whole
    // object must be read before a missing key is reported.
    reader.endObject()

    // Each elvis operator throws only when its key was never seen. Optional properties pass
    // through as they are, so a receipt without storeInfo or deliveryAddress still builds.
    return ReceiptDetailsResponse.ReceiptDetailsDTO(
        terminalNumber = terminalNumber,
        loyaltyCard = loyaltyCard ?: throw Util.missingProperty("loyaltyCard", "loyaltyCard",
            reader),
        orderStatus = orderStatus ?: throw Util.missingProperty("orderStatus", "orderStatus",
            reader),
        numberOfItems = numberOfItems ?: throw Util.missingProperty("numberOfItems",
            "numberOfItems", reader),
        purchaseType = purchaseType ?: throw Util.missingProperty("purchaseType", "purchaseType",
            reader),
        fulfillmentMethod = fulfillmentMethod,
        receiptCreateDateTime = receiptCreateDateTime ?: throw
            Util.missingProperty("receiptCreateDateTime", "receiptCreateDateTime", reader),
        storeInfo = storeInfo,
        deliveryAddress = deliveryAddress,
        purchaseId = purchaseId ?: throw Util.missingProperty("purchaseId", "purchaseId", reader),
        paymentDetails = paymentDetails ?: throw Util.missingProperty("paymentDetails",
            "paymentDetails", reader),
        costSummary = costSummary ?: throw Util.missingProperty("costSummary", "costSummary",
            reader),
        items = items ?: throw Util.missingProperty("items", "items", reader),
        ratingAndSurvey = ratingAndSurvey,
        isRefundable = isRefundable ?: throw Util.missingProperty("isRefundable", "isRefundable",
            reader),
        refunds = refunds,
        bannerKey = bannerKey
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ReceiptDetailsResponse.ReceiptDetailsDTO?): Unit {
    // This adapter does not write null itself. Callers that hold a possibly null DTO must use
    // nullSafe(), which writes JSON null before this method is reached.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("terminalNumber")
    // Nullable properties are handed to their adapters even when null. Whether that null appears
    // in the output then depends on the writer's null handling.
    nullableStringAdapter.toJson(writer, value_.terminalNumber)
    writer.name("loyaltyCard")
    stringAdapter.toJson(writer, value_.loyaltyCard)
    writer.name("orderStatus")
    stringAdapter.toJson(writer, value_.orderStatus)
    writer.name("numberOfItems")
    doubleAdapter.toJson(writer, value_.numberOfItems)
    writer.name("purchaseType")
    stringAdapter.toJson(writer, value_.purchaseType)
    writer.name("fulfillmentMethod")
    nullableStringAdapter.toJson(writer, value_.fulfillmentMethod)
    writer.name("receiptCreateDateTime")
    zonedDateTimeAtV3DateAdapter.toJson(writer, value_.receiptCreateDateTime)
    writer.name("storeInfo")
    nullableStoreInfoAdapter.toJson(writer, value_.storeInfo)
    writer.name("deliveryAddress")
    nullableAddressContractAdapter.toJson(writer, value_.deliveryAddress)
    writer.name("purchaseId")
    // The DTO's types keep required properties non-null, so the adapters from here on never
    // receive null from a valid DTO.
    purchaseIdAdapter.toJson(writer, value_.purchaseId)
    writer.name("paymentDetails")
    listOfPaymentDetailsAdapter.toJson(writer, value_.paymentDetails)
    writer.name("costSummary")
    costSummaryAdapter.toJson(writer, value_.costSummary)
    writer.name("items")
    listOfItemAdapter.toJson(writer, value_.items)
    writer.name("ratingAndSurvey")
    nullableRatingAndSurveyAdapter.toJson(writer, value_.ratingAndSurvey)
    writer.name("isRefundable")
    booleanAdapter.toJson(writer, value_.isRefundable)
    writer.name("refunds")
    nullableListOfRefundDataAdapter.toJson(writer, value_.refunds)
    writer.name("bannerKey")
    nullableStringAdapter.toJson(writer, value_.bannerKey)
    // Closes the object that beginObject opened, and the key count matches the seventeen names in
    // the options table, so a value written here can be read back by fromJson.
    writer.endObject()
  }
}
