/*
 * Keeps one composable lambda that draws the filled drop-down arrow; its null content description
 * means accessibility services do not announce the icon.
 */
package dev.galletra.installwithoptions.data

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * As an object, it builds the lambda once, and every caller shares it.
 */
internal object `ComposableSingletons$MutableOptionKt` {
    // Shared drop-down arrow icon used by the option selectors.
    internal val dropdownArrowIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.Default.ArrowDropDown, contentDescription = null)
    }
}
