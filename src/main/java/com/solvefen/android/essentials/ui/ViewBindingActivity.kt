package com.solvefen.android.essentials.ui

import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/**
* Base component that uses [ViewBinding].
 *By using [ViewBinding]Class, One can get advantages like Null safety, Type safety, etc
 */
abstract class ViewBindingActivity<VB : ViewBinding> : AppCompatActivity() {

    protected lateinit var binding: VB
    private val TAG = javaClass.simpleName
    private fun init() {
        // The abstract viewBinding is read once and kept. Reading binding before onCreate throws,
        // because the lateinit is still unset.
        binding = viewBinding
        setContentView(binding.root)
    }


    /**
     * The content view is set before the hooks run, so setUpViews, observeNavigationEvent and
     * observeData can all use binding. Subclasses overriding onCreate should call super before
     * touching binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
        setUpViews()
        observeNavigationEvent()
        observeData()
        // Keep the screen on while this activity is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /** Binding that is inflated and set as the content view in [onCreate]. */
    abstract val viewBinding: VB

    /**
     * [setUpViews] is called in [onCreate] of the activity to set up views.
     **/
    open fun setUpViews() {}

    /**
     * [observeData] function should be used to observe data
     * which was either initiated from UI or fetched from some other components
     */
    open fun observeData() {}

    /**
     * [observeNavigationEvent] is used to observe navigation events.
     **/
    open fun observeNavigationEvent() {}
}
