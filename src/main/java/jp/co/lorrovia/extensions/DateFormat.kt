/*
 * Formats a Date through DateHolder's SimpleDateFormat built from the given pattern.
 */
package jp.co.lorrovia.extensions

import java.util.Date
import jp.co.lorrovia.utils.DateHolder

fun Date.formatDate(pattern: String): String? = DateHolder.DateTimeUtils.simpleDateFormat(pattern, true).format(this)
