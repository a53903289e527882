/*
 * Only getDataBinder for a single root view does any work. The other lookups answer null or 0, so
 * this mapper serves only layouts that have one root and need no tag-based lookup.
 */
package com.ixnofen.wifi

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/**
 * Written by hand in place of the data-binding compiler's output: maps a layout of this app to its
 * binding class in com.ixnofen.wifi.databinding by name (activity_main -> ActivityMainBinding).
 * Each binding class takes the layout's root view as its only constructor argument.
 */
class DataBinderMapperImpl : DataBinderMapper() {

    override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? {
        // Each underscore-separated part gets an upper-case first letter, so item_wifi_top becomes
        // ItemWifiTop.
        val name = view.resources.getResourceEntryName(layoutId)
            .split('_').joinToString("") { it.replaceFirstChar(Char::uppercaseChar) }
        val type = try {
            Class.forName("com.ixnofen.wifi.databinding.${name}Binding")
        } catch (e: ClassNotFoundException) {
            // Null tells the caller that this mapper has no binding for the layout.
            return null
        }
        // Reflection needs the public one-argument View constructor that every BaseBinding
        // subclass declares.
        return type.getConstructor(View::class.java).newInstance(view) as ViewDataBinding
    }

    override fun getDataBinder(component: DataBindingComponent?, views: Array<out View>?, layoutId: Int): ViewDataBinding? = null

    override fun getLayoutId(tag: String?): Int = 0

    override fun convertBrIdToString(localId: Int): String? = null
}
