package live.cupcake.android.utils.preference.boundary

/**
 * One typed value stored under one key.
 */
interface Preference<T> {

    /**
     * Check if preference was set
     */
    fun isSet(): Boolean

    /**
     * Get the value.
     */
    fun get(): T

    /**
     * Set a value to the preference.
     */
    fun set(value: T)

    /**
     * Delete the preference
     */
    fun delete()

}
