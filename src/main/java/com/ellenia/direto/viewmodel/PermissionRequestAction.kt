/*
 * Callback that asks BrandViewModel to find the nearest store, using the Activity hosting the
 * given view.
 */
package com.ellenia.direto.viewmodel

import android.app.Activity
import android.view.View

import com.ellenia.direto.extensions.findActivity

class PermissionRequestAction(private val viewModel: BrandViewModel, private val view: View) : () -> Unit {
    override fun invoke() {
        viewModel.findNearestStore(view.findActivity() as Activity)
    }
}
