/*
 * Checks that models parsed by Gson are equal and share a hash code when their JSON differs only
 * in fields their equals ignores. Each case parses two JSON strings with the reified parse helper
 * and hands both results to assertEqualHashAlike. That helper checks equality first, then hash
 * codes.
 */
package ir.elteto.ava

import com.google.gson.Gson
import ir.elteto.ava.models.Message
import ir.elteto.ava.models.RepeatedOrder
import ir.elteto.ava.models.Result
import ir.elteto.ava.models.Track
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ModelsTest {
    /**
     * The reified type parameter lets a call name the model once, as parse<Track>, without passing
     * a Class.
     */
    private inline fun <reified T> parse(json: String): T = Gson().fromJson(json, T::class.java)

    /** Two replies that differ only where equals does not look are equal, and hash alike. */
    private fun <T> assertEqualHashAlike(a: T, b: T) {
        assertEquals(a, b)
        assertEquals(a.hashCode(), b.hashCode())
    }

    @Test fun modelsThatAreEqualHashAlike() {
        // The pairs differ in the nested result list, the id and title, the creation time and the
        // colour code; each assertion passes only if equals and hashCode both overlook that field.
        assertEqualHashAlike(parse<Track>("""{"id":1,"resultTrack":[]}"""), parse<Track>("""{"id":1,"resultTrack":[{"id":2}]}"""))
        assertEqualHashAlike(parse<Message>("""{"id":1,"title":"A","updated_at":"2024-01-01"}"""),
            parse<Message>("""{"id":2,"title":"B","updated_at":"2024-01-01"}"""))
        assertEqualHashAlike(parse<RepeatedOrder>("""{"id":1,"created_at":"2024-01-01"}"""), parse<RepeatedOrder>("""{"id":1,"created_at":"2024-02-02"}"""))
        assertEqualHashAlike(parse<Result>("""{"id":1,"settings":{"color":{"code":"#ffffff"}}}"""),
            parse<Result>("""{"id":1,"settings":{"color":{"code":"#000000"}}}"""))
    }
}
