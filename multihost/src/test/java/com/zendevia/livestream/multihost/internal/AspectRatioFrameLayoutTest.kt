/*
 * Checks how the container from MultiHostLayoutManager measures itself. With aspect ratio 1.5
 * under an exact 300 by 300 spec, resize mode 0 keeps the width and gives 300 by 200. Mode 4 keeps
 * the height and gives 450 by 300.
 */
package com.zendevia.livestream.multihost.internal

import android.view.View.MeasureSpec
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AspectRatioFrameLayoutTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The container comes from a manager built with no layouts.
     */
    private val layout = MultiHostLayoutManager(context, emptyMap()).multihostContainer

    private fun measuredAt300(resizeMode: Int): Pair<Int, Int> {
        layout.resizeMode = resizeMode
        layout.setAspectRatio(1.5f)
        val exactly300 = MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY)
        layout.measure(exactly300, exactly300)
        return layout.measuredWidth to layout.measuredHeight
    }

    @Test
    fun fitsAndZooms() {
        assertEquals(300 to 200, measuredAt300(0))
        assertEquals(450 to 300, measuredAt300(4))
    }
}
