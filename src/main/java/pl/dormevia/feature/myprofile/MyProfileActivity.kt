/*
 * Runs the profile editing screen. It attaches MyProfileCallbacks as the validator, hides the soft
 * keyboard and sets up the toolbar. The save menu item is active only when validation passes and a
 * change exists. A successful result for request 7727 shows a "verification link sent" message.
 */
package pl.dormevia.feature.myprofile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.inputmethod.InputMethodManager

import app.base.BaseValidatedActivity
import app.databinding.ActivityMyProfileBinding
import myprofile.MyProfileCallbacks
import myprofile.MyProfileViewModel

import pl.dormevia.R

class MyProfileActivity : BaseValidatedActivity<ActivityMyProfileBinding, MyProfileViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        setupViewModel(R.layout.activity_my_profile, MyProfileViewModel::class.java)
        super.onCreate(savedInstanceState)
        // Assigned after super.onCreate, so viewModel is available to the callbacks object.
        validator = MyProfileCallbacks(this, viewModel)
        val imm = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.root.windowToken, 0)
        setSupportActionBar(binding.toolbarBinding.toolbar)
    }

    override fun isSecureScreen(): Boolean = true

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The menu is built only when the options menu is created or invalidated, so it does not
        // follow these flags on its own.
        val resource = if (viewModel.isValidationPositive.get() && viewModel.hasChangeOccurred.get())
            R.menu.menu_dormevia_save else R.menu.menu_save_greyed_out

        menuInflater.inflate(resource, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == 7727) {
            showSuccessMessage(getString(R.string.verification_link_sent), null)
        }
    }
}
