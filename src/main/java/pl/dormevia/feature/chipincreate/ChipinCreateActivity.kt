/*
 * Hosts the fundraiser creation form. The layout and ChipinCreateViewModel are registered before
 * the base onCreate runs. The currency spinner is then filled from a string array resource, with a
 * separate checked layout for drop-down rows, and its selections go to
 * ChipinCreateSpinnerListener.
 */
package pl.dormevia.feature.chipincreate

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import app.base.BaseValidatedActivity
import app.databinding.ActivityChipinCreateBinding
import chipin.create.ChipinCreateSpinnerListener
import pl.dormevia.R

class ChipinCreateActivity : BaseValidatedActivity<ActivityChipinCreateBinding, ChipinCreateViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        setupViewModel(R.layout.activity_chipin_create, ChipinCreateViewModel::class.java)
        super.onCreate(savedInstanceState)

        val spinner = binding.currencySpinner
        ArrayAdapter.createFromResource(context,
                R.array.dormevia_type, R.layout.item_spinner).also { adapter ->
            adapter.setDropDownViewResource(R.layout.item_spinner_checked);
            spinner.adapter = adapter
        }
        spinner.onItemSelectedListener = ChipinCreateSpinnerListener(this)
    }

    object ChipinCreateLauncher {
        @JvmStatic
        fun start(activity: Activity) {
            // Opens the form with no extras and no result expected.
            val intent = Intent(activity, ChipinCreateActivity::class.java)
            activity.startActivity(intent)
        }
    }

    companion object {

        /**
         * Same value as the initial selectedType of ChipinCreateViewModel.
         */
        const val DEFAULT_INDEX = 0
    }
}
