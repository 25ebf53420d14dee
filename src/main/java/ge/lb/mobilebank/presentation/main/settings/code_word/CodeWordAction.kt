/*
 * Lists the code-word operations, each tagged with a string type key.
 */
package ge.lb.mobilebank.presentation.main.settings.code_word

enum class CodeWordAction(private val type: String) {
    ADD("add_code_word"),
    EDIT("edit_code_word"),
    DROP("drop_code_word"),
    VIEW("view_code_word"),
    NONE("none")
}
