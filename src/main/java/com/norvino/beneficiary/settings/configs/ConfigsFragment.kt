/*
 * Shows the Configs state and a button that starts the country and language change. The state
 * gives either the sign-in status, with a note when several languages exist, or a message naming
 * the old and new language after a change. On first composition it asks the view model to validate
 * authentication, and the collected state then decides which text is drawn.
 */
package com.norvino.beneficiary.settings.configs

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
import utils.format

/** The Configs screen: whether the user is signed in and has several languages, and the country and language action. */
class ConfigsFragment : ComposeFragment<ConfigsViewModel>() {

    override val viewModel: ConfigsViewModel by viewModel()

    @Composable
    override fun FragmentContent() {
        val state by viewModel.state.collectAsStateWithLifecycle()
        val scope = rememberCoroutineScope()
        // Keyed on Unit, so the check runs once each time this content enters the composition, not
        // on every recomposition.
        LaunchedEffect(Unit) { viewModel.validateUserAuthentication() }
        Column(Modifier.padding(16.dp)) {
            when (val current = state) {
                is ConfigsUiState.Loaded -> {
                    Text(stringResource(if (current.isAuthenticated) R.string.configs_signed_in else R.string.configs_not_signed_in), style = AppTypography.body)
                    if (current.hasMultipleLanguagesAvailable) Text(stringResource(R.string.configs_several_languages), style = AppTypography.body)
                }
                is ConfigsUiState.LanguageChanged -> Text(
                    stringResource(R.string.configs_language_changed)
                        .format("old_language" to current.oldLanguage, "new_language" to current.newLanguage),
                    style = AppTypography.body,
                )
                // Default and a null state draw no status text; the button below is still drawn.
                ConfigsUiState.Default, null -> Unit
            }
            // Launched in the composition's scope, so a change still running is cancelled if this
            // content leaves the composition.
            Button(onClick = { scope.launch { viewModel.changeCountryLanguage() } }) {
                Text(stringResource(R.string.configs_change_country_language))
            }
        }
    }
}
