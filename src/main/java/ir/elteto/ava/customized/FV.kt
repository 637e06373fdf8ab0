/*
 * Validates form inputs in text fields, input layouts and spinners. Each check walks its views in
 * order and, at the first failure, focuses that view, sets the message as its error and returns
 * false; otherwise it returns true, so an empty vararg passes.
 */
package ir.elteto.ava.customized

import android.graphics.Color
import android.text.TextUtils
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import java.util.Locale

/*
 * This class handles (EditText) Form validation
 */
object FV {
    /**
     * Default error messages; MSG_EMPTY is the default message for both isNotEmpty overloads.
     */
    const val MSG_EMPTY = "این فیلد نمی تواند خالی باشد"
    const val MSG_NOT_SELECTED = " لطفا انتخاب کنید"
    const val MSG_INVALID = "این فیلد معتبر نیست"
    const val MSG_LENGTH_ERR = "تعداد کاراکترها کافی نیست"
    const val MSG_MOBILE_NOT_VALID = "تلفن همراه وارد شده صحیح نمی باشد"
    const val MSG_NOT_EQUAL = "کلمه های عبور با هم مطابقت نمی کنند"

    /*
     * For Error Messages in TextInputLayout
     */
    fun isNotEmpty(message: String = MSG_EMPTY,
                   vararg textInputLayouts: TextInputLayout): Boolean {
        // Errors are cleared on layouts that pass before the first empty one; layouts after it are
        // not visited. A layout without an EditText throws at the !! assertion.
        for (textInputLayout in textInputLayouts)
            if (TextUtils.isEmpty(textInputLayout.editText!!.text.toString())) {
                textInputLayout.requestFocus()
                textInputLayout.error = message
                return false
            } else textInputLayout.error = null
        return true
    }

    /*For Error Messages in EditTexts*/
    @JvmStatic
    fun isNotEmpty(message: String = MSG_EMPTY,
                   vararg editTexts: EditText): Boolean {
        for (editText in editTexts){
            // This overload sets errors but never clears them on fields that pass.
            if (TextUtils.isEmpty(editText.text.toString())) {
            editText.requestFocus()
            editText.error = message
            return false
        }}
        return true
    }

    /*For Error Messages on Spinners*/
    @JvmStatic
    fun isSelected(vararg spinners: Spinner) =
            spinners.all { spinner ->
                if (spinner.selectedItemPosition == 0) {
                    // Position 0 counts as not selected; selectedView must be a TextView or the
                    // cast throws. The empty error shows only the marker, and all stops at the
                    // first unselected spinner.
                    val errorText: TextView = spinner.selectedView as TextView
                    errorText.error = ""
                    errorText.setTextColor(Color.RED)
                    errorText.textSize = 14f
                    errorText.text = String.format(Locale.US, " %s", spinner.selectedItem.toString())
                    false
                } else true
            }

    @JvmStatic
    fun isSelected(message: String?,
                   vararg spinners: Spinner): Boolean {
        for (spinner in spinners)
            if (spinner.selectedItemPosition == 0) {
                val errorText: TextView = spinner.selectedView as TextView
                errorText.error = ""
                errorText.setTextColor(Color.RED) //text color in which you want your error message to be displayed
                errorText.textSize = 14f
                // Shows the given message instead of the item text.
                errorText.text = String.format(Locale.US, " %s", message)
                return false
            }
        return true
    }

    @JvmStatic
    fun isValid(message: String?,
                vararg editText: EditText): Boolean {
        for (text in editText)
            // Only the presence of @ is checked: a@ passes, ab fails.
            if (!text.text.toString().contains("@")) {
                text.requestFocus()
                text.error = message
                return false
            }
        return true
    }

    @JvmStatic
    fun isMobileValid(message: String?,
                      vararg numbers: EditText): Boolean {
        for (number in numbers)
            // Needs all digits, a 09 prefix and exactly 11 characters; empty text matches the
            // digit pattern but fails the prefix, and 10 digits starting 09 fail on length.
            if (!number.text.toString().matches("\\d*".toRegex())
                    || !number.text.toString().startsWith("09")
                    || number.text.toString().length != 11) {
                number.requestFocus()
                number.error = message
                return false
            }
        return true
    }

    @JvmStatic
    fun isEqual(message: String?,
                etFirst: EditText, etSecond: EditText): Boolean {
        // Any difference, including letter case, fails; the error goes on the second field.
        if (etFirst.text.toString().compareTo(etSecond.text.toString()) != 0) {
            etSecond.requestFocus()
            etSecond.error = message
            return false
        }
        return true
    }

    @JvmStatic
    fun isLengthOk(message: String?,
                   editText: EditText,
                   length: Int): Boolean {
        // Length counts chars, so a length of 0 or less always passes.
        if (editText.text.toString().length < length) {
            editText.requestFocus()
            editText.error = message
            return false
        } else editText.error = null
        return true
    }

    @JvmStatic
    fun areEquals(message: String?, vararg textInputLayouts: TextInputLayout): Boolean {
        // Needs at least two layouts or indexing throws; only the first two are compared.
        if (textInputLayouts[0].editText!!.text.toString() != textInputLayouts[1].editText!!.text.toString()) {
            textInputLayouts[1].requestFocus()
            textInputLayouts[1].error = message
            return false
        } else {
            textInputLayouts[0].error = null
            textInputLayouts[1].error = null
        }
        return true
    }

    /**
     * Checks run as emptiness, minimum length of the first password, then equality; e.g. two
     * 5-character entries with length 8 stop at the length check, so areEquals never runs.
     */
    @JvmStatic
    fun isPasswordValid(tilPass: TextInputLayout,
                        tilPassConf: TextInputLayout,
                        length: Int): Boolean {
        //check empty
        return if (isNotEmpty(MSG_EMPTY, tilPass, tilPassConf))
        //check password length
            isLengthOk("کلمه عبور باید حداقل 8 کاراکتر باشد", tilPass.editText!!, length)
                    //check compare two passwords
                    && areEquals("کلمه های عبور با یکدیگر مطابقت ندارند", tilPass, tilPassConf)
        else false
    }
}
