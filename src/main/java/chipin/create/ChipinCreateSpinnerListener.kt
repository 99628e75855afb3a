/*
 * Stores the spinner's selected position as the chipin type on the create screen's view model;
 * clearing the selection keeps the last stored type.
 */
package chipin.create

import android.view.View
import android.widget.AdapterView
import pl.dormevia.feature.chipincreate.ChipinCreateActivity

class ChipinCreateSpinnerListener(private val activity: ChipinCreateActivity) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
        activity.viewModel.selectedType = position
    }

    override fun onNothingSelected(adapterView: AdapterView<*>?) {

    }

}
