package ge.lb.mobilebank.presentation.main.templates.utility_templates

import ge.lb.mobilebank.presentation.helper.SecureBaseObserver

/**
 * Runs the presenter's follow-up block once the template download has been stored.
 */
class TemplatesDownloadObserver(
    private val block: () -> Unit,
    private val presenter: UtilityTemplatesPresenter,
    view: UtilityTemplatesView
) : SecureBaseObserver<Boolean>(view) {

    override fun onData(data: Boolean) {
        block()
    }

    override fun onNoContent() {
        block()
    }
}
