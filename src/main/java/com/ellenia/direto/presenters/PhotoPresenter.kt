package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.PhotoFragment

/**
 * The photo screen loads its picture itself; the presenter only follows its lifecycle.
 */
class PhotoPresenter : SimplePresenter<PhotoFragment>()
