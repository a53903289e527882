/*
 * Shows a news feed: the news layout is inflated through data binding, and initialise fills its
 * container with a feed view sized to match the parent in both directions. The binding field is
 * set in bindContentView and read in initialise, so bindContentView has to run first.
 */
package com.ixnofen.wifi.ui.main.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.library.view.baidu.FAdsBaiduView
import com.ixnofen.client.app.BaseFragment
import com.ixnofen.wifi.R
import com.ixnofen.wifi.databinding.FragmentNewsBinding

class NewsFragment : BaseFragment<NewsModel>() {

    private lateinit var binding: FragmentNewsBinding
    override val viewModel: Class<NewsModel>
        get() = NewsModel::class.java

    companion object {
        fun newInstance(): NewsFragment = NewsFragment()
    }

    override fun bindContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewDataBinding {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_news, container, false)
        return binding
    }

    override fun initialise() {
        // A new feed view is built each time initialise runs. requireContext throws if the
        // fragment is not attached at that moment.
        val feedView =  FAdsBaiduView(requireContext())
        feedView.setExample2()
        val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        binding.newsLayout.addView(feedView, params)

    }
}
