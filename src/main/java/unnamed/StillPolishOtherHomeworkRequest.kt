/*
 * Request data holding the single boolean flag stillPolishOtherHomework.
 */
package unnamed

data class StillPolishOtherHomeworkRequest(val stillPolishOtherHomework: Boolean) : BaseData()
