/*
 * Pins the offsets that RadialAlignment and CenteredTopAlignment return for fixed sizes. It also
 * checks that HashCodes.hashObject mixes null as 0 and any other object as its hashCode.
 */
package app.ui

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import org.junit.Assert.assertEquals
import org.junit.Test

class AlignmentTest {
    @Test
    fun radialAlignmentPlacesContentTopRightOnTheCircle() {
        assertEquals(IntOffset(75, 4), RadialAlignment.align(IntSize(20, 20), IntSize(100, 100), LayoutDirection.Rtl))
    }

    @Test
    fun centeredTopAlignmentCentersAndDropsAQuarterOfTheChild() {
        // Horizontally (300 - 100) / 2 = 100; vertically the expected 25 is a quarter of the
        // child's height of 100.
        assertEquals(IntOffset(100, 25), CenteredTopAlignment.align(IntSize(100, 100), IntSize(300, 900), LayoutDirection.Ltr))
    }

    @Test
    fun hashOfNullIsTheMixOfZero() {
        assertEquals(HashCodes.mixHash(0), HashCodes.hashObject(null))
        assertEquals(HashCodes.mixHash("a".hashCode()), HashCodes.hashObject("a"))
    }
}
