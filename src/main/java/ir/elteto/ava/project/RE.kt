/*
 * Extracts %name% style placeholders from an SMS template.
 */
package ir.elteto.ava.project

import ir.elteto.ava.customized.LOG
import java.util.ArrayList
import java.util.regex.Pattern

object RE {
    private const val SMS_VARS_REGEX = ".%[a-zA-Z]+%."

    public fun getSmsVars(string: String): ArrayList<String> {
        val list = ArrayList<String>()
        val matcher = Pattern.compile(SMS_VARS_REGEX, Pattern.MULTILINE).matcher(string)
        while (matcher.find()) {
            LOG.d("start: ${matcher.start()}, end: ${matcher.end()}")
            // Trims the one character matched on each side: in "Hi %name%!" the match " %name%!"
            // yields "%name%".
            list.add(string.substring(matcher.start() + 1, matcher.end() - 1))
        }
        return list
    }
}
