/*
 * Holds one opening shift of a business day, filled from JSON by Gson through the serialized names
 * and carried between Android components as a Parcelable. writeToParcel and the CREATOR must agree
 * on field order: id and isOpenNow each as a presence flag and value, then the four time strings,
 * then the active flag. BusinessHour writes its shifts inline through writeToParcel and reads them
 * back through this CREATOR.
 */
package com.ellenia.direto.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class BusinessHourShift(

  @SerializedName("id") var id: Long?,
  @SerializedName("is_open_now") var isOpenNow: Boolean?,
  @SerializedName("start") var start: String,
  @SerializedName("end") var end: String,
  @SerializedName("start_pretty") var startPretty: String,
  @SerializedName("end_pretty") var endPretty: String

) : Parcelable {

  /**
   * Declared in the body, so the data class equals, hashCode and copy ignore it; it still travels
   * as the last item in the parcel.
   */
  @SerializedName("active") var active: Boolean? = null

  /** The start, "HH:mm", comparable as text with a time of day. */
  val openingTime: String get() = start

  companion object {

    @JvmField
    val CREATOR = object : Parcelable.Creator<BusinessHourShift> {
      // Reads id and isOpenNow as flag-then-value pairs, then four strings in write order, then
      // the active flag.
      override fun createFromParcel(parcel: Parcel) = with(parcel) {
        // readString may return null; orEmpty turns that into an empty string so the non-null
        // constructor parameters accept it.
        BusinessHourShift(
          if (readInt() != 0) readLong() else null,
          if (readInt() != 0) readInt() != 0 else null,
          readString().orEmpty(),
          readString().orEmpty(),
          readString().orEmpty(),
          readString().orEmpty()
        ).apply { active = if (readInt() != 0) readInt() != 0 else null }
      }

      override fun newArray(size: Int): Array<BusinessHourShift?> = arrayOfNulls(size)
    }

  }

  /**
   * Each nullable value gets an int flag first: isOpenNow false writes 1 then 0, while null writes
   * only 0, so the reader must check the flag before reading a value.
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
    writeString(start)
    writeString(end)
    writeString(startPretty)
    writeString(endPretty)
    if (active != null) {
      writeInt(1)
      writeInt(if (active!!) 1 else 0)
    } else {
      writeInt(0)
    }
  }

  override fun describeContents() = 0

  override fun toString() =
    "BusinessHourShift(id=$id, is_open_now=$isOpenNow, start=$start, end=$end, start_pretty=$startPretty, end_pretty=$endPretty)"
}
