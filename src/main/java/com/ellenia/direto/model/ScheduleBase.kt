package com.ellenia.direto.model

/**
 * A row of the scheduling list: a day or an hour.
 */
abstract class ScheduleBase {

    /**
     * Tells a day row from an hour row in one list.
     */
    enum class Type { Date, Hour }
}
