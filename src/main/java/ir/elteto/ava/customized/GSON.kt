package ir.elteto.ava.customized

import com.google.gson.Gson
import com.google.gson.GsonBuilder

@Suppress("unused")
object GSON {
    /**
     * Gson instance excluding fields without [Expose] annotation
     *
     * @return Gson instance
     */
    val nonExposeExcluder: Gson
        get() = GsonBuilder()
                .setLenient()
                .excludeFieldsWithoutExposeAnnotation()
                .create()

    /**
     * Gson instance including null properties
     *
     * @return Gson instance
     */
    val withNulls: Gson
        get() = GsonBuilder()
                .serializeNulls()
                .create()
}
