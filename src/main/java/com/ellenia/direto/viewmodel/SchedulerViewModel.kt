/*
 * Loads the available delivery days and hours for the stored store and the cart's address, then
 * tracks the day and hour the user picks. selectDay and selectHour wrap the new and previous
 * choice in a Selected. updateSelection turns these into list indices and posts them through
 * selectedScheduleLiveData. The picked time is built in timeCalendar, which takes its date from
 * selectedCalendar, so an hour is combined with the last day set there.
 */
package com.ellenia.direto.viewmodel

import com.ellenia.direto.base.DeliveryApplication
import android.app.Activity
import android.os.Bundle
import android.arch.lifecycle.MediatorLiveData
import android.arch.lifecycle.MutableLiveData
import com.ellenia.direto.base.DefaultSchedulers
import com.ellenia.direto.extensions.observeValue
import com.ellenia.direto.model.AvailableDay
import com.ellenia.direto.model.ScheduleBase
import com.ellenia.direto.model.ScheduleDate
import com.ellenia.direto.model.ScheduleHour
import com.ellenia.direto.model.wrapper.BaseResponse
import com.ellenia.direto.repositories.CartRepository
import com.ellenia.direto.utils.AppSettings
import com.ellenia.filetDoChef.R
import java.util.Calendar

class SchedulerViewModel : BaseViewModel() {

    companion object

    /**
     * Set by onDaysLoaded. Until then selectDay does nothing.
     */
    private var availableDays: List<AvailableDay>? = null
    private var selected: Selected? = null
    private var availableHours: List<String>? = null
    private var selectedHour: Selected? = null

    private val cartRepository: CartRepository by lazy { DeliveryApplication.getCartRepository() }
    private val cartLiveData by lazy { cartRepository.getCartWithItems(AppSettings.default.id) }

    /**
     * Holds the picked day. It is reset to now when a day is deselected.
     */
    private var selectedCalendar = Calendar.getInstance()
    val timeCalendar = Calendar.getInstance()
    val dayItemsLiveData = MediatorLiveData<List<ScheduleBase>>()
    val hourItemsLiveData = MediatorLiveData<List<ScheduleBase>>()
    val selectedScheduleLiveData = MediatorLiveData<SelectedSchedule>()
    val loadingLiveData = MutableLiveData<Boolean>()
    val contentVisibleLiveData = MutableLiveData<Boolean>()
    val errorVisibleLiveData = MutableLiveData<Boolean>()
    val progressLiveData = MutableLiveData<Boolean>()
    val errorMessageLiveData = MutableLiveData<String>()
    val colorLiveData = MutableLiveData<Int>()
    val selectionVisibleLiveData = MutableLiveData<Boolean>()

    // the names the data binding reads
    @JvmField val loading = loadingLiveData
    @JvmField val progressVisible = progressLiveData
    @JvmField val errorMessage = errorMessageLiveData
    @JvmField val contentVisible = contentVisibleLiveData
    @JvmField val errorVisible = errorVisibleLiveData
    @JvmField val confirmButtonValue = colorLiveData
    @JvmField val confirmButtonState = selectionVisibleLiveData
    @JvmField val selectedDate: Calendar = timeCalendar

    override fun onCreate(activity: Activity, savedInstanceState: Bundle?) {
        super.onCreate(activity, savedInstanceState)

        // A store saved in the Bundle overrides the setting. With no store at all, nothing is
        // fetched and no state LiveData is posted.
        AppSettings.default.store = savedInstanceState?.getString("store_encoded") ?: AppSettings.default.store
        val storeEncoded = AppSettings.default.store ?: return

        // A fetch is made in the observeValue callback, with address id 0 when the cart has no
        // address.
        cartLiveData.observeValue { cart ->
            app.webservices.orderSchedulingHours(
                AppSettings.default.brand,
                storeEncoded,
                cart?.cart?.address?.id ?: 0
            ).compose(DefaultSchedulers.create())
                .subscribe({ response ->
                    resetSelection()
                    // Content is shown only for a successful response with at least one day.
                    // Anything else, including a request error, shows the error state.
                    if (response.statusType == BaseResponse.Status.Success &&
                        response.data?.available_days.isNullOrEmpty().not()
                    ) {
                        showContent()
                        response.data?.available_days?.let {
                            onDaysLoaded(it)
                            // Shows the hours of the first day, which onDaysLoaded has just
                            // selected.
                            availableDays?.let { days -> days.first().hours?.let { hours -> setHours(hours) } }
                        }
                    } else {
                        // An empty or null server message is replaced by the generic error string.
                        showError(response.message.takeUnless { it.isNullOrEmpty() } ?: app.getString(R.string.generic_error))
                    }
                }, { showError(app.getString(R.string.generic_error)) })
        }
    }

