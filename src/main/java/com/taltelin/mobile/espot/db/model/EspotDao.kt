/*
 * Room access to the espot table, to bulk insert rows, clear them all, and watch the rows for one
 * scope.
 */
package com.taltelin.mobile.espot.db.model

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
abstract class EspotDao {

    /**
     * A row whose primary key already exists is overwritten rather than failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(espots: List<EspotEntity>)

    @Query("DELETE FROM espot")
    abstract suspend fun deleteAll()

    /**
     * The Flow emits again whenever the espot table changes.
     */
    @Query("SELECT * FROM espot WHERE scope = :scope")
    abstract fun getEspots(scope: String): Flow<List<EspotEntity>>
}
