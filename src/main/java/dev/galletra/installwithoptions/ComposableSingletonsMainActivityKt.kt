/*
 * Keeps composable lambdas as fields of one singleton object, so each is created once and shared
 * by every caller. The RowScope labels fit row-based slots such as button content. The overlay
 * needs an AnimatedVisibilityScope receiver, so it can only run inside AnimatedVisibility content.
 */
package dev.galletra.installwithoptions

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

internal object `ComposableSingletons$MainActivityKt` {
    /**
     * Text is looked up from app resources at composition, so it follows the current locale.
     */
    internal val installLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.install),
        )
    }

    internal val progressOverlay: @Composable AnimatedVisibilityScope.() -> Unit = {
        // Dimmed full-screen overlay that swallows clicks while the progress indicator is shown.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.5f))
                .clickable(
                    interactionSource = remember {
                        // Remembered so recompositions reuse one source; with no indication, taps
                        // show no ripple.
                        MutableInteractionSource()
                    },
                    indication = null,
                ) {},
            contentAlignment = Alignment.Center,
        ) {
            // White keeps the spinner visible against the half-transparent black background.
            CircularProgressIndicator(
                color = Color.White,
            )
        }
    }

    /**
     * Uses the platform's own OK string rather than an app resource.
     */
    internal val okLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = android.R.string.ok),
        )
    }

    internal val selectedFilesTitle: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.selected_files),
        )
    }

    /**
     * The remove label doubles as the accessibility description for screen readers.
     */
    internal val removeIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.delete_24px),
            contentDescription = stringResource(R.string.remove),
        )
    }
}
