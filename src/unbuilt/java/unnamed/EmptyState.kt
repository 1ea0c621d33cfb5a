/*
 * State with no b() value, printing Active or New in toString.
 */
package unnamed

class EmptyState(private val active: Boolean) : pz2 {
    override fun b(): nj4? = null
    override fun isActive(): Boolean = active

    override fun toString(): String = "Empty{" + (if (isActive()) "Active" else "New") + '}'
}
