package dev.galletra.installwithoptions.data

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * A single shared instance, so every caller reuses the same lambda instead of allocating a new
 * one.
 */
internal object `ComposableSingletons$MutableOptionKt` {
    // Shared drop-down arrow icon used by the option selectors.
    @Suppress("UNCHECKED_CAST")
    internal var `lambda-1`: @Composable () -> Unit = composableLambdaInstance(
        key = 249894002,
        tracked = false,
        block = @Composable {
            // A null description makes accessibility services treat the arrow as decorative.
            Icon(imageVector = Icons.Default.ArrowDropDown, contentDescription = null)
        },
    ) as @Composable () -> Unit
}
