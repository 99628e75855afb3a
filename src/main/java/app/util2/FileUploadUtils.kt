/*
 * Upload helpers: copy the content behind a Uri into a subdirectory of the app's files directory,
 * find a Uri's MIME type, and wrap a file as a multipart form part.
 */
package app.util2

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileOutputStream
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import pl.dormevia.core.util.TextUtils

object FileUploadUtils {

  @JvmStatic
  fun copyUriToFile(activity: Activity, directory: String, uri: Uri): File {
    val tempFile = File(uri.path)
    var fileName: String? = null
    // The resolver's display name is preferred; the last segment of the Uri path is the fallback.
    activity.contentResolver.query(uri, null, null, null, null).use { returnCursor ->
      if (returnCursor != null && returnCursor.moveToFirst()) {
        val nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        if (nameIndex != -1) {
          fileName = returnCursor.getString(nameIndex)
        }
      }
    }
    if (fileName == null) {
      fileName = tempFile.name
    }
    val subdirectory = File(activity.filesDir, directory)
    if (!subdirectory.exists()) {
      subdirectory.mkdirs()
    }
    // Only the name's last segment is kept and appended directly to directory, so directory must
    // end with a separator to land in the subdirectory created above.
    val targetFile = File(activity.filesDir, directory + File(fileName!!).name)
    // Any resolved path outside filesDir is refused with IllegalArgumentException.
    if (!targetFile.canonicalPath.startsWith(activity.filesDir.canonicalPath + File.separator)) {
      throw IllegalArgumentException("Invalid file name: $fileName")
    }
    activity.contentResolver.openInputStream(uri)!!.use { `is` ->
      FileOutputStream(targetFile).use { os ->
        val buffer = ByteArray(1024)
        var read: Int
        // Copies in 1 KB chunks until read reports no more bytes.
        while (`is`.read(buffer).also { read = it } > 0) {
          os.write(buffer, 0, read)
        }
      }
    }
    return targetFile
  }

  @JvmStatic
  fun getMimeType(context: Context, uri: Uri): String? {
    // Content Uris ask the resolver; others map the lowercased URL extension, giving null for
    // unknown extensions.
    return if (uri.scheme.equals("content", ignoreCase = true)) {
      val cr = context.contentResolver
      cr.getType(uri)
    } else {
      val fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
      MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.toLowerCase())
    }
  }

  @JvmStatic
  fun createFormPart(file: File, mimeType: String, name: String): MultipartBody.Part {
    val requestFile = RequestBody.create(MediaType.parse(mimeType), file)
    // Accents are stripped from the file name sent in the part.
    return MultipartBody.Part.createFormData(name, TextUtils.stripAccents(file.name), requestFile)
  }

}
