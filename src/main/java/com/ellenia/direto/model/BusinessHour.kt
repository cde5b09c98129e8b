package com.ellenia.direto.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.ellenia.direto.utils.DateHelper
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Every nullable primitive goes to the parcel as a 0/1 presence flag followed by the value only
 * when the flag is 1, so readers and writers must keep field order identical.
 */
@SuppressLint("ParcelCreator")
data class BusinessHour(

  @SerializedName("id") var id: Long?,
  @SerializedName("is_open_now") var isOpenNow: Boolean?,
  @SerializedName("is_today") var isToday: Boolean?,
  @SerializedName("weekday") var weekday: String?,
  @SerializedName("weekday_id") var weekdayId: Int?,
  @SerializedName("short_weekday") var shortWeekday: String?,
  @SerializedName("has_2nd_shift") var hasSecondShift: Boolean?,
  @SerializedName("has_shift") var hasShift: String?,
  @SerializedName("shifts") var shifts: List<BusinessHourShift>

) : Parcelable {

  /** The day takes orders at all; its shifts say when. */
  @SerializedName("active") var active: Boolean? = null

  companion object {

    @JvmField
    val CREATOR = object : Parcelable.Creator<BusinessHour> {
      // Reads fields in exactly the order writeToParcel writes them; shifts come as a count
      // followed by that many shift records, then the active flag.
      override fun createFromParcel(parcel: Parcel) = with(parcel) {
        // A written count of 0 makes 1..0 an empty range, so an empty shift list comes back empty
        // rather than with one element.
        BusinessHour(
          if (readInt() != 0) readLong() else null,
          if (readInt() != 0) readInt() != 0 else null,
          if (readInt() != 0) readInt() != 0 else null,
          readString(),
          if (readInt() != 0) readInt() else null,
          readString(),
          if (readInt() != 0) readInt() != 0 else null,
          readString(),
          (1..readInt()).map { BusinessHourShift.CREATOR.createFromParcel(parcel) })
          .apply { active = if (readInt() != 0) readInt() != 0 else null }
      }

      override fun newArray(size: Int): Array<BusinessHour?> = arrayOfNulls(size)
    }

    /**
     * Finds a today's next shift start
     */
    fun getNextShiftStart(businessHours: List<BusinessHour>?): String {
      // A null or empty list skips the search and falls through to the empty-string result.
      businessHours?.takeIf { it.isNotEmpty() }?.let {
        var todaysNextShift: BusinessHourShift? = null

        // Any shift flagged open on a day flagged open returns "" at once, so callers get "" both
        // when open now and when nothing was found.
        it.forEach {
          // checking if the Business is supposed to be open today
          it.isOpenNow?.let { isOpen -> if (isOpen) {
            // checking if the Busines is currently open (and exiting the perform if it's true)
            it.shifts.forEach { it.isOpenNow?.let { if (it) return "" } }
          }}

          // Day and time are taken afresh for every entry, so a list walked across midnight may
          // compare against different days.
          val currentDay = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
          // Written as "HH:mm" like the shift starts, so comparing the texts compares the times.
          val currentTime = SimpleDateFormat("HH:mm", Locale.US).format(Date())

          // Only the entry whose weekday text equals the label DateHelper gives for today is
          // searched for upcoming shifts.
          if (DateHelper.getWeek(currentDay) == it.weekday) run {
            // Keeps the smallest start that is still after now; with starts "18:00" and "11:00"
            // and now "10:00", "11:00" wins.
            it.shifts.forEach {
              // and for each of those day's shifts checking them if they're after current time
              if (currentTime < it.start) {
                // in order to find the closest one
                if (todaysNextShift == null) todaysNextShift = it
                else if (it.start < todaysNextShift!!.start) todaysNextShift = it
              }
            }
          }
        }

        // and if found - returning it's start PRETTY time
        if (todaysNextShift != null) return todaysNextShift!!.startPretty

        // TODO: the algorithm above didn't take Business Hours being closed tomorrow (or the next avaiable day)
      }

      // No shift later today yields "", the same value returned while open.
      return ""
    }

  }

  /**
   * The order here must match createFromParcel field for field; adding a field means changing both
   * in the same position.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
    if (id != null) {
      writeInt(1)
      writeLong(id!!)
    } else {
      writeInt(0)
    }
    if (isOpenNow != null) {
      writeInt(1)
      writeInt(if (isOpenNow!!) 1 else 0)
    } else {
      writeInt(0)
    }
    if (isToday != null) {
      writeInt(1)
      writeInt(if (isToday!!) 1 else 0)
    } else {
      writeInt(0)
    }
    writeString(weekday)
    if (weekdayId != null) {
      writeInt(1)
      writeInt(weekdayId!!)
    } else {
      writeInt(0)
    }
    writeString(shortWeekday)
    if (hasSecondShift != null) {
      writeInt(1)
      writeInt(if (hasSecondShift!!) 1 else 0)
    } else {
      writeInt(0)
    }
    writeString(hasShift)

    writeInt(shifts.size)
    shifts.forEach { it.writeToParcel(parcel, 0) }
    if (active != null) {
      writeInt(1)
      writeInt(if (active!!) 1 else 0)
    } else {
      writeInt(0)
    }
  }

  override fun describeContents() = 0

  override fun toString() =
    "BusinessHour(id=$id, is_open_now=$isOpenNow, is_today=$isToday, weekday=$weekday, weekday_id=$weekdayId, short_weekday=$shortWeekday, has_2nd_shift=$hasSecondShift, has_shift=$hasShift, shifts=$shifts)"
}
