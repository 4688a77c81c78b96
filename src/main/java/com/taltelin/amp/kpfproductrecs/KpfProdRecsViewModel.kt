/*
 * Turns a KpfProdRecs asset into a Results state for the product recommendations screen.
 * getAmpProductRecommendations maps each child item to a PaymentModel and asks the recommendations
 * helper for a ranking. It keeps at most three products and copies the titles, anchor link and
 * savings URLs into the content. Two small accessors expose the user's sign-in state and the
 * KpfProdRecsV2Enabled configuration flag.
 */
package com.taltelin.amp.kpfproductrecs

import androidx.lifecycle.ViewModel
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.banner.BannerSiteUrl
import com.taltelin.mobile.productrecommendations.network.dagger.KpfProdRecsV2Enabled
import com.taltelin.mobile.productrecommendations.network.manager.ProductRecommendationsHelper
import com.taltelin.mobile.productrecommendations.network.manager.ProductRecommendationsResult
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import javax.inject.Inject

class KpfProdRecsViewModel @Inject constructor(
    private val bannerSiteUrl: BannerSiteUrl,
    private val productRecommendationHelper: ProductRecommendationsHelper,
    private val userManagerComponent: TaltelinUserManagerComponent,
    private val configurationManager: ConfigurationManager
) : ViewModel() {

    /**
     * Selects up to three products. Each service from the helper adds every PaymentModel whose
     * productCode equals that service, in the helper's order, so a service listed twice adds its
     * products twice.
     */
    @OptIn(ExperimentalStdlibApi::class)
    private suspend fun getTopThreeRecommendedProducts(
        allRecommendedProducts: List<PaymentModel>
    ): List<PaymentModel> {
        return when (val result = productRecommendationHelper.getProductRecommendations()) {
            is ProductRecommendationsResult.Success -> {
                val orderedRecommendations = result.response.financialServices
                    ?.let { rec ->
                        val results = buildList {
                            rec.forEach { service ->
                                val filteredRecs =
                                    allRecommendedProducts.filter { it.productCode == service.service }
                                addAll(filteredRecs)
                            }
                        }
                        results
                    }
                orderedRecommendations?.let {
                    // The ranked list is used only when it has three or more matches. For example,
                    // two matches among five products falls through to the first three products in
                    // asset order, and the ranking is ignored.
                    if (it.size >= 3) return orderedRecommendations.take(3)
                }

                if (allRecommendedProducts.size >= 3) {
                    allRecommendedProducts.subList(0, 3)
                } else {
                    allRecommendedProducts
                }
            }
            else -> {
                // Any result other than Success uses the same fallback: the first three products,
                // or all of them when there are fewer than three, including an empty list.
                if (allRecommendedProducts.size >= 3) {
                    allRecommendedProducts.subList(0, 3)
                } else {
                    allRecommendedProducts
                }
            }
        }
    }

    suspend fun getAmpProductRecommendations(kpfProdRecs: KpfProdRecs): KpfProdRecsState {
        val payments = mapToPaymentModel(kpfProdRecs.items)
        val topThree = getTopThreeRecommendedProducts(payments)
        return KpfProdRecsState.Results(
            ProdRecViewContent(
                kpfProdRecs.productRecTitle,
                kpfProdRecs.anchorLinkTitle,
                kpfProdRecs.anchorLinkNav,
                topThree.toMutableList(),
                kpfProdRecs.viewSavingsTitle,
                mapSavings(kpfProdRecs.viewSavingsUrls)
        ))
    }

    /**
     * A null input still yields a SavingsUrls object, with both URLs null.
     */
    private fun mapSavings(ampData: ViewSavingsUrls?): SavingsUrls {
        return SavingsUrls(ampData?.nativeWebUrl, ampData?.web)
    }

    private fun mapToPaymentModel(ampRecommendations: List<Children>): List<PaymentModel> {
        return buildList {
            ampRecommendations.forEach {
                // Only the first image's thumbnail is used. It is appended to the banner base URL,
                // and a missing thumbnail gives an empty string rather than null.
                val image = it.data?.productImage?.data?.images?.firstOrNull()?.thumbnail
                val fullImageUrl = image?.let { "${bannerSiteUrl.baseUrl}$it" } ?: ""

                // Every child yields exactly one model, even when its data is null. In that case
                // every text field and ctaUrl is null.
                PaymentModel(
                    productCode = it.data?.productCode,
                    productName = it.data?.productName,
                    savingsText = it.data?.savingsText,
                    ctaText = it.data?.ctaText,
                    ctaUrl = it.data?.ctaUrls?.web,
                    image = fullImageUrl,
                    benefitTextOne = it.data?.benefitOne,
                    benefitTextTwo = it.data?.benefitTwo
                ).run { add(this) }
            }
        }
    }

    fun isAuthenticated(): Boolean {
        return userManagerComponent.isAuthenticated
    }

    /**
     * Reads the KpfProdRecsV2Enabled flag from the configuration manager on each call; nothing is
     * cached here.
     */
    fun kpfProdRecsV2VersionEnable(): Boolean {
        return configurationManager.getConfiguration(KpfProdRecsV2Enabled).isEnabled
    }
}
