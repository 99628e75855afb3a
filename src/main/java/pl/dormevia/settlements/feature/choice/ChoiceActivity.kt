/*
 * Returns one Choice to the calling activity. onCreate copies the required choice list and
 * previous choice from the intent into state and notifies the bindings of each. On
 * ACTION_CHOICE_MADE, the activity puts the choice currently held in state into its result intent.
 */
package pl.dormevia.settlements.feature.choice

import android.content.Intent
import android.os.Bundle
import app.settlements.databinding.ActivityChoiceBinding
import app.settlements.factory.noargsb.ChoiceViewModel
import java.io.Serializable
import pl.dormevia.core.base.BaseDormeviaActivity
import pl.dormevia.core.base.SingleEvent
import pl.dormevia.settlements.data.model.Choice

class ChoiceActivity : BaseDormeviaActivity<ActivityChoiceBinding, ChoiceViewModel>() {


    override fun handleSingleEvent(singleEvent: SingleEvent?, message: Serializable) {
        super.handleSingleEvent(singleEvent, message)

        when (singleEvent) {
            ChoiceSingleEvent.ACTION_CHOICE_MADE -> {
                val intent = Intent()
                        .putExtra("ChoiceActivity::CHOSEN_EXTRA", viewModel.state.value!!._choice)


                finishActivitySuccess(intent)
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val choiceList = intent.getParcelableArrayListExtra<Choice>("ChoiceActivity::CHOICE_LIST_EXTRA")
        // Both extras are required: the cast throws if the list is missing, and !! does the same
        // for the old choice.
        viewModel.state.value!!._choiceList = choiceList as List<Choice>
        // data-binding property id of the choice list
        viewModel.state.value!!.notifyPropertyChanged(17)

        val oldChoice = intent.getParcelableExtra<Choice>("ChoiceActivity::OLD_CHOICE_ID_EXTRA")!!
        viewModel.state.value!!._oldChoice = oldChoice
        // data-binding property id of the old choice
        viewModel.state.value!!.notifyPropertyChanged(51)

    }
}
