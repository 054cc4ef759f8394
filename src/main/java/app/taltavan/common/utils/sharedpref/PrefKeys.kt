/*
 * Holds the string keys under which the app's preference entries are stored, as compile-time
 * constants in one object with no state. The string, not the constant's name, identifies an entry:
 * renaming a constant is harmless, but changing its string detaches any value already saved under
 * the old text. Being const, each string is inlined into the code that uses it, so callers built
 * separately keep the old text until they are rebuilt.
 */
package app.taltavan.common.utils.sharedpref

/**
 * Each string below appears only once, so no two constants address the same entry; a new key must
 * keep that, or both would read and overwrite one value.
 */
object PrefKeys {

    const val ON_BOARD = "ON_BOARD"
    const val IS_VIP = "IS_VIP"
    /**
     * Name and stored text differ here: IS_NOT_LIVE is saved under the text IS_LIVE, while the
     * IS_LIVE constant below is saved under LIVE, so changing either string moves data between
     * what code reads through the two names.
     */
    const val IS_NOT_LIVE = "IS_LIVE"
    const val IS_LIVE = "LIVE"
    const val IS_EASE_BUZZ = "IS_EASE_BUZZ"
    const val IS_PHONE_PE = "IS_PHONE_PE"
    const val IS_ADMIN = "IS_ADMIN"
    const val THREE_PIC_UI = "THREE_PIC_UI"
    const val IS_RAZORPAY = "IS_RAZORPAY"
    const val IS_PAYMENT_APP_MODE = "IS_PAYMENT_APP_MODE"
    const val CALL_PING_DURATION = "CALL_PING_DURATION"
    const val INTEREST_KEY_TEXT = "INTEREST_KEY_TEXT"
    const val APP_ACCESS = "APP_ACCESS"
    const val VIDEO_MUTE_BTN_CLICK = "VIDEO_MUTE_BTN_CLICK"
    const val MUTE_BTN_CLICK = "MUTE_BTN_CLICK"
    const val CAMERA_SWITCH_BTN_CLICK = "CAMERA_SWITCH_BTN_CLICK"
    const val MESSAGE_UNLOCK_AMOUNT = "MESSAGE_UNLOCK_AMOUNT"
    const val VIDEO_SCREEN_MESSAGE_TIME = "VIDEO_SCREEN_MESSAGE_TIME"
    const val SUPPORT_CHAT_ID = "SUPPORT_CHAT_ID"
    const val GOOGLE_LOGIN = "GOOGLE_LOGIN"
    const val OTP_LOGIN = "OTP_LOGIN"
    const val LOGIN_RESPONSE = "LOGIN_RESPONSE"
    const val DEVICE_LOGIN = "DEVICE_LOGIN"
    const val USER_COUNT_IN_ROOM = "USER_COUNT_IN_ROOM"
    const val FIREBASE_OTP = "FIREBASE_OTP"
    const val AUTH_TOKEN = "AUTH_TOKEN"
    const val RATING_GIVEN = "RATING_GIVEN"
    const val REFERRER = "REFERRER"
    const val TRUE_CALLER_LOGIN = "TRUE_CALLER_LOGIN"
    const val VIP_DISCOUNT = "VIP_DISCOUNT"
    const val OTP_WAIT_TIME = "OTP_WAIT_TIME"
    const val START_TIME = "START_TIME"
    const val WATCH_VIDEO_PERCENTAGE = "WATCH_VIDEO_PERCENTAGE"
    const val DISCLAIMER_TEXT = "DISCLAIMER_TEXT"
    /**
     * The gap and the last save time are separate entries; nothing in this object links them, so
     * code comparing them must read both keys and use the same time unit.
     */
    const val NON_IMPORTANT_NOTIFICATION_TIME_GAP = "NON_IMPORTANT_NOTIFICATION_TIME_GAP"
    const val LAST_NON_IMPORTANT_NOTIFICATION_SAVE_TIME = "LAST_NON_IMPORTANT_NOTIFICATION_SAVE_TIME"
    const val NOTIFICATION_CHAT_ID = "NOTIFICATION_CHAT_ID"
    const val AGENT_BROADCAST_CHAT_ID = "AGENT_BROADCAST_CHAT_ID"
    const val STREAMER_BROADCAST_CHAT_ID = "STREAMER_BROADCAST_CHAT_ID"
    const val CHAT_COUNT = "CHAT_COUNT"
    const val USER_LANGUAGES = "USER_LANGUAGES"
    const val LANGUAGE_APP_OPEN_COUNT = "LANGUAGE_APP_OPEN_COUNT"
    const val SHOW_PAID_USERS = "SHOW_PAID_USERS"
    const val SHOW_LOW_RATE = "SHOW_LOW_RATE"
    const val UNBLOCK_REQUEST_CHARGE = "UNBLOCK_REQUEST_CHARGE"
    const val VIP_UNLOCK_AMOUNT = "VIP_UNLOCK_AMOUNT"
    const val UNLOCK_CHAT = "UNLOCK_CHAT"
    const val SELECTED_LANGUAGE = "SELECTED_LANGUAGE"
    const val USER_DETAILS_AVAILABLE = "USER_DETAILS_AVAILABLE"
    const val USER_ROLE = "USER_ROLE"
    const val SHOW_USER_LOCATION = "SHOW_USER_LOCATION"
    const val SELECTED_GENDER = "SELECTED_GENDER"
    const val SELECTED_SORT_BY = "SELECTED_SORT_BY"
    const val LANGUAGE_HIDE_POPUP = "LANGUAGE_HIDE_POPUP"
    const val VERIFICATION_APP_OPEN_COUNT = "VERIFICATION_APP_OPEN_COUNT"
    const val VERIFICATION_HIDE_POPUP = "VERIFICATION_HIDE_POPUP"
    const val LOCATION_PERMISSION_ASKED = "LOCATION_PERMISSION_ASKED"
    const val TECNO_ISSUE_DETECTED = "TECNO_ISSUE_DETECTED"
    const val STREAMER_STATUS = "STREAMER_STATUS"
    const val VIP_PLAN = "VIP_PLAN"
    const val CHAT_GIFT_EARNING_LIMIT = "CHAT_GIFT_EARNING_LIMIT"
    const val PREF_KEY_APP_AUTO_START = "PREF_KEY_APP_AUTO_START"
    const val ACCOUNT_ID = "ACCOUNT_ID"
    const val SCREEN_UNLOCK_COUNT = "SCREEN_UNLOCK_COUNT"
    const val SPEAKER_BTN = "SPEAKER_BTN"
    const val UNLOCKED_PICS_COUNT = "UNLOCKED_PICS_COUNT"
    const val UNLOCK_CHAT_DAYS = "UNLOCK_CHAT_DAYS"
    const val DISABLE_SUPPORT_CHAT = "DISABLE_SUPPORT_CHAT"
    const val SHOW_SUPPORT_CHAT = "SHOW_SUPPORT_CHAT"
    const val SHOW_BONUS = "SHOW_BONUS"
    const val HIDE_FAKE_TAB = "HIDE_FAKE_TAB"
    const val RUPEE_TO_BEAN = "RUPEE_TO_BEAN"
    const val LIVE_STREAMING = "LIVE_STREAMING"
    const val MISSED_USER_PENALTY_TIMEOUT = "MISSED_USER_PENALTY_TIMEOUT"
    const val BOT_FILE = "BOT_FILE"
    const val PREMIUM_USER_WALLET_BALANCE = "PREMIUM_USER_WALLET_BALANCE"
    const val REMOTE_USER_CAMERA_STATE = "REMOTE_USER_CAMERA_STATE"
    const val FIRST_RECHARGE_DONE = "FIRST_RECHARGE_DONE"
    const val LIST_EMPTY = "LIST_EMPTY"
    /**
     * FROM_AGE and TO_AGE are stored independently, so any rule that one stays below the other
     * holds only where they are written.
     */
    const val FROM_AGE = "FROM_AGE"
    const val TO_AGE = "TO_AGE"
}
