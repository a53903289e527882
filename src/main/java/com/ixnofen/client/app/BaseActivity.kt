/*
 * Subclasses supply five hooks, and onCreate calls them in sequence, so initialise and
 * bindListeners may use the binding, viewModel and action bar that earlier hooks set up.
 */
package com.ixnofen.client.app

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider

/**
 * Builds a screen in a fixed order: content view (which creates the binding), view model, toolbar,
 * initialise, listeners.
 */
abstract class BaseActivity<VM : BaseViewModel> : AppCompatActivity() {
    /**
     * Assigned only after bindContentView returns, so reading it inside that hook throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: VM

    abstract fun providerViewModel(): Class<VM>

    abstract fun bindContentView()

    /**
     * A toolbar returned here becomes the support action bar; its layout carries its own title.
     */
    abstract fun bindToolbar(): Toolbar?

    abstract fun initialise()

    abstract fun bindListeners()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindContentView()
        // A ViewModelProvider scoped to this activity returns the same instance after a
        // configuration change.
        viewModel = ViewModelProvider(this).get(providerViewModel())
        bindToolbar()?.let {
            setSupportActionBar(it)
            supportActionBar?.setDisplayShowTitleEnabled(false)
        }
        initialise()
        bindListeners()
    }
}
