/*
 * Shared constants: string keys and type tags for calls, notifications and chat messages, role and
 * chat-type enums, the server base URL, and Google Pay request settings. Code elsewhere compares
 * the string values themselves, so changing a value changes what matches, even if the name stays
 * the same.
 */
package app.taltavan.common.utils

import com.google.android.gms.common.util.CollectionUtils
import com.google.android.gms.wallet.WalletConstants

object Constants {
    const val VIDEO_CALL = "VIDEO_CALL"
    /**
     * As a const, this value is inlined at every use site when the code is compiled.
     */
    const val VERSION_CODE: Int=1
    const val VERSION_NAME: String= ""
    const val KEY_CALLER = "KEY_CALLER"
    const val KEY_CALL_TYPE = "KEY_CALL_TYPE"
    const val KEY_CALLING_ROLE = "KEY_CALLING_ROLE"
    const val CALL_RECEIVE_ACTION = " CALL_RECEIVE_ACTION"
    const val CALL_CANCEL_ACTION = " CALL_CANCEL_ACTION"
    const val NotificationChatDeleteAction="NotificationChatDeleteAction"
    const val KEY_CALLING_CHANNEL = "KEY_CALLING_CHANNEL"
    const val KEY_AGORA_ACCESS_TOKEN = "KEY_AGORA_ACCESS_TOKEN"
    const val NOTIFICATION_REFRESH = "NOTIFICATION_REFRESH"
    const val KEY_CALLING_VIDEO_ID = "KEY_CALLING_VIDEO_ID"
    const val KEY_CALLING_STREAMER_ID = "KEY_CALLING_STREAMER_ID"
    const val FCM_DATA = " FCM_DATA"
    const val VIDEO = "VIDEO"
    const val NOTIFY = "IN_APP_NOTIFICATION"
    const val CALL_RESPONSE_ACTION_KEY = "CALL_RESPONSE_ACTION_KEY"


    const val CALL_SCREEN_NOTIFICATION = "CALL_SCREEN_NOTIFICATION"
    const val CALL_NOTIFICATION = "CALL_NOTIFICATION"
    const val ENABLE_POPUP = "ENABLE_POPUP"
    const val CALL_INITIALIZED = "CALL_INITIALIZED"
    const val KILL_SCREEN = "KILL_SCREEN"
    const val PAUSE = "PAUSE"
    const val END_STREAM = "END_STREAM"
    const val FROM_NOTIFICATION_CLICK = "FROM_NOTIFICATION_CLICK"
    const val LIVESTREAM_KICK = "LIVESTREAM_KICK"
    const val LIVESTREAM_BAN = "LIVESTREAM_BAN"
    const val UNPAUSE = "UNPAUSE"
    const val MESSAGE_RECEIVED = "MESSAGE_RECEIVED"
    const val TEXT = "TEXT"
    const val IMAGE = "IMAGE"
    const val LOCKED_IMAGE = "LOCKED_IMAGE"
    /**
     * This holds the same string as AUDIO, so comparing a value against either constant cannot
     * tell an audio call from an audio tag.
     */
    const val AUDIO_CALL = "AUDIO"
    const val MAKE_ONLINE = "MAKE_ONLINE"
    const val MAKE_OFFLINE = "MAKE_OFFLINE"
    const val  VIDEO_CALL_FAILED = "VIDEO_CALL_FAILED"
    const val AUDIO = "AUDIO"
    const val DOCUMENT = "DOCUMENT"
    const val GIFT_RECEIVE = "GIFT_RECEIVE"
    const val DB_VERSION = 12
    const val MESSAGE_UNLOCKED = "MESSAGE_UNLOCKED"
    const val GIFT_REQUEST = "GIFT_REQUEST"
    const val GROUP_CHAT_NOTIFICATION_REFRESH = "GROUP_CHAT_NOTIFICATION_REFRESH"


    /**
     * name() and valueOf() use the entry names, so renaming an entry changes its string form and
     * breaks lookups that use the old name.
     */
    enum class ROLE {
        STREAMER,
        USER,
        AGENT
    }
    /**
     * Some entry names match string constants above, such as IMAGE, TEXT and LOCKED_IMAGE. But the
     * entry AUDIO_CALL has the name "AUDIO_CALL", while the string constant AUDIO_CALL is "AUDIO".
     */
    enum class CHAT_TYPE {
        IMAGE,
        TEXT,
        VIDEO,
        AUDIO,
        LOCATION,
        CONTACT,
        DOCUMENT,
        TASK,
        VIDEO_CALL,
        AUDIO_CALL,
        GIFT_REQUEST,
        GIFT_SENT,
        LOCKED_IMAGE
    }


    /**
     * The base URL ends with a slash, so relative endpoint paths are added after it.
     */
    const val SERVER_IP : String = "https://api.server.example:9090/"

    // Google Pay test environment.
    const val PAYMENTS_ENVIRONMENT =
        WalletConstants.ENVIRONMENT_TEST

    /**
     * The card networks accepted in the payment request, written as Google Pay network names.
     */
    val SUPPORTED_NETWORKS = CollectionUtils.listOf(
        "AMEX",
        "DISCOVER",
        "JCB",
        "MASTERCARD",
        "VISA")

    /**
     * PAN_ONLY accepts plain card numbers, and CRYPTOGRAM_3DS accepts device tokens that carry a
     * 3-D Secure cryptogram.
     */
    val SUPPORTED_METHODS = CollectionUtils.listOf(
        "PAN_ONLY",
        "CRYPTOGRAM_3DS")

    const val COUNTRY_CODE = "IND"

    /**
     * The ISO 4217 code for the Indian rupee, used as the transaction currency.
     */
    const val CURRENCY_CODE = "INR"

    /**
     * Only these two country codes are offered for shipping addresses.
     */
    val SHIPPING_SUPPORTED_COUNTRIES = CollectionUtils.listOf("US", "GB")

    /**
     * The name of the payment processor/gateway.
     */
    const val PAYMENT_GATEWAY_TOKENIZATION_NAME = "example"

    /**
     * Custom parameters required by the processor/gateway.
     */
    val PAYMENT_GATEWAY_TOKENIZATION_PARAMETERS = mapOf(
        "gateway" to PAYMENT_GATEWAY_TOKENIZATION_NAME,
        "gatewayMerchantId" to "exampleGatewayMerchantId")

    /**
     * Public key used with direct tokenization.
     */
    const val DIRECT_TOKENIZATION_PUBLIC_KEY = "REPLACE_ME"

    /**
     * Custom parameters required by the processor.
     */
    val DIRECT_TOKENIZATION_PARAMETERS = mapOf(
        "protocolVersion" to "ECv1",
        "publicKey" to DIRECT_TOKENIZATION_PUBLIC_KEY)

}
