/*
 * invalidateAll sets dirty and executeBindings clears it, and hasPendingBindings reports it.
 * requestRebind schedules the pass that calls bindVariables.
 */
package com.ixnofen.wifi.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/**
 * Base of the hand-written binding classes of this package (the data-binding compiler is not part
 * of this build). A subclass looks up its views by id and, when its layout has variables, applies
 * them in [bindVariables]; setting a variable calls [invalidateAll].
 */
abstract class BaseBinding(root: View) : ViewDataBinding(null as DataBindingComponent?, root, 0) {
    private var dirty = false

    init {
        // Tags the root with this binding so that DataBindingUtil can find the binding again from
        // the view.
        setRootTag(root)
    }

    protected open fun bindVariables() {}

    override fun executeBindings() {
        // Cleared before bindVariables runs, so a variable set during the pass marks the binding
        // dirty again.
        dirty = false
        bindVariables()
    }

    override fun hasPendingBindings(): Boolean = dirty

    override fun invalidateAll() {
        dirty = true
        requestRebind()
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
