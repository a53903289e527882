/*
 * Returns prebuilt fragments by position. FragmentPagerAdapter calls getItem only when it has no
 * fragment for that position yet, and behavior is passed straight through to it.
 */
package com.ixnofen.wifi.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/** MainActivity's pages, in the order of its tabs. */
class MainAdapter(fm: FragmentManager, behavior: Int, private val list: List<Fragment>) :
    FragmentPagerAdapter(fm, behavior) {

    override fun getCount(): Int = list.size

    override fun getItem(position: Int): Fragment = list[position]
}
