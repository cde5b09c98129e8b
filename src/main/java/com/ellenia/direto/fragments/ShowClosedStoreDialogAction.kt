package com.ellenia.direto.fragments

/**
 * "Schedule" in the closed-store dialog: opens the scheduler.
 */
class ShowClosedStoreDialogAction(private val fragment: StoreFragment) : () -> Unit {
    /**
     * Holds the fragment strongly for as long as the dialog keeps this action.
     */
    override fun invoke() {
        StoreFragment.openScheduleSelection(fragment)
    }
}
