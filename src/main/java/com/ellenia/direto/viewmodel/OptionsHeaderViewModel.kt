/*
 * Turns an order item header into display values once, at construction: the item name, its image,
 * and an enabled flag taken from optionsViewModel, which is false when that is null. Items with a
 * pizzaSetting get a plural title with the flavor count, plus a subtitle of flavor names joined by
 * " + ". Two flavors A and B give "A + B", and an empty flavor list leaves the subtitle null.
 */
package com.ellenia.direto.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.ellenia.direto.viewmodel.data.OptionsData
import com.ellenia.filetDoChef.R

class OptionsHeaderViewModel(
    private val header: OptionsData.Header,
    val optionsViewModel: OptionsViewModel?
) : BaseViewModel() {

  @JvmField val title = MutableLiveData<String>()

  @JvmField val subtitle = MutableLiveData<String?>()

  val imageUrl = MutableLiveData<String>()

  val isEnabled = MutableLiveData<Boolean>()

  @JvmField val hasFlavors = MutableLiveData<Boolean>()

  init {
    var itemName = header.orderItem.item?.name
    var itemFlavors: String? = null
    val showFlavorFormat = header.orderItem.item?.pizzaSetting != null
    if (showFlavorFormat) {
      val flavors = header.orderItem.flavors ?: listOf()
      itemName = app.resources.getQuantityString(
          R.plurals.pizza_name_x_flavors, flavors.size, header.orderItem.item?.name, flavors.size
      )
      itemFlavors = if( flavors.isNotEmpty()) flavors.joinToString(" + ") { it.name.orEmpty() } else null
    }

    title.value = itemName
    subtitle.value = itemFlavors
    hasFlavors.value = showFlavorFormat
    imageUrl.value = header.orderItem.item?.imageUrl
    isEnabled.value = optionsViewModel?.enabled ?: false
  }

}
