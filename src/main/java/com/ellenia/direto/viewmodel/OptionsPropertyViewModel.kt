/*
 * Builds the display values for one option property at construction: its title, its description, a
 * prompt for how many choices are needed, a selected/max count and a status. Several fields are
 * exposed again under the names the data binding reads, and these share the same LiveData objects.
 */
package com.ellenia.direto.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.ellenia.direto.viewmodel.data.OptionsData
import com.ellenia.filetDoChef.R

class OptionsPropertyViewModel(
    @JvmField val property: OptionsData.Property,
    @JvmField val optionsViewModel: OptionsViewModel
) : BaseViewModel() {

  val name = MutableLiveData<String>()

  @JvmField val description = MutableLiveData<String?>()

  val chooseLabel = MutableLiveData<String>()

  @JvmField val countLabel = MutableLiveData<String>()

  val hasOptions = MutableLiveData<Boolean>()

  val status = MutableLiveData<PropertyStatus>()

  @JvmField val selected = MutableLiveData<Boolean>()

  // the names the data binding reads
  @JvmField val title = name
  @JvmField val selectable = hasOptions
  /**
   * error is the chooseLabel object itself, so it carries the choose prompt text.
   */
  @JvmField val error = chooseLabel

  init {
    val propertyData = property.property
    // Valid needs both the minimum and at least one pick, so min 0 with 0 selected is not valid,
    // while min 2 with 2 selected is.
    val selectionsAreValid = property.selectedCount >= propertyData.minChoices() && property.selectedCount > 0

    selected.value = property.selected

    name.value = propertyData.name

    description.value = propertyData.description

    val propertyNameLowerCase = propertyData.name.lowercase()

    // min == max is checked first, so both min 2/max 2 and min 0/max 0 get the fixed-count text;
    // min 0 with a higher max gets the "up to" text, and min 1/max 3 gets the range text.
    chooseLabel.value = when (propertyData.minChoices()) {
      propertyData.maxChoices() -> {
        app.resources.getQuantityString(
            R.plurals.choose_x_options,
            propertyData.minChoices(),
            propertyData.minChoices(),
            propertyNameLowerCase
        )
      }
      0 -> {
        app.resources.getQuantityString(
            R.plurals.chose_up_to_x_options,
            propertyData.maxChoices(),
            propertyData.maxChoices(),
            propertyNameLowerCase
        )
      }
      else -> {
        app.resources.getString(
            R.string.choose_x_to_y_options,
            propertyData.minChoices(),
            propertyData.maxChoices(),
            propertyNameLowerCase
        )
      }
    }

    // For example, 2 selected with a max of 3 formats x_slash_y with 2 and 3.
    countLabel.value = app.resources.getString(
        R.string.x_slash_y,
        property.selectedCount,
        propertyData.maxChoices()
    )

    // Only a minimum above zero counts as having options, and selectable shares this LiveData.
    hasOptions.value = propertyData.minChoices() > 0

    // The error flag wins over valid selections; with neither, the status is Regular.
    status.value = when {
      property.hasError -> PropertyStatus.Error
      selectionsAreValid -> PropertyStatus.Success
      else -> PropertyStatus.Regular
    }
  }

  enum class PropertyStatus { Success, Error, Regular }

}
