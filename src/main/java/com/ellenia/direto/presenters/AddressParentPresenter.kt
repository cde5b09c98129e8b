package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.AddressParentFragment

/**
 * The address screen's tabs do their own work; this presenter only follows the screen's lifecycle.
 */
class AddressParentPresenter : SimplePresenter<AddressParentFragment>()
