package com.taltelin.amp.providers

import com.taltelin.amp.registry.error.NativeAmpException

/**
 * Represents the result of loading amp data.
 */
sealed class AmpResult {

    /**
     * Success result of an AMP load. Returns the Json string the
     * asset was converted to.
     */
    data class Success(val json: String) : AmpResult()

    /**
     * Failure result of an AMP load.
     */
    sealed class Failure : AmpResult() {
        /**
         * The message may be null, but every failure carries a cause.
         */
        abstract val message: String?
        abstract val cause: Throwable

        /**
         * Represents an error that can be retried with hope of success
         * @param message an optional message about the error
         * @param cause the exceptions that caused the error to be thrown
         */
        data class Recoverable(
            override val message: String?,
            override val cause: Throwable,
            /** optional attempt number of the failed load */
            val attempt: Int? = null,
        ) : Failure()

        /**
         * Represents an error that cannot be recovered from.
         * @param message an optional message about the error
         * @param cause the exceptions that caused the error to be thrown
         */
        data class Irrecoverable(
            override val message: String?,
            override val cause: Throwable,
        ) : Failure()

        // ==== internal stuff ====

        internal fun toException(): NativeAmpException {
            /**
             * Keeps only the message and the cause. The attempt number of a Recoverable failure is
             * not carried into the exception.
             */
            return NativeAmpException(message, cause)
        }
    }
}
