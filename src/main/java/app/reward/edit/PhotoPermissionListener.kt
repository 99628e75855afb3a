/*
 * Handles a permission request's result: only when permissions are granted does it call
 * showMenu(2) on the hosting AddRewardActivity.
 */
package app.reward.edit

import pl.dormevia.feature.addreward.AddRewardActivity

import cz.garberix.jakub.viewmodelbinding.PermissionsManager

class PhotoPermissionListener(val viewModel: RewardEditFragment) : PermissionsManager.PermissionCallback {
    override fun onPermissionsResult(permissionsResult: PermissionsManager.PermissionsResult) {
        if (permissionsResult.isGranted) {
            (viewModel.activity as AddRewardActivity).showMenu(2)
        }
    }
}
