package com.rallato.soundboard

import android.widget.TextView
import com.rallato.k.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    @Test
    fun `a fresh launch imports the bundled list and opens home`() {
        val home = AppRobot.launchHome().get()
        val recycler = AppRobot.list(home, 10)
        assertEquals(10, recycler.adapter!!.itemCount)
        val first = recycler.getChildAt(0)
        println(first.findViewById<TextView>(R.id.quoteText).text)
    }
}
