/*
 * Holds the PIN length and one digit array shared by every widget instance.
 */
@file:JvmName("DormeviaPinHolderWidgetKt")

package pl.dormevia.widget

const val PIN_NUMBER_LENGTH = 6
val PIN = IntArray(PIN_NUMBER_LENGTH)
