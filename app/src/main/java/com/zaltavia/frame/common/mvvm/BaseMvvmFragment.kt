/*
 * Subclasses supply layout, view model class and factory; onViewCreated wires them in order, and
 * onResume covers the lazy path.
 */
package com.zaltavia.frame.common.mvvm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Inflates getLayoutId(), makes its own view model (mViewModel) from the factory, then runs initView, observeData,
 * initListener and loadData (at the first resume when shouldLoadLazily()).
 */
abstract class BaseMvvmFragment<V : ViewDataBinding, VM : ViewModel> : Fragment() {

    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mViewModel: VM

    /**
     * Belongs to the fragment instance and is not saved, so the lazy load runs once per instance,
     * at its first onResume.
     */
    private var loaded = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment: each fragment gets its own instance, kept across configuration
        // changes, even when several fragments use the same class and factory.
        mViewModel = ViewModelProvider(this, getViewModelFactory()).get(getViewModelClass())
        initView()
        observeData()
        initListener()
        if (!shouldLoadLazily()) loadData()
    }

    override fun onResume() {
        super.onResume()
        // Under BaseFragmentAdapter only the current page resumes, so a lazy page loads when it is
        // first shown.
        if (shouldLoadLazily() && !loaded) {
            loaded = true
            loadData()
        }
    }

    abstract fun getLayoutId(): Int

    abstract fun getViewModelClass(): Class<VM>

    abstract fun getViewModelFactory(): ViewModelProvider.Factory

    open fun initView() {}

    open fun observeData() {}

    open fun initListener() {}

    open fun loadData() {}

    open fun shouldLoadLazily(): Boolean = false

    open fun onBindVariableId(): Int = 0

    open fun getDefaultPageState(): Int = 0

    open fun getLoadMode(): Int = 0
}
