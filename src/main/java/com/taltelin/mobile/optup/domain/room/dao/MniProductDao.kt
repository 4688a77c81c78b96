/*
 * Room access to the mni_products table, where both insert methods overwrite any row with the same
 * GTIN key, and lookups fetch rows by a list of GTINs.
 */
package com.taltelin.mobile.optup.domain.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.taltelin.mobile.optup.domain.room.entities.MniOrdersProductEntity

@Dao
abstract class MniProductDao {

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  abstract fun insert(mniOrdersEntity: MniOrdersProductEntity)

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  abstract fun insertAll(mniOrdersEntities: List<MniOrdersProductEntity>)

  @Update abstract fun update(mniOrdersEntity: MniOrdersProductEntity)

  @Delete abstract fun delete(mniOrdersEntity: MniOrdersProductEntity)

  @Query("DELETE FROM mni_products") abstract fun deleteAll()

  /**
   * Returns only rows whose key is in upcs, so codes with no stored row are missing and the result
   * can be shorter than the input.
   */
  @Query("SELECT * FROM mni_products WHERE product_getin13 IN (:upcs)")
  abstract fun getMniProducts(upcs: List<String>?): List<MniOrdersProductEntity>
}
