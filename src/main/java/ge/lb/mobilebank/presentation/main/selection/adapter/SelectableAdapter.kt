package ge.lb.mobilebank.presentation.main.selection.adapter

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ge.lb.mobilebank.data.models.business.id_phone_transfer.IDPhoneTransferTModel

/**
 * Универсальный адаптер для RecyclerView с поддержкой выделения элементов.
 *
 * Этот класс обеспечивает базовую функциональность для управления списком элементов
 * и поддерживает выбор нескольких элементов.
 *
 * Для использования необходимо создать конкретную реализацию, унаследовавшись от этого класса
 * и указав, как создавать и связывать ViewHolder с данными.
 *
 * @param T Тип ViewHolder'а, отображающего один элемент списка.
 * @param K Тип данных (модель), хранящихся в списке.
 * @param clickListener Лямбда-функция, вызываемая при одиночном клике
 * на элемент, когда режим выбора неактивен.
 * @param selectedListener Лямбда-функция, вызываемая при изменении количества
 * выбранных элементов.
 */
abstract class SelectableAdapter<T : RecyclerView.ViewHolder, K : Any>(
    private val clickListener: (K) -> Unit,
    private val selectedListener: (Int) -> Unit,
) : RecyclerView.Adapter<T>() {

    /**
     * Список всех отображаемых элементов.
     */
    private val items = mutableListOf<K>()

    /**
     * Массив флагов для отслеживания выбранных элементов. Индекс в массиве соответствует
     * позиции элемента в списке [items].
     */
    private var selection = BooleanArray(0)

    /**
     * Количество в данный момент выбранных элементов.
     */
    private var selectedCount = 0

    /**
     * Базовый ViewHolder для элементов списка в SelectableAdapter.
     *
     * Этот класс наследуется от `RecyclerView.ViewHolder` и добавляет поддержку
     * кликов и долгих нажатий для управления выделением элементов.
     *
     * При создании экземпляра, он автоматически настраивает слушатели кликов на
     * переданном `itemView`.
     *
     * @param itemView `View` для одного элемента списка, который будет предоставлен
     * классом-наследником.
     */
    open inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setOnClickListener {
                // Taps that arrive while the holder is being rebound or removed have no adapter
                // position, so they are ignored.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener

                // Без выбранных элементов срабатывает обычный клик, иначе переключается выделение
                if (getSelectedCount() == 0) {
                    getItems()[adapterPosition]?.let(getClickListener())
                } else {
                    toggleSelection()
                }
            }
            // The long press always toggles selection, even when nothing is selected yet, and this
            // is how selection mode is entered; returning true consumes the event so a click does
            // not follow.
            itemView.setOnLongClickListener(View.OnLongClickListener {
                if (adapterPosition == RecyclerView.NO_POSITION) return@OnLongClickListener true
                toggleSelection()
                return@OnLongClickListener true
            })
        }

        /**
         * Переключает состояние выделения для текущей позиции элемента.
         * Обновляет счетчик выбранных элементов и вызывает соответствующие колбэки.
         */
        open fun toggleSelection() {
            val adapter = this@SelectableAdapter
            // The counter is adjusted before the flag is flipped, so selectedCount stays equal to
            // the number of true entries in selection.
            if (adapter.selection[adapterPosition]) {
                adapter.selectedCount--
            } else {
                adapter.selectedCount++
            }
            adapter.selection[adapterPosition] = !adapter.selection[adapterPosition]
            adapter.notifyItemChanged(adapterPosition)
            // The listener receives the new count, and a value of 0 means the adapter is back to
            // plain click mode.
            adapter.selectedListener(adapter.selectedCount)
        }
    }

    fun getClickListener (): (K)->Unit = clickListener
    /**
     * @return Список всех элементов адаптера.
     */
    protected fun getItems(): List<K> = items

    /**
     * @return Массив флагов выбора [BooleanArray].
     */
    protected fun getSelection(): BooleanArray = selection

    /**
     * @return Текущее количество выбранных элементов.
     */
    fun getSelectedCount(): Int = selectedCount

    /**
     * @return Общее количество элементов в списке.
     */
    override fun getItemCount(): Int = items.size

    /**
     * @return Слушатель изменения количества выбранных элементов.
     */
    fun getSelectedListener(): (Int) -> Unit = selectedListener

    /**
     * Возвращает первый выбранный элемент из списка.
     * @return Выбранный элемент типа [K] или null, если ничего не выбрано.
     */
    fun getSelectedItem(): K? {
        // Items are scanned in list order, so with several selected items the one at the lowest
        // position is returned.
        for (i in selection.indices) {
            if (selection[i]) {
                return items[i]
            }
        }
        return null
    }

    open fun getSelectedItemIds(): ArrayList<Int>{
        val returnArray = arrayListOf<Int>()
        for (i in selection.indices) {
            // IDPhoneTransferTModel items are left out here because their string ids are collected
            // separately by getSelectedPhoneTransferIds.
            if (selection[i] && items[i] !is IDPhoneTransferTModel) {
                returnArray.add(getItemId(i).toInt())
            }
        }
        return returnArray
    }

    open fun getSelectedPhoneTransferIds(): ArrayList<String>{
        val returnArray = arrayListOf<String>()
        if (this.items.any() { it is IDPhoneTransferTModel }) {
            for (i in selection.indices) {
                if (selection[i] && items[i] is IDPhoneTransferTModel) {
                    returnArray.add((items[i] as IDPhoneTransferTModel).id)
                }
            }
        }
        return returnArray
    }

    /**
     * Устанавливает новый список элементов. Сбрасывает
     * все предыдущие выделения.
     * @param list Новый список элементов.
     */
    @SuppressLint("NotifyDataSetChanged")
    open fun setItems(list: List<K>) {
        items.clear()
        items.addAll(list)
        // The flags array is recreated to match the new size, so selection indices always line up
        // with items after a reset.
        selection = BooleanArray(items.size)
        selectedCount = 0
        notifyDataSetChanged()
    }

    /**
     * Устанавливает новое состояние выделения.
     * @param selection Новый массив флагов выбора.
     */
    protected fun setSelection(selection: BooleanArray) {
        // The caller must pass an array of the same length as items and keep selectedCount
        // consistent by calling setSelectedCount.
        this.selection = selection
    }

    /**
     * Устанавливает количество выбранных элементов.
     * @param value Новое значение счетчика.
     */
    fun setSelectedCount(value: Int) {
        selectedCount = value
    }

    /**
     * Снимает выделение со всех элементов и уведомляет об этом адаптер.
     */
    @SuppressLint("NotifyDataSetChanged")
    open fun clearSelection() {
        for (i in selection.indices) {
            selection[i] = false
        }
        // The listener is notified only after the count is reset, so it sees 0.
        selectedCount = 0
        notifyDataSetChanged()
        selectedListener(selectedCount)
    }
}
