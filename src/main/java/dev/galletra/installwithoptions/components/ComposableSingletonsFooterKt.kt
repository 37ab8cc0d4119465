package dev.galletra.installwithoptions.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import dev.galletra.installwithoptions.R

// Shared composable lambdas used by the footer's buttons and dialogs.
object `ComposableSingletons$FooterKt` {
    // Button content: the system "OK" label.
    internal val supportersOkLabel: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(android.R.string.ok))
    }
    // Title: the supporters label.
    internal val supportersTitle: @Composable () -> Unit = {
        Text(text = stringResource(R.string.supporters))
    }
    // Button content: the system "OK" label.
    internal val settingsOkLabel: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(android.R.string.ok))
    }
    // Title: the settings label.
    internal val settingsTitle: @Composable () -> Unit = {
        Text(text = stringResource(R.string.settings))
    }
}
