/*
 * Round-trips the cuckoo data source message through DataSourceSerializer and checks that
 * unreadable bytes raise CorruptionException.
 */
package com.taltelin.cuckoo

import androidx.datastore.core.CorruptionException
import com.taltelin.cuckoo.cached_data_source.DataSourceSerializer
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

class DataSourceSerializerTest {
    private fun mock(id: String, oneTime: Boolean) =
        EnabledConditionalMockMessage.newBuilder().setId(id).setIsOneTime(oneTime).build()

    @Test
    fun enabledMocksAndTheSwitchSurviveAWriteAndRead() = runBlocking {
        // c is added and then removed at index 2, so two mocks are written.
        val saved = DataSourceMessage.newBuilder()
            .addEnabledMocks(mock("a", false))
            .addEnabledMocks(mock("b", true))
            .addEnabledMocks(mock("c", false))
            .removeEnabledMocks(2)
            .setCuckooIsEnabled(true)
            .build()
        val bytes = ByteArrayOutputStream().also { DataSourceSerializer.writeTo(saved, it) }.toByteArray()

        val read = DataSourceSerializer.readFrom(bytes.inputStream())
        assertTrue(read.cuckooIsEnabled)
        assertEquals(listOf("a" to false, "b" to true), read.enabledMocksList.map { it.id to it.isOneTime })
        // An empty stream reads as a message with defaults, so the switch is false and the stream
        // is not treated as corrupt.
        assertEquals(false, DataSourceSerializer.readFrom(ByteArray(0).inputStream()).cuckooIsEnabled)
    }

    @Test
    fun aDamagedFileIsReportedAsCorrupt() = runBlocking {
        // The test passes only when readFrom throws CorruptionException, which the empty catch
        // absorbs; a return reaches fail, and any other exception propagates.
        try {
            DataSourceSerializer.readFrom(byteArrayOf(0x0A, 0x05, 0x12).inputStream())
            fail("a truncated message was read")
        } catch (expected: CorruptionException) {
        }
    }
}
