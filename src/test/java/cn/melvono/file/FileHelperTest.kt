/*
 * Exercises FileHelper's asynchronous file access, in which each call runs on a worker thread and
 * reports through a success or a failure callback. Every callback puts its result into one
 * blocking queue, and the asserts rely on results arriving in the order the calls were made. The
 * cases cover appending text and bytes, creating missing folders, failing when there is no path or
 * no file, logging errors, and stopping through close.
 */
package cn.melvono.file

import android.util.Log
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class FileHelperTest {

    /**
     * The annotation has to sit on the getter for JUnit to find the rule, and each test gets a
     * fresh folder.
     */
    @get:Rule
    val folder = TemporaryFolder()

    // FileHelper calls back on its own thread: each callback puts its result here.
    private val results = LinkedBlockingQueue<Any>()
    /**
     * The prefix lets the asserts tell failures apart from success values.
     */
    private val failure: (String) -> Unit = { results.put("failure: $it") }

    /**
     * Waits up to five seconds for each result, and on timeout returns a marker string so the
     * assert fails readably instead of hanging.
     */
    private fun next(): Any = results.poll(5, TimeUnit.SECONDS) ?: "timed out"

    @Test
    fun textWrittenTwiceIsReadBackInMissingFolders() {
        val helper = FileHelper()
        // Neither a nor b exists yet, so the write has to create them.
        helper.setFilePath("${folder.root}/a/b", "notes.txt")
        helper.writeData("first\n", { results.put(it) }, failure)
        helper.writeData("second\n", { results.put(it) }, failure)
        helper.readString({ results.put(it) }, failure)
        // Each write reports its own text, and the read returns both writes in order, which shows
        // that writes append.
        assertEquals(listOf("first\n", "second\n", "first\nsecond\n"), listOf(next(), next(), next()))
    }

    @Test
    fun noPathOrMissingFileReachesFailure() {
        val helper = FileHelper()
        helper.writeData("text", { results.put(it) }, failure)
        helper.readByteArray({ results.put(it) }, failure)
        // Both calls fail up front with the same message when setFilePath was never called.
        assertEquals("failure: filePathAndName is null", next())
        assertEquals("failure: filePathAndName is null", next())

        helper.setFilePath(folder.root.path, "missing.txt")
        helper.readString({ results.put(it) }, failure)
        helper.readByteArray({ results.put(it) }, failure)
        assertTrue(next().toString().startsWith("failure: readString error"))
        assertTrue(next().toString().startsWith("failure: readByteArray error"))
        val errors = ShadowLog.getLogsForTag("FileHelper").filter { it.type == Log.ERROR }
        // Each failed read also logs an ERROR under FileHelper whose message starts with the
        // method's name.
        assertEquals(listOf("readString", "readByteArray"), errors.map { it.msg.substringBefore(" error") })
    }

    @Test
    fun bytesWrittenTwiceAreReadBackWholeAndNullWritesNothing() {
        val helper = FileHelper()
        helper.setFilePath(folder.root.path, "data.bin")
        helper.writeData(byteArrayOf(1, -2, 127), failure = failure)
        // A null payload still reaches success, with null, and adds no bytes.
        helper.writeData(null, { results.put("$it") }, failure)
        assertEquals("null", next())
        helper.writeData(byteArrayOf(-128, 0), failure = failure)
        helper.readByteArray({ results.put(it) }, failure)
        // Negative and boundary byte values come back unchanged, appended in call order.
        assertArrayEquals(byteArrayOf(1, -2, 127, -128, 0), next() as ByteArray)
    }

    @Test
    fun closeWaitsForQueuedWritesThenEndsTheThread() {
        val helper = FileHelper()
        helper.setFilePath(folder.root.path, "data.bin")
        helper.writeData(byteArrayOf(1, 2), { results.put(Thread.currentThread()) }, failure)
        // close lets the already-queued write finish and then stops the worker.
        helper.close()
        // Because this write is queued after close, it never runs, so neither a callback nor its
        // bytes appear.
        helper.writeData(byteArrayOf(3), { results.put("written") }, failure)
        // The first callback hands over the worker thread so that the test can join it.
        val worker = next() as Thread
        worker.join(5000)
        assertFalse(worker.isAlive)
        assertArrayEquals(byteArrayOf(1, 2), File(folder.root, "data.bin").readBytes())
        assertTrue(results.isEmpty())
    }
}
