/*
 * Sends customer comments to a remote API and works out whether customer support is open right
 * now. The opening hours come from the cache, from a remote content slug, or from a built-in
 * weekly schedule. submitCustomerComments wraps a blocking call in a flow that runs on the
 * injected dispatcher and turns any failure into an Error result with a localized message.
 * getCustomerServiceHours uses cached hours while the cache reports them valid. Otherwise it
 * fetches and parses the slug, caches a parsed result, and falls back to the backup schedule.
 * checkSupportCenterHours compares those hours with the current New York time, counted in minutes
 * since midnight.
 */
package com.taltelin.mobile.communications.service

import android.content.Context

import com.google.gson.Gson
import com.taltelin.mobile.amp.service.AmpServiceManager
import com.taltelin.mobile.communications.HoursCache
import com.taltelin.mobile.communications.R
import com.taltelin.mobile.communications.domain.CustomerCommentsRequest
import com.taltelin.mobile.communications.domain.CustomerServiceHoursResponseContract
import com.taltelin.mobile.communications.domain.CustomerServiceHoursResult
import com.taltelin.mobile.communications.domain.DailyHours
import com.taltelin.mobile.communications.domain.DayOfWeek
import com.taltelin.mobile.dagger.IoDispatcher

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext

/**
 * Manager for Customer Communication Services.
 */
