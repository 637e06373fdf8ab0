package ir.elteto.ava.customized

import com.google.gson.Gson
import ir.elteto.ava.App
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileNotFoundException
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException

object IST {
    /**
     * Store any object that can be getting serialized in .json format
     *
     * @param name fileName as well as in [App.context.filesDir] with [File.separator] directory
     * @param object any object can be a String, Model, etc.
     */
    fun write(name: String, `object`: Any) {
        try {
            // The file is overwritten. For example, write("k", "abc") stores "abc" with its JSON
            // quotes.
            val writer = BufferedWriter(FileWriter(File(App.context.filesDir
                    .toString() + File.separator + name)))
            writer.write(Gson().toJson(`object`))
            writer.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Read and deserialize data as string from storage
     *
     * @param name fileName as well as in [App.context.filesDir] with [File.separator] path
     * @return deserialized data in string
     */
    fun read(name: String): String {
        try {
            val reader = BufferedReader(FileReader(File(App.context.filesDir.toString() + File.separator + name)))
            var line: String?
            val read = StringBuilder()
            // Lines are joined without newlines, which is harmless for single-line Gson output.
            while (reader.readLine().also { line = it } != null) read.append(line)
            reader.close()
            // Parsed as a JSON string, so this only suits values written as Strings. Other JSON
            // throws JsonSyntaxException, which is not caught here.
            return Gson().fromJson(read.toString(), String::class.java)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // A missing or unreadable file gives "".
        return ""
    }

    /**
     * delete file from app storage
     *
     * @param name fileName as well as in [App.context.filesDir] with [File.separator] path
     * @return true if successfully deleted
     */
    fun delete(name: String): Boolean {
        // Returns false if the file does not exist.
        return File(App.context.filesDir, name).delete()
    }
}
