package com.ellenia.direto.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.ellenia.direto.viewmodel.data.OptionsData

/**
 * The free-text notes the user leaves with the item.
 */
class OptionsNotesViewModel(
        notesData: OptionsData.Notes,
        val options: OptionsViewModel?
) : BaseViewModel() {

    val notes = MutableLiveData<String>().apply { value = notesData.notes }
}
