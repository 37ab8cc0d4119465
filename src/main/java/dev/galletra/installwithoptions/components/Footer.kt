/*
 * Shows two text buttons, Supporters and Settings, each opening its own alert dialog with a
 * matching title and OK label.
 */
package dev.galletra.installwithoptions.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.*
import androidx.compose.runtime.*
import dev.galletra.installwithoptions.components.`ComposableSingletons$FooterKt` as S

@Composable
fun Footer() {
    FooterDialog(S.supportersTitle, S.supportersOkLabel)
    FooterDialog(S.settingsTitle, S.settingsOkLabel)
}

@Composable
private fun FooterDialog(title: @Composable () -> Unit, ok: @Composable RowScope.() -> Unit) {
    // Each FooterDialog call remembers its own flag, so the two dialogs open and close
    // independently.
    var open by remember { mutableStateOf(false) }
    // The same title lambda labels the button and the dialog, so an open dialog shows the title
    // twice.
    TextButton(onClick = { open = true }) { title() }
    if (open) AlertDialog(
        onDismissRequest = { open = false },
        confirmButton = { TextButton(onClick = { open = false }, content = ok) },
        title = title,
    )
}
