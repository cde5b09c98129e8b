/*
 * Holds the data for a menu's header row: store name, timetable preview, image URLs, colors, open
 * and scheduling flags, business hours and delivery text. The row type and stable id are passed
 * straight to ItemRowBase.
 */
package com.ellenia.direto.model

data class MenuHeader(var storeName: String? = null
                      , var storeTimeTablePreview: String? = null
                      , var backgroundImageUrl: String? = null
                      , var logoImageUrl: String? = null
                      , var backgroundColor: Int = 0
                      , private var textColor: Int = 0
                      , var isOpenNow: Boolean = false
                      , var backgroundImageHeight: Int = 0
                      , var canSchedule: Boolean = false
                      , var scheduleDate: String? = null
                      , var businessHours: List<BusinessHour>? = null
                      , var deliveryFeeAndTime: String? = null
                      , override val getType: Int?
                      , override val getStableId: Long?) : ItemRowBase(getType, getStableId)
{
    /**
     * Builds a blank header from only the row type and id: every string and list is null, every
     * number zero and every flag false.
     */
    constructor(getType: Int?, getStableId: Long?) : this(null, null, null, null, 0, 0, false, 0, false, null, null, null, getType, getStableId)
}
