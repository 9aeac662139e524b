package com.norvino.beneficiary.core.lifecycle.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.launch
import viewmodel.StateSource

/** A screen of views bound through [B] that draws each state [S] of its view model. */
abstract class StatefulFragment<B : ViewBinding, V : StateSource, in S> : Fragment() {

    private var currentBinding: B? = null

    /** The binding, between onCreateView and onDestroyView. */
    protected val binding: B get() = checkNotNull(currentBinding) { "no view" }

    abstract val viewModel: V

    protected abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): B

    abstract fun onStateChanged(state: S)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createBinding(inflater, container).also { currentBinding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The view model hands only states of the type this screen takes.
                @Suppress("UNCHECKED_CAST")
                viewModel.states.collect { onStateChanged(it as S) }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        currentBinding = null
    }
}
