/*
 * Constant Persian labels in two regions, categories and actions; each ACT_ name carries its CAT_
 * prefix word, such as ACT_USER_LOGOUT with CAT_USER.
 */
package ir.elteto.ava.matomo

object MatomoConst {
    // region Category's
    const val CAT_USER = "کاربر"
    const val CAT_APP = "برنامه"
    // endregion

    // region Action's
    const val ACT_USER_LOGOUT = "خروج از حساب کاربری"
    const val ACT_APP_DOWNLOAD_FROM_CAFE_BAZAAR = "رفتن به بازار برای دریافت نسخه جدید"
    const val ACT_APP_DOWNLOAD_FROM_GOOGLE_PLAY = "رفتن به گوگل پلی برای دریافت نسخه جدید"
    // endregion
}
