/*
 * Returns true for null, empty or whitespace-only text, such as "  ".
 */
package com.ixnofen.common.util

object CheckNullUtils {
    fun checkNullString(value: String?): Boolean = value.isNullOrBlank()
}
