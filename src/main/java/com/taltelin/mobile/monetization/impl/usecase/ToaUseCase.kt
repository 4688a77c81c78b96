/*
 * Turns a request into targeted onsite ads. getToa switches to the IO dispatcher and checks
 * authentication, then fetches placements from the repository; for each placement it fetches that
 * placement's AMP items and maps them to ads. Image choice and link cleanup are delegated to
 * ToaNetworkUtils, and image paths are prefixed with the banner's base URL. A failure at any step
 * ends in an empty list rather than an exception.
 */
package com.taltelin.mobile.monetization.impl.usecase

import androidx.annotation.WorkerThread
import com.taltelin.mobile.banner.BannerSiteUrl
import com.taltelin.mobile.dagger.IoDispatcher
import com.taltelin.mobile.monetization.impl.network.ToaRepository
import com.taltelin.mobile.monetization.impl.util.ToaNetworkUtils
import com.taltelin.mobile.monetization.model.AdType
import com.taltelin.mobile.monetization.model.AmpItem
import com.taltelin.mobile.monetization.model.TargetedOnsiteAd
import com.taltelin.mobile.monetization.model.network.ToaRequest
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class ToaUseCase @Inject constructor(
    private val toaRepository: ToaRepository,
    private val bannerSiteUrl: BannerSiteUrl,
    private val toaNetworkUtils: ToaNetworkUtils,
    private val taltelinUserManagerComponent: TaltelinUserManagerComponent,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) {

    private fun isAuthenticated(): Boolean {
        return taltelinUserManagerComponent.isAuthenticated
    }

    /**
     * Unauthenticated users get no ads and no network call. The repository already catches its own
     * errors, so this catch covers errors thrown elsewhere, such as during mapping.
     */
    suspend fun getToa(toaRequest: ToaRequest): List<TargetedOnsiteAd> = withContext(ioDispatcher) {
        return@withContext try {
            if (isAuthenticated()) getToaData(
                toaRequest
            ) else emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }

    private fun getToaData(toaRequest: ToaRequest): List<TargetedOnsiteAd> {
        // flatMap concatenates the ads of all placements in placement order, and each placement
        // triggers its own getAmpItems request.
        return toaRepository.getPlacements(toaRequest).flatMap {
            getAmpEspots(it.position, toaRequest.adType, it.assetId, it.slotId, it.id)
        }
    }

    @WorkerThread
    fun getAmpEspots(
        position: Int,
        adType: AdType,
        assetId: String,
        slotId: Int = 0,
        placementId: String
    ): List<TargetedOnsiteAd> {
        return toaRepository.getAmpItems(assetId)
            .toTargetedOnSiteAdList(position, adType, assetId, slotId, placementId)
    }

    // Items without a resolvable image are dropped
    private fun List<AmpItem>.toTargetedOnSiteAdList(
        position: Int,
        adType: AdType,
        assetId: String,
        slotId: Int = 0,
        placementId: String
    ): List<TargetedOnsiteAd> {
        // getImage first tries the target built from the device density and ad type, then the
        // target one density step lower, and returns an empty path when neither exists.
        return mapNotNull { item ->
            val deviceType = toaNetworkUtils.getDeviceType(adType)
            val imagePath = toaNetworkUtils.getImage(
                item.imageSet.data.images,
                deviceType,
                adType,
                assetId
            )
            if (imagePath.isNotEmpty()) {
                val fullImagePath = bannerSiteUrl.baseUrl + imagePath
                val link = toaNetworkUtils.getUrl(item)
                // Every ad from one placement shares its id, slot id and impression id, which is
                // the asset id. Position is shifted down by one, so placement position 3 becomes
                // 2.
                TargetedOnsiteAd(
                    id = placementId,
                    impressionId = assetId,
                    type = adType,
                    imageUrl = fullImagePath,
                    url = link,
                    position = position - 1,
                    name = item.linkTitle,
                    slotId = slotId.toString(),
                    isShoppable = false
                )
            } else {
                null
            }
        }
    }
}
