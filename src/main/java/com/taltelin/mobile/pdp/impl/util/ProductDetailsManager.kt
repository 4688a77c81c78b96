package com.taltelin.mobile.pdp.impl.util

import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.service.EnrichedProductWebServiceAdapter
import com.taltelin.mobile.commons.util.isAvailable
import com.taltelin.mobile.dagger.IoDispatcher
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.pdp.impl.analytics.ProductDetailsAnalyticsManager
import com.taltelin.mobile.pdp.impl.model.BasicInfoWrapper
import com.taltelin.mobile.pdp.impl.model.HeadingToStoreWrapper
import com.taltelin.mobile.pdp.impl.model.ItemDetailsWrapper
import com.taltelin.mobile.pdp.impl.model.ProductAvailability
import com.taltelin.mobile.pdp.impl.model.ProductCouponDataWrapper
import com.taltelin.mobile.pdp.impl.model.ProductDetailsWrapper
import com.taltelin.mobile.pdp.impl.model.ProductModalityWrapper
import com.taltelin.mobile.pdp.impl.model.ProductTopSectionWrapper
import com.taltelin.mobile.pdp.impl.model.ProductVariantsWrapper

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Manager that encapsulates product details business logic and service calls.
 *
 * This manager is responsible for:
 * - Fetching product details from EnrichedProductWebServiceAdapter or Cache
 * - Transforming EnrichedProduct into a ProductDetailsWrapper
 *
 * @param productFetcher Adapter for making product service calls
 * @param banner TaltelinBanner for banner information
 * @param dispatcher Dispatcher for coroutine execution.
 * @param cartAndShoppingListUtil Utility for cart and shopping list operations
 * @param cacheProductFetcher Cache for fetching product information
 * @param pdpAnalyticsManager Analytics manager for product detail page related events
 */
