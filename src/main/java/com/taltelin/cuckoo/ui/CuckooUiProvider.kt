/*
 * The hosting activity implements this to supply the settings UI's repository and data source.
 */
package com.taltelin.cuckoo.ui

import com.taltelin.cuckoo.CuckooRepository
import com.taltelin.cuckoo.conditionalmock.DataSource

interface CuckooUiProvider {
    val cuckooRepository: CuckooRepository
    val dataSource: DataSource
}
