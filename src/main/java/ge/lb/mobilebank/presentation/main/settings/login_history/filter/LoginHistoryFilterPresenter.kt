/*
 * Holds the filter state: the selected client id and the start and end dates as epoch-second
 * strings. On first attach it shows the given dates and loads clients, selecting the row for the
 * current id. A picker click records which date is being edited, so the chosen day lands in the
 * right field, and applyFilter sends all three values back through the view.
 */
package ge.lb.mobilebank.presentation.main.settings.login_history.filter

import app.feature.base.BasePresenter
import app.user.interactor.GetClientsInteractor
import ge.lb.mobilebank.data.models.business.identity.ClientModel
import ge.lb.mobilebank.presentation.helper.formatDateLong
import ge.lb.mobilebank.presentation.helper.formatDayMonthFullYearSeconds
import java.util.Calendar
import java.util.TimeZone

class LoginHistoryFilterPresenter(
    private val getClientsInteractor: GetClientsInteractor,
    private var selectedClientId: String?,
    private var startDate: String?,
    private var endDate: String?,
) : BasePresenter<LoginHistoryFilterView>() {

    /**
     * Kept to map spinner positions back to client ids.
     */
    private var clients: List<ClientModel> = emptyList()
    private var pickerTarget: DatePickerTarget? = null

    private fun onClientsLoaded(clients: List<ClientModel>) {
        this.clients = clients
        view?.showClients(this.clients)

        // indexOfFirst gives -1 for an unknown id, so the +1 offset selects position 0, all
        // clients.
        selectedClientId?.let { currentClientId ->
            view?.selectClient(this.clients.indexOfFirst { it.id == currentClientId } + 1)
        }
    }

    private fun onClientsError(throwable: Throwable) {
    }

    fun pickStartDate() {
        pickerTarget = DatePickerTarget.START
        // Each bound comes from the other date, so the start can't pass the end and the end can't
        // precede the start.
        view?.showDatePicker(maxDate = endDate?.toLong())
    }

    fun pickEndDate() {
        pickerTarget = DatePickerTarget.END
        view?.showDatePicker(minDate = startDate?.toLong())

    }

    fun onDateSelected(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, monthOfYear)
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        // Time is set to UTC midnight; milliseconds keep their current value, but the division by
        // 1000 below drops them.
        calendar.set(Calendar.HOUR_OF_DAY, calendar.getMinimum(Calendar.HOUR_OF_DAY))
        calendar.set(Calendar.MINUTE, calendar.getMinimum(Calendar.MINUTE))
        calendar.set(Calendar.SECOND, calendar.getMinimum(Calendar.SECOND))

        pickerTarget?.let {
            if(it == DatePickerTarget.START){
                view?.showStartDate(calendar.formatDateLong())
                startDate = calendar.timeInMillis.div(1000).toString()
            }
            if(it == DatePickerTarget.END){
                view?.showEndDate(calendar.formatDateLong())
                endDate = calendar.timeInMillis.div(1000).toString()
            }
        }
    }

    fun applyFilter() {
        // If the position matches no loaded client, for example -1 from an empty spinner giving
        // getOrNull(-2), the previous id is kept; view!! throws when no view is attached.
        val position = view!!.getSelectedClientPosition()
        // Position 0 is the "all clients" entry
        selectedClientId = if (position == 0) null else clients.getOrNull(position - 1)?.id ?: selectedClientId

        view?.finishWithResult(
            startDate,
            endDate,
            selectedClientId,
        )
    }

    override fun onFirstAttach() {
        // Init dates on UI
        startDate?.let { view?.showStartDate(it.toLong().formatDayMonthFullYearSeconds()) }
        endDate?.let { view?.showEndDate(it.toLong().formatDayMonthFullYearSeconds()) }

        val clientsDisposable = getClientsInteractor.getClients()
            .subscribe(::onClientsLoaded, ::onClientsError)
        addDisposable(clientsDisposable)
    }



    enum class DatePickerTarget {
        START,
        END,
    }
}
