package com.taltelin.cuckoo.ui.fakes

import com.taltelin.cuckoo.Cuckoo
import com.taltelin.cuckoo.CuckooRepository
import com.taltelin.cuckoo.conditionalmock.DataSource

/** A repository over a given configuration loader and data source, for previews. */
class FakeCuckooRepository(
    configurationLoader: Cuckoo.Configuration.Loader,
    override val dataSource: DataSource,
) : CuckooRepository {
    override val configuration: Cuckoo.Configuration = configurationLoader.load()
}
