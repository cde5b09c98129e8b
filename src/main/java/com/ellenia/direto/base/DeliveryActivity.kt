package com.ellenia.direto.base

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import icepick.Icepick

/**
 * Base activity that hosts one fragment: the one a subclass creates, or the one named by the
 * "fragment_name" extra that IntentsFactory puts, with the intent extras as its arguments.
 */
open class DeliveryActivity : AppCompatActivity() {

    @JvmField
    protected var currentFragment: Fragment? = null

    val fragment: Fragment?
        get() = currentFragment

    /**
     * Throws when the intent has no fragment_name extra, unless a subclass overrides this or
     * createFragment.
     */
    open fun getFragmentClassName(): String = intent.getStringExtra("fragment_name")!!

    open fun createFragment(): Fragment = Fragment.instantiate(this, getFragmentClassName(), intent.extras)

    open fun setupTheme() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // Before super.onCreate, so the theme is in place before any view is inflated.
        setupTheme()
        super.onCreate(savedInstanceState)
        Icepick.restoreInstanceState(this, savedInstanceState)
        // After a recreation the fragment manager has already restored the fragment; creating
        // another would stack a second copy.
        currentFragment = supportFragmentManager.findFragmentById(android.R.id.content)
        if (currentFragment == null) {
            val created = createFragment()
            currentFragment = created
            supportFragmentManager.beginTransaction().replace(android.R.id.content, created).commit()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Icepick.saveInstanceState(this, outState)
    }
}
