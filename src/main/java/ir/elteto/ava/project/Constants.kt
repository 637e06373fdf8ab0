/*
 * Gathers shared keys and codes: string keys for passing values, and integer request codes whose
 * 1000 and 2000 ranges keep activity results apart from permission results.
 */
package ir.elteto.ava.project

object Constants {
    // Variables
    const val VAR_NOTIF_CHANNEL_ID = "notification_channel_id"
    const val VAR_NEW_RELEASE_NOTIFICATION_ID = 999999
    const val OBJ_TRACK = "obj_track"
    const val OBJ_MESSAGE = "obj_message"
    const val OBJ_MESSAGE_CONTENT = "obj_message_content"
    const val OBJ_CUSTOMER = "obj_customer"

    // Activity Request Code Args
    const val ARC_TRACK = 1000
    const val ARC_TRACK_UPDATE = 1001
    const val ARC_MESSAGE_CREATE = 1002
    const val ARC_MESSAGE_CONTENT = 1003
    const val ARC_SMS_VARS = 1004
    const val ARC_CAMERA = 1005
    const val ARC_GALLERY = 1006

    // Permission Request Code Args
    const val PRC_WES = 2000
    const val PRC_CAMERA = 2001
}
