package ir.selmevik.progressbutton.utils

/**
 * Stand-in for the progress button library's number helper: Latin digits to Persian digits.
 */
object LNT {

    @JvmStatic
    fun toPersian(value: Int): String {
        val chars = value.toString().toCharArray()
        for (i in chars.indices) {
            if (chars[i] in '0'..'9') {
                chars[i] = '\u06F0' + (chars[i] - '0')
            }
        }
        return String(chars)
    }
}
