package com.ellenia.direto.viewmodel

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import com.ellenia.direto.extensions.formatCurrency
import com.ellenia.direto.model.entity.Option
import com.ellenia.direto.viewmodel.data.OptionsData

/**
 * One option of a property: its name, price and whether, or how many times, it is chosen.
 */
class OptionViewModel(
        val optionInfo: OptionsData.Option,
        val optionsViewModel: OptionsViewModel?
) : BaseViewModel() {

    @JvmField val title = MutableLiveData<String>()
    @JvmField val subtitle = MutableLiveData<String>()
    @JvmField val description = MutableLiveData<String>()
    @JvmField val radioButtonVisible = MutableLiveData<Boolean>()
    @JvmField val checkBoxVisible = MutableLiveData<Boolean>()
    @JvmField val groupVisible = MutableLiveData<Boolean>()

    val isSelected = MutableLiveData<Boolean>()
    val amount = MutableLiveData<String>()

    @JvmField val checked = isSelected
    @JvmField val caption = amount

    val available: LiveData<Boolean> = MutableLiveData<Boolean>().apply {
        value = optionInfo.option.getStatus() == Option.Status.Active
    }

    init {
        val option = optionInfo.option
        val chosen = optionsViewModel?.amountOf(optionInfo) ?: 0
        title.value = option.name
        description.value = option.description
        subtitle.value = if ((option.price ?: 0.0) > 0.0) "+ " + option.getPrice().formatCurrency() else ""
        radioButtonVisible.value = optionInfo.type == OptionsData.PropertiesType.Radio
        checkBoxVisible.value = optionInfo.type != OptionsData.PropertiesType.Radio
        groupVisible.value = optionInfo.type == OptionsData.PropertiesType.Multiple && chosen > 0
        isSelected.value = chosen > 0
        amount.value = chosen.toString()
    }

    fun toggleSelection() {
        optionsViewModel?.toggleOption(optionInfo)
    }
}
