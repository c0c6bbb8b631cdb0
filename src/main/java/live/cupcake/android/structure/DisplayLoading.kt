/*
 * Shows and hides a loading state; showLoading's delay defaults to 0.
 */
package live.cupcake.android.structure

interface DisplayLoading {
    fun showLoading(delay: Long = 0)
    fun hideLoading()
}