class CustomerCommunicationServiceManager @Inject constructor(
    private val context: Context,
    private val customerCommunicationApi: CustomerCommunicationApi,
    private val ampServiceManager: AmpServiceManager,
    private val hoursCache: HoursCache,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) {

    /**
     * Submit customer comments to the sending service.
     *
     * @param customerCommentsRequest The comments to be submitted.
     */
    suspend fun submitCustomerComments(
        customerCommentsRequest: CustomerCommentsRequest,
    ): Flow<CustomerServiceSendResult> {
        // The flow is cold, so the request is sent once for each collection. Exceptions from the
        // call or from reading the response are caught by catch below and emitted as Error with
        // the exception's message, so collectors receive a result instead of an exception.
        return flow {

            // execute() blocks the calling thread, and flowOn(dispatcher) below moves that work
            // onto the injected dispatcher.
            val response =
                customerCommunicationApi.submitCustomerComments(
                    customerCommentsRequest
                ).execute()
            if (response.isSuccessful) {
                emit(CustomerServiceSendResult.Success)
            } else {
                // If the error body has no reason, the localized message is formatted with an
                // empty argument.
                emit(
                    CustomerServiceSendResult.Error(
                        message = feedbackSubmitError(
                            response.error()?.errors?.reason ?: ""
                        )
                    )
                )
            }
        }.catch { e: Throwable ->
            emit(CustomerServiceSendResult.Error(message = feedbackSubmitError(e.message)))
        }.flowOn(dispatcher)
    }

    suspend fun getCustomerServiceHours(): CustomerServiceHoursResult {
        return withContext(dispatcher) {
            if (hoursCache.isCacheValid()) {
                hoursCache.getCachedData()
            } else {
                // stateIn with no initial value suspends until the slug flow emits, and only that
                // first emitted result is read here.
                val stateFlow =
                    ampServiceManager
                        .getAmpJsonBySlug("customerservicehours/1.0.0/customerservicehours")
                        .stateIn(this)
                val result = stateFlow.value
                // runCatching turns a Gson parse failure, or a missing field in the parsed
                // contract, into null. The elvis below then replaces that null with the backup
                // schedule and BACKUP_CLOSED_MESSAGE.
                runCatching {
                    when (result) {
                        is AmpServiceManager.AmpSlugResult.Error ->
                            CustomerServiceHoursResult(
                                backupDailyHoursList,
                                BACKUP_CLOSED_MESSAGE,
                            )

                        is AmpServiceManager.AmpSlugResult.Success -> {
                            // Gson parses the raw JSON text into the response contract, and with
                            // exposes its data field to the block.
                            with(
                                Gson().fromJson(
                                    result.rawAmpJsonObject.toString(),
                                    CustomerServiceHoursResponseContract::class.java
                                )
                            ) {
                                // Each daily-hours entry carries its DailyHours inside a data
                                // field, which is unwrapped here.
                                val dailyHours = data.dailyHours.map { it.data }
                                CustomerServiceHoursResult(
                                    dailyHours = dailyHours,
                                    closedMessage = data.closedMessage
                                ).also {
                                    // Only a successfully parsed result is stored. The slug error
                                    // branch and the backup fallback are not cached, so the next
                                    // call tries the fetch again.
                                    hoursCache.setCacheData(it)
                                }
                            }
                        }
                    }
                }.getOrNull()
            } ?: CustomerServiceHoursResult(
                backupDailyHoursList,
                BACKUP_CLOSED_MESSAGE,
            )
        }
    }

    /**
     * @return a pair of a boolean that represents whether the center is open,
     * and a string representing what we should show if it is not.
     */
    fun checkSupportCenterHours(): Flow<Pair<Boolean, String>> {
        // The time and the hours are read when the flow is collected, not when it is created, and
        // the flow emits exactly one pair.
        return flow {
            val now = Calendar.getInstance(timeZoneNewYork).time
            val cal = Calendar.getInstance(timeZoneNewYork)
            cal.time = now
            val minuteOfDay = minuteOfDay(cal)
            val currentDayOfWeek = getDayOfWeekByCalendarDay(cal)

            val result = getCustomerServiceHours()
            // If the fetched hours have no entry for today, the backup entry for that day is used.
            // The backup list covers all seven DayOfWeek values this class maps to.
            val customerServiceHours =
                result.dailyHours
                    .firstOrNull { it.dayOfWeek == currentDayOfWeek.ampKey }
                    ?: backupDailyHoursList.first { it.dayOfWeek == currentDayOfWeek.ampKey }

            // A time that cannot be parsed makes timeStringToCalendar throw here, and nothing in
            // this flow catches that exception.
            emit(isOpenForTheDay(minuteOfDay, customerServiceHours) to result.closedMessage)
        }
    }

    /**
     * Calendar reports days as 1 to 7, so the else branch only guards against unexpected values by
     * treating them as Sunday.
     */
    private fun getDayOfWeekByCalendarDay(cal: Calendar) = when (cal[Calendar.DAY_OF_WEEK]) {
        Calendar.MONDAY -> DayOfWeek.MONDAY
        Calendar.TUESDAY -> DayOfWeek.TUESDAY
        Calendar.WEDNESDAY -> DayOfWeek.WEDNESDAY
        Calendar.THURSDAY -> DayOfWeek.THURSDAY
        Calendar.FRIDAY -> DayOfWeek.FRIDAY
        Calendar.SATURDAY -> DayOfWeek.SATURDAY
        Calendar.SUNDAY -> DayOfWeek.SUNDAY

        else -> DayOfWeek.SUNDAY
    }

    /**
     * Example with start 07:00:00 and end 21:30:00: the range is 420 to 1290 minutes. At 21:29
     * (1289) support is open, and at 21:30 (1290) it is closed. With end 00:00:00 the end is 0, so
     * support counts as open from the start until the end of the day.
     */
    private fun isOpenForTheDay(
        currentMinuteOfDay: Int,
        customerServiceHours: DailyHours
    ): Boolean {
        val startTimeMinutesOfDay =
            minuteOfDay(customerServiceHours.startTime.timeStringToCalendar())

        // if the end time is at midnight (00)
        return if (minuteOfDay(customerServiceHours.endTime.timeStringToCalendar()) == 0) {
            // if the end time is 00, it's technically less than the current time,
            // so chose to handle that in a separate case
            currentMinuteOfDay >= startTimeMinutesOfDay

            // otherwise simply calculate the start and end range
        } else {
            startTimeMinutesOfDay <= currentMinuteOfDay &&
                currentMinuteOfDay <
                minuteOfDay(customerServiceHours.endTime.timeStringToCalendar())
        }
    }

    private fun hourOfDay(cal: Calendar) = cal[Calendar.HOUR_OF_DAY]

    /**
     * For example, 14:35 gives 14 * 60 + 35 = 875.
     */
    private fun minuteOfDay(cal: Calendar) =
        hourOfDay(cal) * 60 + cal[Calendar.MINUTE]

    /**
     * The string is parsed and read back in the same New York zone, so the hour and minute fields
     * match the text. Only those two fields are used by the callers.
     */
    private fun String.timeStringToCalendar(): Calendar {
        val formatter = SimpleDateFormat(AMP_TIME_FORMAT, Locale.US)
        formatter.timeZone = timeZoneNewYork
        val date = formatter.parse(this)
        return Calendar.getInstance(timeZoneNewYork).apply {
            time = date
        }
    }

    /**
     * A null message is formatted as an empty string.
     */
    private fun feedbackSubmitError(errorMessage: String?): String =
        context.getString(R.string.feedback_submit_error, errorMessage ?: "")

    /**
     * Result of sending a customer comment
     */
    sealed class CustomerServiceSendResult {
        object Success :
            CustomerServiceSendResult()

        data class Error(val message: String) :
            CustomerServiceSendResult()

        // Nothing in this class emits Acknowledged.
        object Acknowledged :
            CustomerServiceSendResult()
    }

    companion object {
        /**
         * Shown with the backup hours whenever the remote hours cannot be fetched or parsed.
         */
        const val BACKUP_CLOSED_MESSAGE =
            "Our hours of operation are Mon-Fri, 7am to Midnight EST, and Sat-Sun, " +
                "7am-9:30pm EST."

        val timeZoneNewYork = TimeZone.getTimeZone("America/New_York")

        /**
         * Uses the 24-hour format, so a value such as 21:30:00 parses as 9:30 pm.
         */
        private const val AMP_TIME_FORMAT = "HH:mm:ss"

        private const val BACKUP_START_TIME = "07:00:00"
        private const val BACKUP_WEEKDAY_END_TIME = "23:59:59"
        private const val BACKUP_WEEKEND_END_TIME = "21:30:00"

        /**
         * The getter builds a new list on every read. The weekday entries end at 23:59:59 and the
         * weekend entries at 21:30:00, all starting at 07:00:00.
         */
        val backupDailyHoursList: List<DailyHours>
            get() = listOf(
                DailyHours(
                    DayOfWeek.MONDAY.ampKey,
                    BACKUP_START_TIME,
                    BACKUP_WEEKDAY_END_TIME,
                ),
                DailyHours(
                    DayOfWeek.TUESDAY.ampKey,
                    BACKUP_START_TIME,
                    BACKUP_WEEKDAY_END_TIME,
                ),
                DailyHours(
                    DayOfWeek.WEDNESDAY.ampKey,
                    BACKUP_START_TIME,
                    BACKUP_WEEKDAY_END_TIME,
                ),
                DailyHours(
                    DayOfWeek.THURSDAY.ampKey,
                    BACKUP_START_TIME,
                    BACKUP_WEEKDAY_END_TIME,
                ),
                DailyHours(
                    DayOfWeek.FRIDAY.ampKey,
                    BACKUP_START_TIME,
                    BACKUP_WEEKDAY_END_TIME,
                ),
                DailyHours(
                    DayOfWeek.SATURDAY.ampKey,
                    BACKUP_START_TIME,
                    BACKUP_WEEKEND_END_TIME,
                ),
                DailyHours(
                    DayOfWeek.SUNDAY.ampKey,
                    BACKUP_START_TIME,
                    BACKUP_WEEKEND_END_TIME,
                ),
            )
    }
}
