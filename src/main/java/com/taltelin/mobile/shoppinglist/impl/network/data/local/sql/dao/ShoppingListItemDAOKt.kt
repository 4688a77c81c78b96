package com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.dao
