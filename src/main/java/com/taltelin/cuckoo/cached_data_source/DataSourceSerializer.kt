/*
 * Serializes DataSourceMessage protobufs for Jetpack DataStore and exposes a Context extension
 * that gives the DataStore persisting them in DataSource.pb. The default instance is used when no
 * data exists.
 */
package com.taltelin.cuckoo.cached_data_source

import android.content.Context
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.core.Serializer
import androidx.datastore.dataStore
import com.google.protobuf.InvalidProtocolBufferException
import com.taltelin.cuckoo.DataSourceMessage
import java.io.InputStream
import java.io.OutputStream

object DataSourceSerializer : Serializer<DataSourceMessage> {
    private const val dataSourceStoreName = "DataSource.pb"

    override val defaultValue: DataSourceMessage = DataSourceMessage.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): DataSourceMessage =
        try {
            DataSourceMessage.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            // Wrapping parse errors in CorruptionException lets DataStore treat the file as
            // corrupt instead of as a plain I/O failure.
            throw CorruptionException("Cannot read proto.", exception)
        }

    override suspend fun writeTo(t: DataSourceMessage, output: OutputStream) {
        t.writeTo(output)
    }

    /**
     * Passing this object as the serializer ties every read and write of the store to readFrom and
     * writeTo above.
     */
    val Context.dataSourceStore: DataStore<DataSourceMessage> by dataStore(
        fileName = dataSourceStoreName,
        serializer = this
    )
}
