/*
 * Declares an empty marker interface with no members to implement.
 */
package live.cupcake.android.structure

interface Dummy
