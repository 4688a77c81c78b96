/*
 * Fetches AMP JSON for a URL through AmpServiceManager and turns the service result into one
 * AmpResult emitted on a cold flow. The fetch runs on the injected IO dispatcher. The numeric
 * error code decides between an irrecoverable and a recoverable failure, and any exception becomes
 * a recoverable failure.
 */
package com.taltelin.mobile.amp

import com.taltelin.amp.AmpData
import com.taltelin.amp.providers.AmpAssetProvider
import com.taltelin.amp.providers.AmpResult
import com.taltelin.amp.providers.AssetParameters
import com.taltelin.mobile.amp.service.AmpServiceManager
import com.taltelin.mobile.dagger.IoDispatcher

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext

class AssetALayerProvider @Inject constructor(
    private val ampServiceManger: AmpServiceManager,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) : AmpAssetProvider {

    override fun getAsset(parameters: AssetParameters, data: AmpData): Flow<AmpResult> =
        flow {
            // Only the leading text is checked, so /preview/home-page counts as a preview request.
            val isPreview = parameters.url.startsWith("/preview")
            // substringAfter returns the whole URL when preview/ is absent. So /home-page stays
            // /home-page, while /preview/home-page gives home-page.
            val slug = parameters.url.substringAfter("preview/")

            // The dispatcher switch wraps only the fetch and mapping. The emit call stays in the
            // collector's context, as Flow requires, and exactly one value is emitted per
            // collection.
            emit(
                withContext(dispatcher) {
                    try {
                        // stateIn(this) suspends until the service flow yields its first value,
                        // then reads it. Because the StateFlow keeps collecting as a child of this
                        // scope, withContext returns only after that upstream finishes.
                        when (
                            val result =
                                ampServiceManger.getAmpJsonBySlug(
                                    slug = slug,
                                    isPreview = isPreview
                                ).stateIn(this)

                                .value
                        ) {
                            is AmpServiceManager.AmpSlugResult.Error -> {
                                // A non-numeric code gives null and falls to the recoverable
                                // branch.
                                when (result.errorCode.toIntOrNull()) {

                                    // For example, 404 gives Irrecoverable, while 500 or 503 give
                                    // Recoverable.
                                    403, 401, 404 -> AmpResult.Failure.Irrecoverable(
                                        message = result.errorMessage,
                                        cause = IllegalStateException("AMP view could not be generated after an irrecoverable error")
                                    )
                                    else -> AmpResult.Failure.Recoverable(
                                        message = result.errorMessage,
                                        cause = IllegalStateException("AMP view could not be generated, but can be potentially recovered from")
                                    )
                                }
                            }
                            is AmpServiceManager.AmpSlugResult.Success -> {
                                // The JSON object is serialized to a string, the form
                                // AmpResult.Success carries.
                                result.rawAmpJsonObject.toString()
                                    .let {
                                        AmpResult.Success(
                                            it
                                        )
                                    }
                            }
                        }
                    } catch (e: Exception) {
                        // Any exception from the service call or from stateIn becomes a
                        // recoverable failure with no message, keeping the original exception as
                        // the cause.
                        AmpResult.Failure.Recoverable(
                            message = null,
                            cause = IllegalStateException(
                                "AMP view could not be generated due to an unexpected exception",
                                e
                            )
                        )
                    }
                }
            )
        }
}
