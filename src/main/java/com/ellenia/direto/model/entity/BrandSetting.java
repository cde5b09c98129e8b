/*
 * A brand's settings, filled from JSON by Gson through the SerializedName keys and passed between
 * Android components as a Parcelable. writeToParcel and Creator.createFromParcel must keep the
 * same field order: the flag-prefixed settingId and brandsId, then primaryColor, then the flagged
 * shouldShowAddressFirst. getPrimaryColor turns the stored color string into an ARGB int for
 * drawing.
 */
package com.ellenia.direto.model.entity;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class BrandSetting implements Parcelable {

    /**
     * A raw Parcelable.Creator, so createFromParcel returns Object and callers cast it to
     * BrandSetting.
     */
    public static final Parcelable.Creator CREATOR = new BrandSetting.Creator();
    @SerializedName(
      value = "id"
   )
    public Long settingId;
    @SerializedName(
      value = "brands_id"
   )
    public Long brandsId;
    @SerializedName(
      value = "primary_color"
   )
    public String primaryColor;
    @SerializedName(
      value = "should_show_address_first"
   )
    public Boolean shouldShowAddressFirst;

    public BrandSetting(Long settingId, Long brandsId, String primaryColor, Boolean shouldShowAddressFirst) {
        this.settingId = settingId;
        this.brandsId = brandsId;
        this.primaryColor = primaryColor;
        this.shouldShowAddressFirst = shouldShowAddressFirst;
    }

    private BrandSetting() {
        // The defaults are null ids, an empty color that getPrimaryColor maps to black, and false.
        this((Long)null, (Long)null, "", false);
    }

    // Falls back to black when no primary color is set.
    public final int getPrimaryColor() {
        // A null primary color, or a string that Color.parseColor does not recognise such as
        // "red1", also falls back to black.
        if (primaryColor != null && primaryColor.length() > 0) {
            try {
                return Color.parseColor(primaryColor);
            } catch (IllegalArgumentException e) {
                // Use black below.
            }
        }
        return -16777216;
    }

    /**
     * The byte argument is ignored; this constructor only exposes the private defaults.
     */
    public BrandSetting(byte ignored) {
        this();
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Each nullable field is written as an int presence flag, followed by its value only when the
     * flag is 1. For example, settingId 5 with brandsId null writes 1, 5, 0. Creator reads the
     * same sequence back.
     */
    public void writeToParcel(Parcel in, int flags) {
        Long localLong = settingId;
        if (localLong != null) {
            in.writeInt(1);
            in.writeLong(localLong);
        } else {
            in.writeInt(0);
        }
        localLong = brandsId;
        if (localLong != null) {
            in.writeInt(1);
            in.writeLong(localLong);
        } else {
            in.writeInt(0);
        }
        // Parcel.writeString records null itself, so the color needs no separate flag and reads
        // back as null.
        in.writeString(primaryColor);
        Boolean showAddressFirst = shouldShowAddressFirst;
        if (showAddressFirst != null) {
            in.writeInt(1);
            // The Boolean takes two ints, a presence flag and then 1 or 0 for the value.
            in.writeInt(showAddressFirst ? 1 : 0);
        } else {
            in.writeInt(0);
        }

    }

    public static final class Creator implements Parcelable.Creator {
        public Object createFromParcel(Parcel in) {
            Long brandsId;
            boolean hasBrandsId;
            Long settingId;
            if (in.readInt() != 0) {
                settingId = in.readLong();
            } else {
                settingId = null;
            }

            if (in.readInt() != 0) {
                hasBrandsId = true;
            } else {
                hasBrandsId = false;
            }

            if (hasBrandsId) {
                brandsId = in.readLong();
            } else {
                brandsId = null;
            }

            // Java evaluates arguments left to right, so the color string is read before the
            // Boolean's flag, matching the write order.
            return new BrandSetting(settingId, brandsId, in.readString(),
                    in.readInt() != 0 ? Boolean.valueOf(in.readInt() != 0) : null);
        }

        /**
         * Returns an array of nulls for the Parcelable framework to fill.
         */
        public Object[] newArray(int size) {
            return new BrandSetting[size];
        }
    }
}
