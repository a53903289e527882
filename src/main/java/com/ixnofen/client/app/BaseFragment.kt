/*
 * View-model creation is left to the subclass: viewModel names a class, and nothing in this base
 * creates an instance of it.
 */
package com.ixnofen.client.app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * The binding's root becomes the fragment's view; initialise runs once that view exists.
 */
abstract class BaseFragment<VM : BaseViewModel> : Fragment() {
    abstract val viewModel: Class<VM>

    abstract fun bindContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewDataBinding

    abstract fun initialise()

    /**
     * bindContentView should inflate into container without attaching, since the fragment manager
     * attaches the returned root itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        bindContentView(inflater, container, savedInstanceState).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialise()
    }
}
