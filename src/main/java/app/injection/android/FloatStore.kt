/*
 * Holds two process-wide floats, a minimum starting at -1 and a current value starting at 0, with
 * unchecked getters and setters.
 */
package app.injection.android

object FloatStore {
    private var minimum: Float = -1f
    private var current: Float =  0f

    fun getCurrent(): Float {
        return current
    }

    fun setCurrent(value: Float) {
        current = value
    }

    fun getMinimum(): Float {
        return minimum
    }

    /**
     * Set minimum value
     * */
    fun setMinimum(value: Float) {
        minimum = value
    }

}
