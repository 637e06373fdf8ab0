/*
 * Converts loosely typed values into a given class by serializing them to JSON with Gson and
 * parsing that text back.
 */
package ir.elteto.ava.customized

import com.google.gson.Gson

object OU {
    /** Sample Usage: Person person = OU.castToObject(map, Person.class); */
    @JvmStatic
    fun <T> castToObject(`object`: Any, classOfT: Class<T>): T {
        return Gson().fromJson(Gson().toJson(`object`), classOfT)
    }

    @JvmStatic
    fun <T> castToArray(`object`: Any, classOfT: Class<T>): java.util.ArrayList<T> {
        val result = ArrayList<T>()
        // The argument must be an ArrayList at runtime or the cast throws, and items that Gson
        // turns into null are dropped.
        for (item in `object` as ArrayList<Any>) {
            val instance = castToObject<T>(item, classOfT)
            if (instance != null) {
                result.add(instance)
            }
        }
        return result
    }
}