class ProductDetailsManager
@Inject
constructor(
    private val productFetcher: EnrichedProductWebServiceAdapter,
    private val banner: TaltelinBanner,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    private val cartAndShoppingListUtil: ProductCartAndShoppingListUtil,
    private val cacheProductFetcher: EnrichedProductFetcher,
    private val pdpAnalyticsManager: ProductDetailsAnalyticsManager
) {
    /**
     * Fetches detailed product and all its available information.
     *
     * This method consolidates data from various sources to provide product details:
     * - Fetches primary details from [EnrichedProductWebServiceAdapter].
     * - If the primary fetch fails or returns no data, it falls back to fetching from [EnrichedProductFetcher] cache.
     * - Retrieves associated variants and whether they have fulfillment options from the cache.
     * - Provides information about associated coupon data.
     * - Aggregates this information into a [ProductDetailsWrapper] object for display.
     *
     * The process involves potential network calls to the web service and cache lookups.
     *
     * @param upc The universal product code (upc) of the product to fetch details for.
     * @param isFromModify Indicates if the request originates from a "modify item" flow.
     * @param modifyModalityType The specific modality type (e.g., pickup, delivery) if it's a modification.
     * @param isFromInStore Indicates if the request is for an in-store context, which might alter data fetching logic.
     * @param isAuthenticatedUser Indicates if the user is logged in, impacting modality availability.
     * @return A [Flow] that emits [ProductDetailsResult] representing the outcome (Success or Failure) of the fetch operation.
     */
    fun getProductDetailsInfo(
        upc: String,
        isFromModify: Boolean,
        modifyModalityType: ModalityType?,
        isFromInStore: Boolean,
        isAuthenticatedUser: Boolean
    ): Flow<ProductDetailsResult> = flow {
        // Any exception from the cache lookup or the wrapper builders is reported as a non-fatal
        // and turned into a single Failure. Service-call errors never reach here, because
        // fetchProductDetails already maps them to null.
        try {
            // Try to fetch from service first
            val enrichedProductDetails = fetchProductDetails(upc)

            // If service fails, try to fetch from cache
            val product = enrichedProductDetails ?: getProductDetailsFromCache(upc)

            // The cache is consulted only when the service returns null. A non-null service
            // product that fails productIsValid() ends in Failure without any cache lookup.
            if (product == null || !product.productIsValid()) {
                // If both sources fail, emit failure
                emit(ProductDetailsResult.Failure)
                // Ends the flow here so exactly one result is emitted on every path.
                return@flow
            }

            // Build the wrapper with all the necessary data
            val wrapper = buildProductDetailsWrapper(product, isFromModify, modifyModalityType, isFromInStore, isAuthenticatedUser)

            // Emit the processed product details
            emit(ProductDetailsResult.Success(wrapper))
        } catch (e: Exception) {
            // Log error and emit failure
            pdpAnalyticsManager.fireNonFatalExcept("PDP Manager, Upc: $upc", e)
            emit(ProductDetailsResult.Failure)
        }
    }.flowOn(dispatcher)

    /**
     * Fetches detailed information for a specific product.
     *
     * This method retrieves product specific data from the web service, including availability and attributes.
     *
     * The process involves potential network calls to the web service.
     *
     * @param upc The universal product code (upc) of the product to fetch details for
     * @return The [EnrichedProduct] from the service, or null if the call fails
     */
    private fun fetchProductDetails(upc: String): EnrichedProduct? {
        // Catches Throwable, not just Exception, so any service error becomes null and the caller
        // falls back to the cache.
        return try {
            // The filter names select which sections the service returns. The builders below read
            // nutrition, variant, coupon, price and additional-details data from the result.
            productFetcher.getEnrichedProduct(
                banner.bannerKey,
                upc,
                listOf(
                    "nutritionDetails",
                    "variantGroupsPerItem",
                    "variantGroups",
                    "coupons",
                    "price",
                    "additionalDetails"
                )
            )
        } catch (e: Throwable) {
            // Null is the only signal the caller uses to try the cache instead.
            null
        }
    }

    /**
     * Fetches Product details from cache for the given product identifier.
     *
     * This method attempts to retrieve product details from the local cache when the
     * regular service call fails. It searches using the
     * product's universal product code (upc).
     *
     * The method accesses the local cache storage, which may contain previously
     * downloaded product details.
     *
     * @param upc The universal product code of the product whose details we're looking for.
     * @return The [EnrichedProduct] from cache, or null if not found.
     */
    private fun getProductDetailsFromCache(upc: String): EnrichedProduct? {
        // Looks up a single UPC. An empty result gives null, and any exception here propagates to
        // the catch in getProductDetailsInfo.
        return cacheProductFetcher
            .getProductsForUpcs(
                banner.bannerKey,
                listOf(upc)
            )
            .firstOrNull()
    }

    /**
     * Builds the complete product details wrapper from service data.
     *
     * This method coordinates the assembly of all components needed for the product page:
     * - Basic product information
     * - Top section information
     * - Variant options
     * - Delivery, pickup and ship modality options
     * - Item details and nutritional information
     * - Aisle and category information
     * - Available coupons
     *
     * The process involves combining service data with local state like shopping cart quantities.
     *
     * @param product The validated service response containing product information
     * @param isFromModify Flag indicating if this request is from a "modify item" flow
     * @param modifyModalityType The modality being modified, if applicable
     * @param isFromInStore Flag indicating if the request is from an in-store context
     * @param isAuthenticatedUser Flag indicating if the user is logged in
     * @return A fully constructed [ProductDetailsWrapper] with all product information
     */
    private fun buildProductDetailsWrapper(
        product: EnrichedProduct,
        isFromModify: Boolean,
        modifyModalityType: ModalityType?,
        isFromInStore: Boolean,
        isAuthenticatedUser: Boolean
    ): ProductDetailsWrapper {
        val upc = product.upc
        val basicInfoWrapper = buildBasicInfoWrapper(product)
        val productTopSectionWrapper = ProductTopSectionWrapper.build(product)
        // Performs a second cache lookup, for the variant UPCs, and runs on the IO dispatcher set
        // by flowOn.
        val productVariantsWrapper = buildProductVariantsWrapper(product, isFromInStore)
        // Cart quantities are read synchronously, once for each modality that comes out Available.
        val productModalityWrapper =
            buildProductModalityWrapper(product, isFromModify, modifyModalityType, isFromInStore, isAuthenticatedUser)
        val itemDetails = getItemDetails(product)
        val headingToStoreWrapper = buildHeadingToStoreWrapper(product)
        val couponsWrapper = ProductCouponDataWrapper.build(product)

        return ProductDetailsWrapper(
            upc = upc,
            basicInfoWrapper = basicInfoWrapper,
            modalities = productModalityWrapper,
            productTopSectionWrapper = productTopSectionWrapper,
            productVariantsWrapper = productVariantsWrapper,
            itemDetailsWrapper = itemDetails,
            headingToStoreWrapper = headingToStoreWrapper,
            couponsDataWrapper = couponsWrapper,
            enrichedProduct = product
        )
    }

    /**
     * Builds core information wrapper containing basic product property.
     *
     * @param product The enriched product details.
     * @return A [BasicInfoWrapper] containing core product info.
     */
    private fun buildBasicInfoWrapper(product: EnrichedProduct): BasicInfoWrapper {
        val upc = product.upc
        // The disclaimer is taken as-is, without the isValid check applied to ingredients and
        // allergens.
        val nutritionDisclaimer = product.v2OrV3NutritionalInfo?.nutritionInfo?.disclaimer

        return BasicInfoWrapper(upc = upc, disclaimer = nutritionDisclaimer)
    }

    /**
     * Builds available modality (Pickup, Delivery, Ship) options wrapper.
     *
     * This method assembles data needed to display the available pickup, delivery and ship
     * options and their info.
     *
     * @param product The enriched product details.
     * @param isFromModify Indicates if the context is modifying an existing item.
     * @param modifyModalityType The modality type if modifying.
     * @param isFromInStore Indicates if the product is being viewed in an in-store context.
     * @param isAuthenticatedUser Indicates if the user is authenticated.
     * @return A [ProductModalityWrapper] containing the configured modality options.
     */
    private fun buildProductModalityWrapper(
        product: EnrichedProduct,
        isFromModify: Boolean,
        modifyModalityType: ModalityType?,
        isFromInStore: Boolean,
        isAuthenticatedUser: Boolean
    ): ProductModalityWrapper {
        // In-store or signed-out users get every modality Unavailable, and no cart lookups are
        // made.
        return if (isFromInStore || !isAuthenticatedUser) {
            ProductModalityWrapper.buildUnavailable(product.isEbtItem, product.upc)
        } else {
            // Each modality is decided independently. In a modify flow only modifyModalityType can
            // be Available. For example, modifying a PICKUP item leaves delivery and ship
            // Unavailable even if the product supports them.
            val pickupProductAvailability =
                buildProductAvailability(product, ModalityType.PICKUP, isFromModify, modifyModalityType)
            val deliveryProductAvailability =
                buildProductAvailability(product, ModalityType.DELIVERY, isFromModify, modifyModalityType)
            val shipProductAvailability =
                buildProductAvailability(product, ModalityType.SHIP, isFromModify, modifyModalityType)

            ProductModalityWrapper(
                pickup = pickupProductAvailability,
                delivery = deliveryProductAvailability,
                ship = shipProductAvailability,
                ebtEligible = product.isEbtItem,
                upc = product.upc
            )
        }
    }

    /**
     * Builds the [ProductAvailability] configuration for a specific modality.
     *
     * This method determines if a product is available for a given modality based on
     * backend data and the current context (e.g., modifying an item).
     *
     * @param product The enriched product details.
     * @param modality The specific fulfillment modality (Pickup, Delivery, Ship) to build for.
     * @param isFromModify Indicates if this operation is part of a modification flow.
     * @param modifyModalityType The modality currently being modified, if applicable.
     * @return A [ProductAvailability] object (either [ProductAvailability.Available] or [ProductAvailability.Unavailable]).
     */
    private fun buildProductAvailability(
        product: EnrichedProduct,
        modality: ModalityType,
        isFromModify: Boolean,
        modifyModalityType: ModalityType?
    ): ProductAvailability =
        if (isFromModify && modifyModalityType == modality && product.isAvailable(modifyModalityType)) {
            // When modifying an item, only the modality being modified can be available
            buildProductAvailable(product, modifyModalityType, isFromModify = true)
        } else if (!isFromModify && product.isAvailable(modality)) {
            // Make the item available for the specific modality as long as the item is available for it
            buildProductAvailable(product, modality, isFromModify = false)
        } else {
            // Also reached when isFromModify is true but modifyModalityType is null, since null
            // never equals a concrete modality.
            ProductAvailability.Unavailable
        }

    /**
     * Constructs a [ProductAvailability.Available] object with details for a specific modality.
     *
     * This method assembles all pricing, quantity, unit, and cart-related details
     * when a product is known to be available for the given modality.
     *
     * @param product The enriched product details.
     * @param modalityType The modality (Pickup, Delivery, Ship) for which availability is being built.
     * @param isFromModify Indicates if this operation is part of a modification flow.
     * @return A [ProductAvailability.Available] object with all relevant data.
     */
    private fun buildProductAvailable(
        product: EnrichedProduct,
        modalityType: ModalityType,
        isFromModify: Boolean
    ): ProductAvailability.Available {
        // The promo price is null unless the product reports a promo for this modality, so callers
        // can treat null as "no promotion".
        val promoPrice = product.getPromoPriceValue(modalityType).takeIf {
            product.isPromoPriceAvailable(modalityType)
        }
        val regularPrice = product.getRegularPriceValue(modalityType)

        val requiresUnitSizing =
            product.requiresUnitSizing()
        val singleUomUnitSizing =
            product.requiresUnitSizing()
        val minimumAllowed =
            product.getMinimumOrderQuantity(modalityType).toInt()
        val maximumAllowed =
            product.getMaximumOrderQuantity(modalityType).toInt()
        // isFromModify is passed through so the cart lookup matches the flow the page was opened
        // from.
        val cartItemQuantity =
            cartAndShoppingListUtil.getCartItemQuantitySynchronous(product.upc, modalityType, isFromModify)

        return ProductAvailability.Available(
            promoPrice = promoPrice,
            regularPrice = regularPrice,
            showEach = requiresUnitSizing,
            showAbout = singleUomUnitSizing,
            minCount = minimumAllowed,
            maxCount = maximumAllowed,
            cartCount = cartItemQuantity
        )
    }

    /**
     *  Builds item details wrapper
     *
     *   @param product The enriched product details for the anchor product.
     *   @return An [ItemDetailsWrapper] with detailed item information.
     */
    private fun getItemDetails(product: EnrichedProduct): ItemDetailsWrapper {

        val additionalDetails = product.additionalDetails

        // The romance description is kept only when additional details report both success and
        // validity. Otherwise it is null.
        val romanceDescription = additionalDetails?.romanceDescription.takeIf {
            product.additionalDetails?.isSuccess == true && additionalDetails?.isValid == true
        }

        // Ingredients and allergens are dropped to null unless the nutrition info is marked valid.
        val ingredients = product.v2OrV3NutritionalInfo?.nutritionInfo?.ingredients.takeIf {
            product.v2OrV3NutritionalInfo?.isValid == true
        }

        val allergens = product.v2OrV3NutritionalInfo?.nutritionInfo?.allergens.takeIf {
            product.v2OrV3NutritionalInfo?.isValid == true
        }

        // An empty tag list is turned into null, so "no tags" and "missing tags" look the same
        // downstream.
        val dietaryTags = product.v2OrV3NutritionalInfo?.nutritionInfo?.dietaryTags
            .takeUnless { it.isNullOrEmpty() }

        // Only the first nutrition-facts entry is shown, giving null for an empty list. Unlike
        // ingredients, this is not gated on isValid.
        val nutritionalFacts = product.v2OrV3NutritionalInfo?.nutritionInfo?.nutritionFacts?.firstOrNull()

        return ItemDetailsWrapper(
            itemDescription = romanceDescription,
            itemIngredients = ingredients,
            itemAllergies = allergens,
            itemDietaryTags = dietaryTags,
            itemNutritionFacts = nutritionalFacts
        )
    }

    /**
     * Builds the heading and store wrapper for the product details.
     *
     * This method prepares the product's aisle and category information
     * for display.
     *
     * @param product The enriched product details.
     * @return A [HeadingToStoreWrapper] containing aisle and category text.
     */
    private fun buildHeadingToStoreWrapper(product: EnrichedProduct): HeadingToStoreWrapper {
        val upc = product.upc
        val aisleAndCategory = product.aisleAndCategory

        return HeadingToStoreWrapper(upc = upc, aisleLocation = aisleAndCategory)
    }

    /**
     * Builds the wrapper for product variants.
     *
     * This method aggregates information about different variations of a product.
     * It also checks from the cache whether each variant has fulfillment options.
     *
     * @param product The enriched product details, which may contain variant information.
     * @param isFromInStore Indicates if the product is being viewed in an in-store context.
     * @return A [ProductVariantsWrapper] containing the product and a map of variant UPCs to
     *         whether they have fulfillment options. Returns `null`
     *         if the product does not have variants or if it's viewed in-store.
     */
    private fun buildProductVariantsWrapper(product: EnrichedProduct, isFromInStore: Boolean): ProductVariantsWrapper? {
        // Variants without a gtin13 are dropped. In-store contexts get null, so no variants are
        // shown.
        val productsWithVariants = product.variantGroup?.variantItems?.mapNotNull { it.gtin13 }
            ?.takeUnless { isFromInStore }   // If its inStore We don't need to display variants

        // Null when there are no usable variant UPCs, including an empty list left after dropping
        // missing gtin13 values.
        return if (productsWithVariants.isNullOrEmpty()) {
            null
        } else {
            // The map is keyed by the UPC of each cached product. Variants absent from the cache
            // get no entry, and duplicate UPCs keep the last value seen.
            val anchorProductVariantsWithPricingMap = HashMap<String, Boolean>()

            cacheProductFetcher.getProductsForUpcs(banner.bannerKey, productsWithVariants).forEach {
                // True when the cached variant has at least one fulfillment option. Both a null
                // list and an empty list give false.
                anchorProductVariantsWithPricingMap[it.upc] = !it.fulfillmentOptions.isNullOrEmpty()
            }

            ProductVariantsWrapper(product, anchorProductVariantsWithPricingMap)
        }
    }

    /**
     * Represents the result of attempting to fetch or process product details.
     * This sealed class provides a type-safe way to handle different outcomes.
     */
    sealed class ProductDetailsResult {
        /**
         * Represents a successful retrieval and processing of product details.
         * @param product The comprehensive product details encapsulated in a [ProductDetailsWrapper] object.
         */
        data class Success(val product: ProductDetailsWrapper) : ProductDetailsResult()

        /**
         * Represents a failure to retrieve or process product details.
         * This state indicates that the requested product information could not be obtained
         * or was not valid.
         */
        object Failure : ProductDetailsResult()
    }
}
