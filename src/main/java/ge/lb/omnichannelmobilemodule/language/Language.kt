/*
 * Maps each supported language to a short code in `type` and a locale string in `server`.
 */
package ge.lb.omnichannelmobilemodule.language

enum class Language(val type: String, val server: String, private val processing: String) {
    ENGLISH(type = "en", server = "en-US", processing = "eng"),
    GEORGIAN(type = "ka", server = "ka", processing = "geo");
}
