/*
 * Holds the message screen's bindable state: a description string and a ChipinData value, both
 * observable.
 */
package message

import androidx.databinding.ObservableField

import app.base.BaseViewModel

import pl.dormevia.api.model.chipin.ChipinData

class MessageViewModel : BaseViewModel() {
    val description: ObservableField<String> = ObservableField()
    val chipinData: ObservableField<ChipinData> = ObservableField()
}
