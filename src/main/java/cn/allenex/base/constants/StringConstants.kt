/*
 * Shared empty and single-space strings, inlined at compile time wherever used.
 */
package cn.allenex.base.constants

object StringConstants {
    const val STRING_CONSTANT_EMPTY = ""
    const val STRING_CONSTANT_BLANK = " "
}
