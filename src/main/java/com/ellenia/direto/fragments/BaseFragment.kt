/*
 * A generic fragment base that inflates a data-binding layout, gets a fragment-scoped view model
 * and wires two of its live data streams for every subclass. Navigation intents are launched
 * through the host activity for a result, and result intents end the host activity with RESULT_OK.
 * onCreateView runs in a fixed order: it inflates the binding, registers these base observers,
 * calls the subclass's setupObservers, and then calls viewModel.onCreate with the activity's
 * launch extras. Activity results reach the view model through onActivityResult. The class also
 * keeps the latest snackbar for dismissal and offers a toolbar helper tinted with the app colour.
 */
package com.ellenia.direto.fragments

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ellenia.direto.utils.AppSettings
import com.ellenia.direto.viewmodel.BaseViewModel
import com.ellenia.filetDoChef.R

abstract class BaseFragment<T : BaseViewModel, U: ViewDataBinding> : Fragment() {

    abstract val viewModelClass: Class<T>

    /**
     * Resolved on first access, so viewModelClass must not depend on state set later than
     * onCreateView.
     */
    val viewModel: T by lazy {
        ViewModelProviders.of(this).get(viewModelClass)
    }

    abstract val layoutId: Int

    /**
     * Every launch through startIntentForResult uses this same request code, 1.
     */
    private val requestCode: Int by lazy { 1 }

    abstract fun setupObservers()

    protected open fun startIntentForResult(intent: Intent) {
        this.activity?.startActivityForResult(intent, requestCode)
    }

    lateinit var binding: U

    /**
     * Throws if called before onCreateView has returned or after the view is destroyed.
     */
    fun requireView(): View = view ?: throw IllegalStateException("$this has no view")

    /**
     * Final so subclasses hook in through layoutId and setupObservers(); binding is assigned
     * here and is unset before this runs.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = DataBindingUtil.inflate<U>(inflater, layoutId, container, false)

        viewModel.navigationIntent.observe(viewLifecycleOwner, Observer {
            // Null emissions are ignored, so clearing the value launches nothing.
            it?.also {
                startIntentForResult(it)
            }
        })

        // Finishes the host activity, handing the intent back as its result
        viewModel.resultIntent.observe(viewLifecycleOwner, Observer {
            it?.also {
                activity?.setResult(Activity.RESULT_OK, it)
                activity?.finish()
            }
        })

        setupObservers()

        // Runs last, so the binding and all observers, including the subclass's, are in place
        // before the view model starts.
        viewModel.onCreate(activity, activity?.intent?.extras)

        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The view model gets the host activity along with the raw request code, result code and
        // data.
        viewModel.onActivityResult(activity, requestCode, resultCode, data)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The base always answers false, and subclasses override it to allow back presses.
     */
    open fun allowsBackPress(): Boolean {
        return false
    }

    /**
     * Holds only the most recent snackbar, so dismissSnackbar affects that one alone.
     */
    private lateinit var snackbar: Snackbar

    fun dismissSnackbar() {
        if (::snackbar.isInitialized) {
            snackbar.dismiss()
        }
    }

    /**
     * With a listener, the snackbar stays until dismissed and offers a retry action in the app
     * colour. With a null listener, it shows for the long duration with no action. Each call
     * replaces the stored snackbar without dismissing the earlier one.
     */
    fun showSnackbar(messageId: Int, listener: View.OnClickListener?) {
        snackbar = Snackbar.make(binding.root, messageId, if (listener != null) Snackbar.LENGTH_INDEFINITE else Snackbar.LENGTH_LONG)
        if (listener != null) {
            snackbar.setAction(R.string.retry, listener)
            snackbar.setActionTextColor(AppSettings.default.color)
        }
        snackbar.show()
    }

    /**
     * The casts throw if the host activity is not an AppCompatActivity. A tap on navigation is
     * routed to the activity's back handling.
     */
    protected open fun setupToolbar(toolbar: Toolbar) {
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        val actionBar = (activity as AppCompatActivity).supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setBackgroundColor(AppSettings.default.color)
        toolbar.setNavigationOnClickListener {
            (activity as AppCompatActivity).onBackPressed()
        }
    }
}
