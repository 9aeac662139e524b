/*
 * Gives a fragment a ComposeView as its whole view and renders the subclass's FragmentContent
 * inside MaterialTheme, so a subclass supplies only its view model and that content.
 */
package com.norvino.beneficiary.core.lifecycle.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

/** A screen drawn in Compose from its view model. */
abstract class ComposeFragment<VM : ViewModel> : Fragment() {

    abstract val viewModel: VM

    @Composable
    abstract fun FragmentContent()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, so a view
            // made again after onDestroyView composes from scratch.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { MaterialTheme { FragmentContent() } }
        }
}
