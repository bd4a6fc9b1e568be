/*
 * Plain JVM tests of small helpers. They cover TimedRingBuffer's ordering, growth and reset,
 * NodeQueue's FIFO order and null check, MutableDensity's reset, and what DefaultValueHandler
 * answers for a method.
 */
package app.ui

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class HelperClassesTest {
    @Test
    fun ringBufferKeepsOrderGrowsAndResetsOnAnOlderTimestamp() {
        // The buffer starts with room for 2; after a third add the size is 3, so it grew instead
        // of dropping the oldest entry.
        val buffer = TimedRingBuffer<String>(2)
        buffer.add(1, "a"); buffer.add(2, "b"); buffer.add(3, "c")
        assertEquals(3, buffer.size())
        assertEquals("a", buffer.poll())
        // pollExpired(2) yields b, the entry stamped 2, after a has been taken by poll.
        assertEquals("b", buffer.pollExpired(2))
        // Timestamp 1 is older than the last one added, 3, so the buffer empties before taking d,
        // leaving a size of 1.
        buffer.add(1, "d")
        assertEquals(1, buffer.size())
        assertEquals("d", buffer.poll())
    }

    @Test
    fun nodeQueueIsFirstInFirstOutAndRefusesNull() {
        val queue = NodeQueue()
        val first = QueueNode(); val second = QueueNode()
        queue.enqueue(first); queue.enqueue(second)
        assertSame(first, queue.dequeue()); assertSame(second, queue.dequeue()); assertNull(queue.dequeue())
        assertEquals("null cannot be enqueued", runCatching { queue.enqueue(null) }.exceptionOrNull()?.message)
    }

    @Test
    fun resetRestoresEverythingButTheCurve() {
        val density = MutableDensity().apply { scale = 3f; blurRadius = 1f; enabled = true; curve = densityOf(2f, 0.5f) }
        density.reset()
        val fresh = MutableDensity()
        assertEquals(listOf(fresh.scale, fresh.blurRadius), listOf(density.scale, density.blurRadius))
        assertFalse(density.enabled)
        // density and curveValue still read 2 and 0.5 from the curve set before reset.
        assertEquals(listOf(2f, 0.5f), listOf(density.density, density.curveValue))
    }

    @Test
    fun defaultValueHandlerAnswersTheReturnTypesZero() {
        val handler = DefaultValueHandler("any")
        // The handler gets a null target and the Method, and answers from its return type: false
        // for boolean, 0 for int, 0L for long, and null for objects and void.
        fun answer(owner: Class<*>, name: String) = handler.call(null, owner.getMethod(name))
        assertEquals(false, answer(String::class.java, "isEmpty"))
        assertEquals(0, answer(String::class.java, "length"))
        assertEquals(0L, answer(System::class.java, "nanoTime"))
        assertNull(answer(Any::class.java, "toString"))
        assertNull(answer(Runnable::class.java, "run"))
    }
}
