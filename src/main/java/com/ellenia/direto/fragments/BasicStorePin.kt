package com.ellenia.direto.fragments

import com.ellenia.direto.model.entity.BasicStore
import com.ellenia.filetDoChef.R
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

/**
 * The marker that shows where the store is on a map.
 */
val BasicStore.pin: BitmapDescriptor
    get() = BitmapDescriptorFactory.fromResource(R.drawable.ic_store)
