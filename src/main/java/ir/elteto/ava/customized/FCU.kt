package ir.elteto.ava.customized

import android.content.Context
import java.io.File
import java.io.IOException

object FCU {

    /**
     * A new empty file for a camera photo, in the app's cache (shared through FileProvider's file_paths).
     */
    @JvmStatic
    @Throws(IOException::class)
    fun createImageFile(context: Context): File {
        return File.createTempFile("JPEG_" + System.currentTimeMillis() + "_", ".jpg", context.cacheDir)
    }
}
