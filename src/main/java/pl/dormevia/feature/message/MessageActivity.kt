/*
 * Opens a message screen and passes an optional ChipinData item from the intent to its view model.
 */
package pl.dormevia.feature.message

import android.os.Bundle

import app.base.BaseValidatedActivity
import app.databinding.MessageActivityBinding
import message.MessageViewModel

import pl.dormevia.R
import pl.dormevia.api.model.chipin.ChipinData

class MessageActivity : BaseValidatedActivity<MessageActivityBinding, MessageViewModel>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        setupViewModel(R.layout.activity_message, MessageViewModel::class.java)
        super.onCreate(savedInstanceState)
    }

    override fun onViewModelInitialized(viewModel: MessageViewModel?) {
        super.onViewModelInitialized(viewModel)
        val chipin: ChipinData? = intent.getParcelableExtra("MessageActivity:CHIPIN_ITEM_EXTRA")
        // This bare expression throws if the view model is null and smart-casts it to non-null for
        // the lines below.
        viewModel!!
        // Without the extra, chipinData keeps whatever value the view model already had.
        if (null != chipin) {
            viewModel.chipinData.set(chipin)
        }
    }
}
