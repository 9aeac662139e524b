/*
 * Shows who is signed in on the More screen, or a message when nobody is or the user has just
 * logged out, above a log-out button. On first composition it starts the view model's user
 * observation. The collected state picks the title text, and the button runs the authentication
 * action with force set, in a coroutine scope tied to this composition.
 */
package com.norvino.beneficiary.settings.home

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norvino.beneficiary.core.lifecycle.fragment.ComposeFragment
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import resources.R
import theme.AppTypography

/** The More screen: who is signed in, and the action that signs them out. */
class MoreFragment : ComposeFragment<MoreViewModel>() {

    override val viewModel: MoreViewModel by viewModel()

    @Composable
    override fun FragmentContent() {
        val state by viewModel.state.collectAsStateWithLifecycle()
        val scope = rememberCoroutineScope()
        LaunchedEffect(Unit) { viewModel.observeUser() }
        Column(Modifier.padding(16.dp)) {
            val text = when (val current = state) {
                is MoreUiState.UserLoaded -> current.name
                // No user and no session share one message.
                MoreUiState.NoUser, MoreUiState.NotAuthenticated -> stringResource(R.string.more_no_user)
                MoreUiState.LoggedOut -> stringResource(R.string.more_logged_out)
                // Loading and a null state show an empty title rather than a message.
                MoreUiState.Loading, null -> ""
            }
            Text(text, style = AppTypography.title)
            Button(onClick = { scope.launch { viewModel.handleAuthenticationAction(force = true) } }) {
                Text(stringResource(R.string.more_log_out))
            }
        }
    }
}
