/*
 * Callable action that runs the fragment's showScheduleDialog when invoked.
 */
package com.ellenia.direto.fragments

class ClosedStoreScheduleAction(private val fragment: ReviewOrderFragment) : () -> Unit {

  override fun invoke() {
    fragment.showScheduleDialog()
  }

}