    fun selectDay(select: Boolean, day: AvailableDay) {
        if (selected == null) return
        val availableDays = availableDays ?: return
        if (select) {
            // A day with null hours is ignored and the current selection is kept.
            val hours = day.hours ?: return
            setHours(hours)
            // A new day drops the previous hour, so the schedule is incomplete until an hour is picked.
            selectedHour = null
            timeCalendar.timeInMillis = System.currentTimeMillis()
            resetSelection()

            // The previously selected day becomes oldSelected, so updateSelection can report both
            // the old index and the new index.
            selected = Selected(day, selected?.selected, availableDays)
            selected?.let { updateSelection(it, true) } ?: return
        } else {
            // With selected null, updateSelection finds only the old index, so the day is cleared
            // and selectedCalendar returns to now.
            selected = Selected(null, day, availableDays)
            updateSelection(Selected(null, day, availableDays), true)
            resetSelection()
        }
    }

    fun selectHour(select: Boolean, hour: String) {
        val availableHours = availableHours ?: return
        if (select) {
            // Picking an hour is what enables the confirm button and gives it the brand color.
            selectedHour = Selected(hour, selectedHour?.selected, availableHours)
            selectedHour?.let { updateSelection(it, false) } ?: return
            selectionVisibleLiveData.postValue(true)
            colorLiveData.postValue(AppSettings.default.color)
        } else {
            // Deselecting an hour posts only its old index and disables the confirm button again.
            selectedHour = Selected(null, hour, availableHours)
            updateSelection(Selected(null, hour, availableHours), false)
            resetSelection()
        }
    }

    private fun setHours(hours: List<String>) {
        availableHours = hours
        val items = mutableListOf<ScheduleBase>().apply {
            hours.forEach {
                add(ScheduleHour(it))
            }
        }
        hourItemsLiveData.postValue(items)
    }

    /**
     * Finds the list positions of the new and old values by equals. It posts nothing when neither
     * is found, or when an hour string has no colon.
     */
    private fun updateSelection(selected: Selected, date: Boolean) {
        var selectedIndex: Int? = null
        var oldSelectedIndex: Int? = null
        val availableList = selected.availableList
        for (index in 0 until availableList.size) {
            if (availableList[index] == selected.oldSelected) {
                oldSelectedIndex = index
            }
            if (availableList[index] == selected.selected) {
                selectedIndex = index
            }
        }

        if (selectedIndex != null) {
            val select = selected.selected ?: return

            showProgress()
            if (date) {
                val day = select as AvailableDay
                selectedCalendar = Calendar.getInstance()
                // Calendar months start at 0, so day.month 3 becomes index 2.
                selectedCalendar.set(day.year, day.month - 1, day.day)
            } else {
                // "14:30" splits into "14" and "30", which setTime applies. A part that is not a
                // number makes toInt throw NumberFormatException.
                val time = (select as String).split(":")
                if (time.size > 1) {
                    setTime(time[0], time[1])
                } else {
                    return
                }
            }
        } else if (oldSelectedIndex != null) {
            if (date) {
                selectedCalendar = Calendar.getInstance()
                hideProgress()
            }
        } else {
            return
        }

        // oldIndexSelected and indexSelected may be null. selectDate tells the observer whether
        // the indices refer to the day list or the hour list.
        selectedScheduleLiveData.postValue(SelectedSchedule(oldSelectedIndex, selectedIndex, date))
    }

    private fun setTime(hour: String, minute: String) {
        // Only the year, month, day, hour and minute are set. Seconds keep the value taken from
        // currentTimeMillis in selectDay.
        timeCalendar.set(
            selectedCalendar.get(Calendar.YEAR),
            selectedCalendar.get(Calendar.MONTH),
            selectedCalendar.get(Calendar.DAY_OF_MONTH)
        )
        timeCalendar.set(Calendar.HOUR_OF_DAY, hour.toInt())
        timeCalendar.set(Calendar.MINUTE, minute.toInt())
    }

    private fun hideProgress() {
        progressLiveData.postValue(false)
    }

    private fun showProgress() {
        progressLiveData.postValue(true)
    }

    private fun resetSelection() {
        selectionVisibleLiveData.postValue(false)
        // A color resource id is stored here, while selectHour stores AppSettings.default.color.
        colorLiveData.postValue(R.color.clearGray)
    }

    private fun showError(msg: String) {
        loadingLiveData.postValue(false)
        contentVisibleLiveData.postValue(false)
        errorVisibleLiveData.postValue(true)
        errorMessageLiveData.postValue(msg)
    }

    private fun showContent() {
        loadingLiveData.postValue(false)
        contentVisibleLiveData.postValue(true)
        errorVisibleLiveData.postValue(false)
    }

    private fun onDaysLoaded(days: List<AvailableDay>) {
        availableDays = days
        // The first day is stored as both the selection and, through selectDay, the old selection.
        // For the first day, both indices come out as 0.
        selected = Selected(days.first(), null, days)
        val items = mutableListOf<ScheduleBase>().apply {
            days.forEach {
                // Only the first day's item is built as selected.
                add(ScheduleDate(it, it == days.first()))
            }
        }
        selectDay(true, days.first())
        dayItemsLiveData.postValue(items)
    }

    /**
     * Each value is compared with equals against availableList, so a day and an hour share one
     * shape.
     */
    data class Selected(var selected: Any?, var oldSelected: Any?, val availableList: List<Any>)
    data class SelectedSchedule(var oldIndexSelected: Int?, var indexSelected: Int?, var selectDate: Boolean)
}
