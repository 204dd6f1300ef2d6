/*
 * Holds mutable values for the whole process as plain fields of a Kotlin object, and @JvmField
 * lets Java code read and write them directly. Nothing here is saved, so every field goes back to
 * its initial value when the process restarts. PUBLIC_IP is the only computed member, and it asks
 * AppUtil again on each read.
 */
package app.typing

/**
 * App-wide values kept in memory for the running process, read and written by the screens.
 */
object AppConfig {
    /** Test account: phone 13000000000 logs in with this code without asking the server. */
    @JvmField var testCode = "123456"
    /** "list" adds the test user's header to each request (HeaderLogInterceptor). */
    @JvmField var channelMode = ""
    /** Marks the product-list request in flight ("list"), "" when done. */
    @JvmField var requestTag = ""
    /** The user's status from the home title data ("2": links open the product pages). */
    @JvmField var IS_STATUS: String? = ""
    @JvmField var loggedIn = false
    /**
     * amount and secondValue are nullable, so code that reads them must handle null as well as the
     * initial empty text.
     */
    @JvmField var amount: String? = ""
    @JvmField var secondValue: String? = ""
    /** The main-push dialog shows once per process. */
    @JvmField var firstMainPush = true
    @JvmField var currentTab = 0
    /** Prefix of the downloaded document's file name. */
    @JvmField var filePrefix = "ty_"
    /** 1 after a new post (ServerPost), read and reset by CommunityFragment. */
    @JvmField var newPostFlag = 0
    /** 10 after a new comment (ServerCommunityShow), read and reset by CommunityFragment. */
    @JvmField var refreshFlag = 0
    /** Above 1, a phone text longer than 11 characters gets a space at index 11. */
    @JvmField var phoneFormatLevel = 1
    @JvmField var phoneSuffix = ""
    @JvmField var fabulousClickFlag = 0
    @JvmField var listStyle = 0
    @JvmField var listLayout = 0
    @JvmField var loginCount = 0
    @JvmField var postCount = 0
    @JvmField var postFlag = 0
    @JvmField var repayConfirmed = false

    /** The device's IP address as uploaded to the server. */
    val PUBLIC_IP: String get() = AppUtil.getUserIp()
}
