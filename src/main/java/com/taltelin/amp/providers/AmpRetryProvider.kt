package com.taltelin.amp.providers

import androidx.annotation.VisibleForTesting
import com.taltelin.amp.AmpData
import java.util.Date
import kotlin.math.pow
import kotlin.random.Random
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.retryWhen

/**
 * An asset provider that wraps another provider and adds automatic retries for loading failures.
 * @param baseProvider The wrapped provider instance.
 */
class AmpRetryProvider(private val baseProvider: AmpAssetProvider) : AmpAssetProvider {

  /**
   * Configuration parameters for the retry provider (specifically on how retries should be attempted).
   * @param numberOfRetries The maximum number of times to retry a failed request.
   * @param maximumBackoff The maximum time limit for the calculated exponential backoff.
   */
  data class RetryConfig(val numberOfRetries: Int, val maximumBackoff: Duration) : AmpData.Data

  @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
  internal fun getDelay(attempt: Int, maximumBackoff: Duration): Long {
    // Doubles per attempt: attempt 0 gives 1000 ms, attempt 3 gives 8000 ms.
    val exponentialBackoff = 2.0.pow(attempt.toDouble()).toDuration(DurationUnit.SECONDS).inWholeMilliseconds
    // Adds 0–999 ms; calls seeded within the same millisecond get identical jitter.
    val jitter = Random(Date().time).nextLong(1000)
    // The cap applies after jitter, e.g. attempt 4 with the 10 s default yields 10000 ms.
    return minOf(exponentialBackoff + jitter, maximumBackoff.inWholeMilliseconds);
  }

  override fun getAsset(parameters: AssetParameters, data: AmpData): Flow<AmpResult> {
    // Recoverable failures are rethrown as exceptions so retryWhen can restart the upstream flow;
    // Success and Irrecoverable pass through untouched.
    return baseProvider.getAsset(parameters, data)
      .map { result ->
        when (result) {
          is AmpResult.Success -> result
          is AmpResult.Failure.Irrecoverable -> result
          is AmpResult.Failure.Recoverable -> throw result.toException()
        }
      }
      .retryWhen { cause, attempt ->
        val retryConfig = data.get(RetryConfig::class)
          ?: return@retryWhen false
        // attempt starts at 0, so numberOfRetries of 3 allows four runs in total, and 0 disables
        // retrying.
        if (attempt >= retryConfig.numberOfRetries) {
          return@retryWhen false
        }
        val retryResult = AmpResult.Failure.Recoverable(
          message = "Exception occurred during asset acquisition, retrying (attempt ${attempt + 1})",
          cause = cause,
          attempt = attempt.toInt()
        )
        // Each retry is reported downstream before the wait, so collectors see every intermediate
        // failure.
        emit(retryResult)
        val delay = getDelay(attempt.toInt(), retryConfig.maximumBackoff);
        delay(delay)
        true
      }
      .catch { cause ->
        val reasonStringBuilder = StringBuilder()
        reasonStringBuilder.append("Failed to acquire asset")
        val retryConfig = data.get(RetryConfig::class)
        when {
          retryConfig != null -> {
            val numAttempts = retryConfig.numberOfRetries
            reasonStringBuilder.append(" after $numAttempts retry attempt(s)")
          }
          else -> reasonStringBuilder.append(", retries are not currently configured for the specified asset")
        }
        val reason = reasonStringBuilder.toString()
        emit(AmpResult.Failure.Irrecoverable(reason, cause))
      }
  }
}

/**
 * Attaches a [AmpRetryProvider.RetryConfig] with the given settings to this [AmpData].
 */
fun AmpData.autoRetry(maxRetries: Int = 5, maximumBackoff: Duration = 10.toDuration(DurationUnit.SECONDS)): AmpData {
  // Mutates the receiver and returns it for chaining.
  plusAssign(AmpRetryProvider.RetryConfig(maxRetries, maximumBackoff))
  return this
}
