/*
 * Declares an open, empty base class with no members or state.
 */
package unnamed

open class BaseData
