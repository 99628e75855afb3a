// Stand-in for io.fotoapparat.result.PendingResult and PhotoResult (Fotoapparat 2, not served): a
// result that the camera's thread makes; whenAvailable hands it (null if it failed) to the main thread.
package io.fotoapparat.result

import android.os.Handler
import android.os.Looper
import java.io.File
import java.util.concurrent.Executor
import java.util.concurrent.Future
import java.util.concurrent.FutureTask

open class PendingResult<T>(private val future: Future<T>, private val executor: Executor) {

    fun await(): T = future.get()

    fun <R> transform(transformer: (T) -> R): PendingResult<R> {
        val task = FutureTask { transformer(future.get()) }
        executor.execute(task)
        return PendingResult(task, executor)
    }

    fun whenAvailable(callback: (T?) -> Unit) {
        val main = Handler(Looper.getMainLooper())
        executor.execute {
            val result = try {
                future.get()
            } catch (e: Exception) {
                null
            }
            main.post { callback(result) }
        }
    }
}

class PhotoResult(private val photo: PendingResult<ByteArray>) {
    /** Writes the JPEG to the file. */
    fun saveToFile(file: File): PendingResult<Unit> = photo.transform { file.writeBytes(it) }
}
