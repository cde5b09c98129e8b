package com.ellenia.direto.helpers

import android.os.Build

class VersionHelper {
    companion object {
        /**
         * Java callers use VersionHelper.Honeycomb() directly, without going through Companion.
         */
        @JvmStatic
        fun Honeycomb(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB

        /**
         * Before Lollipop, where vector drawables cannot serve as notification icons.
         */
        @JvmStatic
        fun isLegacyVersion(): Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP
    }
}
