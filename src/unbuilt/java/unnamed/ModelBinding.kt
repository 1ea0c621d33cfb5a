/*
 * Generic marker interface with no members, parameterised by B and D.
 */
package unnamed

interface ModelBinding<B : wq7, D : BaseData>
