/*
 * Lets the user empty the app's own cache directories. initialise measures each directory once and
 * fills folders and items in step. The clean button deletes what the folders contain, starts
 * CourseAnimActivity with the formatted total and then closes this screen.
 */
package com.ixnofen.wifi.ui.rubbish

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.format.Formatter
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixnofen.client.app.BaseActivity
import com.ixnofen.client.app.BaseViewModel
import com.ixnofen.wifi.R
import com.ixnofen.wifi.databinding.ActivityRubbishBinding
import com.ixnofen.wifi.ui.adapter.RubbishAdapter
import com.ixnofen.wifi.ui.adapter.state.RubbishViewState
import com.ixnofen.wifi.ui.anim.CourseAnimActivity
import java.io.File

/**
 * Deep clean: lists the app's cache folders with their sizes; the clean button empties them and
 * plays the deep-clean animation (type 4).
 */
class RubbishActivity : BaseActivity<BaseViewModel>() {
    private lateinit var binding: ActivityRubbishBinding
    /**
     * Kept in step with items: the same index holds a directory and its measured row.
     */
    private val folders = ArrayList<File>()
    private val items = ArrayList<RubbishViewState>()
    // What the clean button shows and hands on to the animation.
    private val cleanSize get() = Formatter.formatFileSize(this, items.sumOf { it.size })

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, RubbishActivity::class.java)
            // A non-activity context, such as the application, has no task to start into, so the
            // new-task flag is needed.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun providerViewModel() = BaseViewModel::class.java

    override fun bindContentView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_rubbish)
    }

    override fun bindToolbar(): Toolbar? = null

    override fun initialise() {
        binding.myToolbar.setTitle(getString(R.string.deep_clean_text))
        // The same folders the system's "clear cache" empties; external storage may be absent.
        mapOf("应用缓存" to cacheDir, "外部缓存" to externalCacheDir, "代码缓存" to codeCacheDir).forEach { (title, dir) ->
            dir?.let {
                folders.add(it)
                // The size is the sum of the lengths of every file found by walking the tree;
                // directories themselves add nothing. For example, files of 1,000 and 2,500 bytes
                // in nested folders give 3,500, and an empty cache gives 0.
                items.add(RubbishViewState(title, it.walk().filter { f -> f.isFile }.sumOf { f -> f.length() }))
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = RubbishAdapter(items)
        binding.btClean.text = "立即清理 " + cleanSize
    }

    override fun bindListeners() {
        binding.myToolbar.setOnClickCloseListener { finish() }
        // items is never updated after deleting, so the cleanSize handed on here is still the size
        // measured when the screen opened.
        binding.btClean.setOnClickListener {
            // The folders stay; only what is inside them goes.
            folders.forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }
            // Built here rather than through CourseAnimActivity.start, to hand on the size cleaned.
            startActivity(
                Intent(this, CourseAnimActivity::class.java).putExtra("course_anim_type", 4).putExtra("from", "rubbish")
                    .putExtra("clean_memory_size", cleanSize)
            )
            // Without finish, going back from the animation would show the sizes from before the
            // clean.
            finish()
        }
    }
}
