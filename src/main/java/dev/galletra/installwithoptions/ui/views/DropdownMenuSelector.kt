/*
 * Holds a shared composable lambda that draws the Material drop-down arrow.
 */
package dev.galletra.installwithoptions.ui.views

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * The null content description gives the arrow no accessibility label.
 */
val DropdownArrowIcon: @Composable () -> Unit = {
    Icon(Icons.Default.ArrowDropDown, null)
}
