package util

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream

/**
 * Saves a picture to the gallery (Pictures), as JPEG.
 */
object ImageSaver {

    /**
     * On Android 10+ the picture goes into MediaStore; before that it is written to Pictures and,
     * when [notifyGallery] is set, the media scanner is told about the file.
     */
    @JvmStatic
    fun saveImage(context: Context, bitmap: Bitmap, fileName: String, notifyGallery: Boolean) {
        // notifyGallery is used only below Q; a MediaStore row needs no scan.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
            // insert gives null when the store refuses the row; this throws rather than saving
            // nowhere.
            val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                ?: throw IllegalStateException("无法写入相册")
            // openOutputStream may return null, and the !! below turns that into an exception.
            context.contentResolver.openOutputStream(uri).use {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it!!)
            }
        } else {
            @Suppress("DEPRECATION")
            val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            // The result of mkdirs is ignored. If the directory cannot be made, the
            // FileOutputStream below throws.
            dir.mkdirs()
            val file = File(dir, fileName)
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
            if (notifyGallery) {
                @Suppress("DEPRECATION")
                context.sendBroadcast(
                    android.content.Intent(android.content.Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                        .setData(android.net.Uri.fromFile(file))
                )
            }
        }
    }
}
