/*
 * Robolectric tests that drive MainActivity through its Compose semantics instead of a Compose
 * test rule. Every view root, including dialog windows, is recorded and searched for nodes whose
 * semantics text contains a string. Clicks call the node's OnClick action directly, and picker
 * results are fed back through the activity shadow. The main looper is idled after each step so
 * recomposition, broadcasts and animations catch up.
 */
package dev.galletra.installwithoptions

import android.app.Activity
import android.content.*
import android.net.Uri.parse
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions.OnClick
import androidx.compose.ui.semantics.getAllSemanticsNodes
import java.util.concurrent.TimeUnit.SECONDS
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    // Records every view root as it is created, so dialog windows are searched along with the
    // activity.
    val roots = mutableListOf<ViewRootForTest>().also { ViewRootForTest.onViewCreatedCallback = it::add }
    val controller = Robolectric.buildActivity(MainActivity::class.java).setup().also { ShadowChoreographer.setPaused(true) }

    @After
    fun destroy() {
        controller.destroy()
        idle()
    }

    fun idle() = ShadowLooper.idleMainLooper(1, SECONDS)

    // Only attached roots count, so closed dialogs drop out; matching is a substring test on the
    // whole config text.
    fun nodes(text: String) = roots.filter { it.view.isAttachedToWindow }
        .flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }.filter { text in it.config.toString() }

    fun click(text: String) {
        nodes(text).first { OnClick in it.config }.config[OnClick].action!!()
        idle()
    }

    fun pick(code: Int, data: Intent?) {
        click("Install")
        // Answers the document-picker request that the Install button just started.
        shadowOf(controller.get()).run { receiveResult(nextStartedActivityForResult.intent, code, data) }
        idle()
    }

    @Test
    fun pickListsFilesAndRemoveTakesOff() {
        pick(Activity.RESULT_CANCELED, null)
        assertEquals(0, nodes("Selected files").size)
        // The data uri and the clip item give two files; Remove hits the first row, a.apk.
        pick(Activity.RESULT_OK, Intent().setData(parse("file:/a.apk")).apply { clipData = ClipData.newRawUri("", parse("file:/b.apk")) })
        click("Remove")
        assertEquals(listOf(0, 1), listOf("a.apk", "b.apk").map { nodes(it).size })
    }

    @Test
    fun okCommitsAndHidesOverlay() {
        // /dev/null gives an empty stream, so the copy writes no bytes.
        pick(Activity.RESULT_OK, Intent().setData(parse("file:/dev/null")))
        click("OK")
        assertEquals(listOf(0, 1), listOf("Selected files", "ProgressBarRangeInfo").map { nodes(it).size })
        // Further idling lets the status broadcast clear `installing` and the overlay's exit
        // animation finish.
        repeat(2) { idle() }
        assertEquals(0, nodes("ProgressBarRangeInfo").size)
    }

    @Test
    fun startShowsInstallAndFooterDialogs() {
        assertEquals(1, nodes("Install").size)
        listOf("Supporters", "Settings").forEach {
            click(it)
            assertEquals(2, nodes(it).size)
            click("OK")
            assertEquals(1, nodes(it).size)
        }
    }
}
