/*
 * Formats epoch timestamps into fixed date patterns and parses date strings back into timestamps.
 * Most helpers build a new UTC SimpleDateFormat on each call, so no formatter instance is shared
 * between calls. Most Long helpers take seconds and multiply by 1000, but formatDateMillis and
 * formatDayMonYear take milliseconds.
 */
package ge.lb.mobilebank.presentation.helper

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun utcFormat(format: String) = SimpleDateFormat(format, Locale.getDefault()).apply {
    timeZone = TimeZone.getTimeZone("UTC")
}

fun gmtFormat(format: String) = SimpleDateFormat(format, Locale.US).apply {
    timeZone = TimeZone.getTimeZone("GMT")
}

/**
 * Unlike the other formatters, this one keeps SimpleDateFormat's default time zone, which is the
 * device's zone, not UTC.
 */
fun Date.formatDateWithPattern(format: String) = SimpleDateFormat(format, Locale.getDefault()).format(this)

/**
 * Seconds become milliseconds. For example, 86400 becomes Date(86400000), which UTC shows as
 * "02/01/1970".
 */
fun Long.formatDayMonthYear() = utcFormat("dd/MM/yyyy").format(Date(this * 1000))

/**
 * A null format falls back to the UTC dd/MM/yyyy formatter.
 */
fun Long.formatDateMillis(format: SimpleDateFormat?) = (format ?: utcFormat("dd/MM/yyyy")).format(Date(this))

fun Long.formatDayMonthName() = utcFormat("dd MMM").format(Date(this * 1000))

fun Long.formatDateTime() = utcFormat("dd/MM/yyyy HH:mm").format(Date(this * 1000))

fun Long.formatDayMonthFullName() = utcFormat("dd MMMM").format(Date(this * 1000))

fun Long.formatMonthYearShort() = utcFormat("MM/yy").format(Date(this * 1000))

fun Long.formatDayMonthFullYear() = utcFormat("dd MMMM - yyyy").format(Date(this * 1000))

fun Long.formatDayMonYear() = utcFormat("dd MMM yyyy").format(Date(this))

fun Long.formatDayMonthFullYearSeconds() = utcFormat("dd MMMM yyyy").format(Date(this * 1000))

/**
 * Returns the milliseconds of UTC midnight on that day. Text that does not match the pattern
 * throws ParseException.
 */
fun String.parseDayMonthYear(): Long = utcFormat("dd/MM/yyyy").parse(this).time

fun Long.formatMonth() = utcFormat("MMM").format(Date(this * 1000))

fun Long.formatMonthShortYear() = utcFormat("MMM-yy").format(Date(this * 1000))

fun Long.formatDotted() = utcFormat("dd.MM.yyyy").format(Date(this * 1000))

fun Long.formatMonthYear() = utcFormat("MMM yyyy").format(Date(this * 1000))

fun Long.formatTime() = utcFormat("HH:mm").format(Date(this * 1000))

/**
 * This is the same parse as parseDayMonthYear, divided down to seconds, so "02/01/1970" gives
 * 86400.
 */
fun String.parseDayMonthYearSeconds(): Long = utcFormat("dd/MM/yyyy").parse(this).time / 1000

fun String.parseDayMonthFullYearSeconds(): Long = utcFormat("dd MMMM yyyy").parse(this).time / 1000
