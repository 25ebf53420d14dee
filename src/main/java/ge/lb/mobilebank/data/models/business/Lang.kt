/*
 * Maps each supported language to three code strings: type, server and processing.
 */
package ge.lb.mobilebank.data.models.business

enum class Lang(val type: String, val server: String, val processing: String) {
    ENGLISH("en","en-US", "eng"),
    GEORGIAN("ka", "ka", "geo")
}
