/*
 * Runs every read and write of one file path on a single background looper thread, and reports
 * each outcome through success and failure callbacks that are also called on that thread.
 * setFilePath must be called before any read or write, or each queued task reports a null-path
 * failure. Text writes and byte writes each keep their own stream open across calls. close()
 * queues the stream shutdown and then quits the looper.
 */
package cn.melvono.file

import android.os.Handler
import android.os.HandlerThread
import cn.allenex.base.log.LogUtils
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException
import java.io.PrintWriter

class FileHelper {

    companion object {
        private val TAG = "FileHelper"
    }

    // All file access runs on a dedicated background thread
    private val mHandler: Handler by lazy {
        val handlerThread = HandlerThread(TAG)
        handlerThread.start()
        Handler(handlerThread.looper)
    }
    /**
     * Read on the handler thread but set from the caller's thread. Changing it after a stream is
     * open does not move later writes, because the open stream stays on the earlier file.
     */
    private var filePathAndName: String? = null
    private var mFileOutputStream: FileOutputStream? = null
    private var currentDataPw: PrintWriter? = null
    fun setFilePath(filePath: String, fileName: String) {
        filePathAndName = "$filePath/$fileName"
    }

    fun writeData(
        data: String,
        success: (String) -> Unit = {},
        failure: (String) -> Unit = {}
    ) {
        mHandler.post {
            filePathAndName?.let { path ->
                val file = File(path)
                checkFileExist(file)
                try {
                    // The first text write opens a FileWriter without append mode, so it truncates
                    // any existing file. Later calls reuse the same PrintWriter, so writing "a"
                    // and then "b" leaves "ab".
                    if (currentDataPw == null) {
                        currentDataPw = PrintWriter(FileWriter(file))
                        currentDataPw?.print(data)
                    } else {
                        currentDataPw?.append(data);
                    }
                    currentDataPw?.flush()
                    success(data)
                } catch (e: IOException) {
                    LogUtils.e(TAG, "writeData error ${e.message}")
                    failure("writeData error ${e.message}")
                }
            } ?: let {
                failure("filePathAndName is null")
            }
        }
    }

    fun readString(
        success: (String) -> Unit,
        failure: (String) -> Unit = {}
    ) {
        mHandler.post {
            filePathAndName?.let { path ->
                try {
                    // Loads the whole file into memory as one string, and use closes the reader
                    // even when reading throws.
                    success(BufferedReader(FileReader(File(path))).use { br -> br.readText() })
                } catch (e: IOException) {
                    LogUtils.e(TAG, "readString error ${e.message}")
                    failure("readString error ${e.message}")
                }
            } ?: let {
                failure("filePathAndName is null")
            }
        }
    }


    fun readByteArray(
        success: (ByteArray) -> Unit = {},
        failure: (String) -> Unit = {}
    ) {
        mHandler.post {
            filePathAndName?.let { path ->
                try {
                    // Reads the entire file into a single array, with no size limit.
                    success(File(path).readBytes())
                } catch (e: IOException) {
                    LogUtils.e(TAG, "readByteArray error ${e.message}")
                    failure("readByteArray error ${e.message}")
                }
            } ?: let {
                failure("filePathAndName is null")
            }
        }
    }

    /**
     * Only creates the missing parent directories. The file itself is created when a writer stream
     * first opens it.
     */
    fun checkFileExist(file: File) {
        if (!file.exists()) {
            file.parentFile?.let {
                if (!it.exists()) {
                    it.mkdirs()
                }
            }
        }
    }


    fun writeData(
        data: ByteArray?,
        success: (ByteArray?) -> Unit = {},
        failure: (String) -> Unit = {}
    ) {
        mHandler.post {
            filePathAndName?.let { path ->
                val file = File(path)
                checkFileExist(file)
                try {
                    // The first byte write truncates the file the same way as the first text
                    // write. This stream is separate from the PrintWriter, so mixing text and byte
                    // writes has two streams writing to one file.
                    if (mFileOutputStream == null) {
                        mFileOutputStream = FileOutputStream(file)
                    }
                    // A null array writes nothing, yet success is still called with null.
                    data?.let { mFileOutputStream?.write(it) }
                    mFileOutputStream?.flush()
                    success(data)
                } catch (e: IOException) {
                    LogUtils.e(TAG, "writeData error ${e.message}")
                    failure("writeData error ${e.message}")
                }
            } ?: let {
                failure("filePathAndName is null")
            }
        }
    }

    fun close() {
        // Queued behind pending writes, so they finish before the streams close. The thread then
        // ends, and calls made after close() are not run.
        mHandler.post {
            try {
                mFileOutputStream?.close()
                currentDataPw?.close()
            } catch (e: IOException) {
                LogUtils.e(TAG, "writeData error ${e.message}")
            }
        }
        mHandler.looper.quitSafely()
    }

}
