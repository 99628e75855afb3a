/*
 * Screen for entering a tracking address for a chipin. It copies an optional chipin id from the
 * intent into the view model, passes the address field's focus state to linkFocused, and colors
 * part of the label pink.
 */
package pl.dormevia.feature.trackingaddress

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import app.base.BaseValidatedActivity
import app.databinding.ActivityTrackingAddressBinding
import app.core.feature.trackingaddress.TrackingAddressViewModel
import pl.dormevia.R

class TrackingAddressActivity : BaseValidatedActivity<ActivityTrackingAddressBinding, TrackingAddressViewModel>() {

    override fun onViewModelInitialized(viewModel: TrackingAddressViewModel?) {
        super.onViewModelInitialized(viewModel)

        intent.getStringExtra("TrackingAddressActivity:CHIPIN_ID_EXTRA")
        val chipinId = intent.getStringExtra("TrackingAddressActivity:CHIPIN_ID_EXTRA")
        viewModel!!
        // When the extra is absent, chipinId and chipinIdEmpty keep their existing view-model
        // values.
        chipinId?.let {
            viewModel.chipinId.set(it)
            viewModel.chipinIdEmpty.set(false)
        }
        binding.addressInput.onFocusChangeListener = FocusChangeListener(viewModel)
        val label = binding.label.text
        val str = SpannableString(label)
        val color = ContextCompat.getColor(getContext(), R.color.dormevia_pink)
        // Colors the characters at indexes 53 through 66, which is 14 characters because the end
        // index 67 is exclusive. The exclusive flags keep text inserted at either edge uncolored.
        str.setSpan(ForegroundColorSpan(color), 53, 67, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.label.text = str
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        setupViewModel(R.layout.activity_tracking_address, TrackingAddressViewModel::class.java)
        super.onCreate(savedInstanceState)
    }

    /**
     * Holds only the view model; each focus change on the address input sets linkFocused to the
     * new focus state.
     */
    class FocusChangeListener(val viewModel: TrackingAddressViewModel): View.OnFocusChangeListener {
        override fun onFocusChange(view: View?, hasFocus: Boolean) {
            viewModel.linkFocused.set(hasFocus)
        }

    }
}
