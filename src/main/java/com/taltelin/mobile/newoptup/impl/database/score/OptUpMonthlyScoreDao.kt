/*
 * Reads and writes the monthly score table, keyed by the month id string.
 */
package com.taltelin.mobile.newoptup.impl.database.score

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * Data Access Object to operate on the entries for [OptUpMonthlyScoreEntity]
 */
@Dao
interface OptUpMonthlyScoreDao {
    /**
     * A row whose month id already exists is replaced, so inserting a month again overwrites its
     * stored scores.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(optupScores: List<OptUpMonthlyScoreEntity>)

    /**
     * Returns null when no row has that month id; the id is the string built by buildMonthId.
     */
    @Query("SELECT * FROM ${OptUpMonthlyScoreEntity.OptUpMonthlyScoreTable} WHERE ${OptUpMonthlyScoreEntity.COLUMN_ID} = :id ")
    suspend fun getMonthlyScore(id: String): OptUpMonthlyScoreEntity?

    @Query("SELECT ${OptUpMonthlyScoreEntity.COLUMN_ID}, ${OptUpMonthlyScoreEntity.COLUMN_DISPLAY_TEXT} FROM ${OptUpMonthlyScoreEntity.OptUpMonthlyScoreTable} ORDER BY ${OptUpMonthlyScoreEntity.COLUMN_ID} DESC")
    suspend fun getAvailableMonth(): List<OptUpAvailableMonthList>?

    @Query("DELETE FROM ${OptUpMonthlyScoreEntity.OptUpMonthlyScoreTable}")
    suspend fun deleteAll()
}
