/*
 * Converts between a JSON object and KcpDetailsResponseALayer.Dto using Moshi. The constructor
 * builds the delegate adapters once from the given Moshi instance, and fromJson and toJson share
 * them along with the options table. fromJson accepts properties in any order and skips unknown
 * names. Each value goes into a nullable local, and the Dto is built only after the object closes.
 * A required property that is explicitly null or absent raises an error. toJson writes a name for
 * every one of the 22 properties, in a fixed order.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.network.dto

import com.taltelin.mobile.alayer.address.AddressContract
import com.taltelin.mobile.purchasehistory.alayer.domain.PurchaseHistoryAtlas.CostSummary
import com.taltelin.mobile.purchasehistory.alayer.domain.PurchaseHistoryAtlas.Item
import com.taltelin.mobile.purchasehistory.alayer.domain.PurchaseHistoryAtlas.PaymentDetails
import com.taltelin.mobile.purchasehistory.alayer.domain.PurchaseHistoryAtlas.PurchaseId
import com.taltelin.mobile.purchasehistory.alayer.domain.PurchaseHistoryAtlas.StoreInfo
import com.taltelin.mobile.purchasehistory.model.StoreFeatures
import com.taltelin.mobile.typeadapters.V3Date
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

public class KcpDetailsResponseALayer_DtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<KcpDetailsResponseALayer.Dto>() {
  /**
   * selectName returns the index of the matched name in this list, and the when branches in
   * fromJson rely on these positions (for example, "purchaseId" is index 7 and "storeInfo" is 19).
   * Reordering or inserting a name without renumbering the branches would send values to the wrong
   * fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("orderCreateDateTime", "loyaltyCard",
      "isModifiable", "isCancelable", "isCheckoutV2", "isPaymentV2", "orderStatus", "purchaseId",
      "reservationDetails", "deliveryAddress", "purchaseType", "bannerKey", "storeFeatures",
      "specialInstructions", "numberOfItems", "items", "costSummary", "fulfillmentMethod",
      "paymentDetails", "storeInfo", "substitutionsResponseTimeout", "substitutionsReview")

  /**
   * Qualified with the V3Date annotation, so Moshi resolves the adapter registered for that
   * qualifier rather than a plain ZonedDateTime adapter. Both orderCreateDateTime and
   * substitutionsResponseTimeout use it, and both accept null.
   */
  private val nullableZonedDateTimeAtV3DateAdapter: JsonAdapter<ZonedDateTime?> =
      moshi.adapter(ZonedDateTime::class.java, setOf(V3Date()), "orderCreateDateTime")

  /**
   * Non-null String adapter shared by loyaltyCard, purchaseType and bannerKey. fromJson turns a
   * null result from it into an unexpectedNull error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "loyaltyCard")

  /**
   * Shared by the four required flags: isModifiable, isCancelable, isCheckoutV2 and isPaymentV2.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isModifiable")

  private val aLayerOrderStatusAdapter: JsonAdapter<KcpDetailsResponseALayer.ALayerOrderStatus> =
      moshi.adapter(KcpDetailsResponseALayer.ALayerOrderStatus::class.java, emptySet(),
      "orderStatus")

  private val nullablePurchaseIdAdapter: JsonAdapter<PurchaseId?> =
      moshi.adapter(PurchaseId::class.java, emptySet(), "purchaseId")

  private val reservationDetailsAdapter: JsonAdapter<KcpDetailsResponseALayer.ReservationDetails> =
      moshi.adapter(KcpDetailsResponseALayer.ReservationDetails::class.java, emptySet(),
      "reservationDetails")

  private val nullableAddressContractAdapter: JsonAdapter<AddressContract?> =
      moshi.adapter(AddressContract::class.java, emptySet(), "deliveryAddress")

  private val nullableStoreFeaturesAdapter: JsonAdapter<StoreFeatures?> =
      moshi.adapter(StoreFeatures::class.java, emptySet(), "storeFeatures")

  /**
   * Shared by specialInstructions and fulfillmentMethod. Both may be null or absent without an
   * error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "specialInstructions")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "numberOfItems")

  /**
   * The element type is supplied through Types.newParameterizedType, so Moshi builds a list
   * adapter that decodes each element as Item.
   */
  private val listOfItemAdapter: JsonAdapter<List<Item>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Item::class.java), emptySet(),
      "items")

  private val costSummaryAdapter: JsonAdapter<CostSummary> =
      moshi.adapter(CostSummary::class.java, emptySet(), "costSummary")

  private val nullableListOfPaymentDetailsAdapter: JsonAdapter<List<PaymentDetails>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PaymentDetails::class.java),
      emptySet(), "paymentDetails")

  private val nullableStoreInfoAdapter: JsonAdapter<StoreInfo?> =
      moshi.adapter(StoreInfo::class.java, emptySet(), "storeInfo")

  /**
   * javaObjectType asks for the boxed Boolean, so this adapter can carry null for
   * substitutionsReview, unlike the required flags above.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "substitutionsReview")

  public override fun toString(): String = "GeneratedJsonAdapter(${"KcpDetailsResponseALayer.Dto"})"

  public override fun fromJson(reader: JsonReader): KcpDetailsResponseALayer.Dto {
    // Every local starts as null, meaning "not seen yet". A required property that arrives as JSON
    // null fails at once in the loop with unexpectedNull. One that never arrives fails after
    // endObject with missingProperty.
    var orderCreateDateTime: ZonedDateTime? = null
    var loyaltyCard: String? = null
    var isModifiable: Boolean? = null
    var isCancelable: Boolean? = null
    var isCheckoutV2: Boolean? = null
    var isPaymentV2: Boolean? = null
    var orderStatus: KcpDetailsResponseALayer.ALayerOrderStatus? = null
    var purchaseId: PurchaseId? = null
    var reservationDetails: KcpDetailsResponseALayer.ReservationDetails? = null
    var deliveryAddress: AddressContract? = null
    var purchaseType: String? = null
    var bannerKey: String? = null
    var storeFeatures: StoreFeatures? = null
    var specialInstructions: String? = null
    var numberOfItems: Int? = null
    var items: List<Item>? = null
    var costSummary: CostSummary? = null
    var fulfillmentMethod: String? = null
    var paymentDetails: List<PaymentDetails>? = null
    var storeInfo: StoreInfo? = null
    var substitutionsResponseTimeout: ZonedDateTime? = null
    var substitutionsReview: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // Nullable properties store whatever the delegate returns, including null. If a name
        // appears twice, the later value replaces the earlier one.
        0 -> orderCreateDateTime = this.nullableZonedDateTimeAtV3DateAdapter.fromJson(reader)
        // For required properties, the elvis throw fires on an explicit JSON null. The reported
        // error names the property.
        1 -> loyaltyCard = this.stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("loyaltyCard", "loyaltyCard", reader)
        2 -> isModifiable = this.booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("isModifiable", "isModifiable", reader)
        3 -> isCancelable = this.booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("isCancelable", "isCancelable", reader)
        4 -> isCheckoutV2 = this.booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("isCheckoutV2", "isCheckoutV2", reader)
        5 -> isPaymentV2 = this.booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("isPaymentV2", "isPaymentV2", reader)
        6 -> orderStatus = this.aLayerOrderStatusAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("orderStatus", "orderStatus", reader)
        // purchaseId has no null check here or when the Dto is built, so it may be null or absent.
        7 -> purchaseId = this.nullablePurchaseIdAdapter.fromJson(reader)
        8 -> reservationDetails = this.reservationDetailsAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("reservationDetails", "reservationDetails", reader)
        9 -> deliveryAddress = this.nullableAddressContractAdapter.fromJson(reader)
        10 -> purchaseType = this.stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("purchaseType", "purchaseType", reader)
        11 -> bannerKey = this.stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("bannerKey", "bannerKey", reader)
        12 -> storeFeatures = this.nullableStoreFeaturesAdapter.fromJson(reader)
        13 -> specialInstructions = this.nullableStringAdapter.fromJson(reader)
        14 -> numberOfItems = this.intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("numberOfItems", "numberOfItems", reader)
        15 -> items = this.listOfItemAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("items", "items", reader)
        16 -> costSummary = this.costSummaryAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("costSummary", "costSummary", reader)
        17 -> fulfillmentMethod = this.nullableStringAdapter.fromJson(reader)
        18 -> paymentDetails = this.nullableListOfPaymentDetailsAdapter.fromJson(reader)
        19 -> storeInfo = this.nullableStoreInfoAdapter.fromJson(reader)
        // The timeout shares the V3Date-qualified adapter with orderCreateDateTime, so both date
        // fields are parsed the same way.
        20 -> substitutionsResponseTimeout =
            this.nullableZonedDateTimeAtV3DateAdapter.fromJson(reader)
        21 -> substitutionsReview = this.nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName does not consume an unmatched name, so skipName must run first. skipValue
          // then discards the value, including any nested object or array.
          reader.skipValue()
        }
      }
    }
    // endObject must come before the Dto is built, so the reader has left this object when the
    // method returns.
    reader.endObject()
    // Missing required properties are checked here in argument order. For example, JSON with every
    // required key except "items" passes the loop and then throws missingProperty for items.
    // Nullable properties are passed through as read.
    val result = KcpDetailsResponseALayer.Dto(
        orderCreateDateTime = orderCreateDateTime,
        loyaltyCard = loyaltyCard ?: throw Util.missingProperty("loyaltyCard", "loyaltyCard",
            reader),
        isModifiable = isModifiable ?: throw Util.missingProperty("isModifiable", "isModifiable",
            reader),
        isCancelable = isCancelable ?: throw Util.missingProperty("isCancelable", "isCancelable",
            reader),
        isCheckoutV2 = isCheckoutV2 ?: throw Util.missingProperty("isCheckoutV2", "isCheckoutV2",
            reader),
        isPaymentV2 = isPaymentV2 ?: throw Util.missingProperty("isPaymentV2", "isPaymentV2",
            reader),
        orderStatus = orderStatus ?: throw Util.missingProperty("orderStatus", "orderStatus",
            reader),
        purchaseId = purchaseId,
        reservationDetails = reservationDetails ?:
            throw Util.missingProperty("reservationDetails", "reservationDetails", reader),
        deliveryAddress = deliveryAddress,
        purchaseType = purchaseType ?: throw Util.missingProperty("purchaseType", "purchaseType",
            reader),
        bannerKey = bannerKey ?: throw Util.missingProperty("bannerKey", "bannerKey", reader),
        storeFeatures = storeFeatures,
        specialInstructions = specialInstructions,
        numberOfItems = numberOfItems ?: throw Util.missingProperty("numberOfItems",
            "numberOfItems", reader),
        items = items ?: throw Util.missingProperty("items", "items", reader),
        costSummary = costSummary ?: throw Util.missingProperty("costSummary", "costSummary",
            reader),
        fulfillmentMethod = fulfillmentMethod,
        paymentDetails = paymentDetails,
        storeInfo = storeInfo,
        substitutionsResponseTimeout = substitutionsResponseTimeout,
        substitutionsReview = substitutionsReview
    )
    // The returned Dto has non-null values for loyaltyCard, the four flags, orderStatus,
    // reservationDetails, purchaseType, bannerKey, numberOfItems, items and costSummary.
    return result
  }

  /**
   * The property order written here is independent of the options table, and reading does not
   * depend on key order.
   */
  public override fun toJson(writer: JsonWriter, value_: KcpDetailsResponseALayer.Dto?): Unit {
    // This adapter does not handle a null Dto itself. The nullSafe() wrapper named in the message
    // supplies that handling.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every name below is written whether its value is null or not. How null values appear in the
    // output is left to the writer.
    writer.beginObject()
    writer.name("orderCreateDateTime")
    // Writes through the V3Date-qualified adapter, so dates are written in the same form that
    // fromJson reads.
    this.nullableZonedDateTimeAtV3DateAdapter.toJson(writer, value_.orderCreateDateTime)
    writer.name("loyaltyCard")
    this.stringAdapter.toJson(writer, value_.loyaltyCard)
    writer.name("isModifiable")
    this.booleanAdapter.toJson(writer, value_.isModifiable)
    writer.name("isCancelable")
    this.booleanAdapter.toJson(writer, value_.isCancelable)
    writer.name("isCheckoutV2")
    this.booleanAdapter.toJson(writer, value_.isCheckoutV2)
    writer.name("isPaymentV2")
    this.booleanAdapter.toJson(writer, value_.isPaymentV2)
    writer.name("orderStatus")
    // orderStatus is written with the same adapter that decodes it, so the enum's JSON form
    // round-trips.
    this.aLayerOrderStatusAdapter.toJson(writer, value_.orderStatus)
    writer.name("purchaseId")
    this.nullablePurchaseIdAdapter.toJson(writer, value_.purchaseId)
    writer.name("reservationDetails")
    this.reservationDetailsAdapter.toJson(writer, value_.reservationDetails)
    writer.name("deliveryAddress")
    this.nullableAddressContractAdapter.toJson(writer, value_.deliveryAddress)
    writer.name("purchaseType")
    this.stringAdapter.toJson(writer, value_.purchaseType)
    writer.name("bannerKey")
    this.stringAdapter.toJson(writer, value_.bannerKey)
    writer.name("storeFeatures")
    this.nullableStoreFeaturesAdapter.toJson(writer, value_.storeFeatures)
    writer.name("specialInstructions")
    this.nullableStringAdapter.toJson(writer, value_.specialInstructions)
    writer.name("numberOfItems")
    // numberOfItems is written as stored. Nothing here checks it against the size of items.
    this.intAdapter.toJson(writer, value_.numberOfItems)
    writer.name("items")
    this.listOfItemAdapter.toJson(writer, value_.items)
    writer.name("costSummary")
    this.costSummaryAdapter.toJson(writer, value_.costSummary)
    writer.name("fulfillmentMethod")
    this.nullableStringAdapter.toJson(writer, value_.fulfillmentMethod)
    writer.name("paymentDetails")
    // The list may be null, in which case the nullable adapter writes a null value under
    // "paymentDetails".
    this.nullableListOfPaymentDetailsAdapter.toJson(writer, value_.paymentDetails)
    writer.name("storeInfo")
    this.nullableStoreInfoAdapter.toJson(writer, value_.storeInfo)
    writer.name("substitutionsResponseTimeout")
    this.nullableZonedDateTimeAtV3DateAdapter.toJson(writer, value_.substitutionsResponseTimeout)
    writer.name("substitutionsReview")
    // substitutionsReview uses the boxed Boolean adapter, so a null value is written rather than
    // rejected.
    this.nullableBooleanAdapter.toJson(writer, value_.substitutionsReview)
    // Closes the object opened by beginObject. Each name/value pair above must be written between
    // these two calls.
    writer.endObject()
  }
}
