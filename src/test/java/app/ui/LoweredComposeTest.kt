/*
 * Calls TextKt.Text with every argument in position, including the current composer and the
 * trailing integer flags. Through onTextLayout it reads back the layout input, so the values Text
 * used can be checked against the ones passed in.
 */
package app.ui

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.text.TextLayoutResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoweredComposeTest {
    @Test
    fun loweredTextTakesTheDefaultsOfItsMaskedPlaceholders() {
        val layouts = mutableListOf<TextLayoutResult>()
        // Every parameter but the text and onTextLayout is defaulted: their placeholders (softWrap false,
        // maxLines 0, …) must give way to the defaults.
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            // The lambda passed as onTextLayout collects every layout result, and the test reads
            // only the last one.
            TextKt.Text("Hi", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, { layouts += it }, null, currentComposer, 0, 0, 0xBFFE)
        }
        // Idling the main looper lets composition and layout run, so onTextLayout has been called
        // before the list is read.
        shadowOf(Looper.getMainLooper()).idle()
        val input = layouts.last().layoutInput
        assertEquals("Hi", input.text.text)
        assertTrue(input.softWrap)
        assertEquals(Int.MAX_VALUE, input.maxLines)
    }
}
