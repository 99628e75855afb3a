/*
 * Requests camera, audio and storage permissions once the view model is created, and exposes
 * observable flags for data binding. If the returned result is not granted, the host activity is
 * finished; otherwise permissionsGranted flips to true.
 */
package app.permissions

import android.Manifest
import android.net.Uri
import androidx.databinding.ObservableBoolean
import app.base.BaseViewModel
import cz.garberix.jakub.viewmodelbinding.PermissionsManager
import java.io.File

class PermissionsViewModel : BaseViewModel() {

    // Permissions that we want to check, request or observe.
    val permissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    val busy = ObservableBoolean(false)

    val enabled = ObservableBoolean(true)

    val permissionsGranted = ObservableBoolean(false)

    val cameraVisible = ObservableBoolean(false)

    var photoUri: Uri? = null
    var photoFile: File? = null

    override fun onViewModelCreated() {
        super.onViewModelCreated()

        // Runs after the base class setup. Until this callback fires, permissionsGranted keeps its
        // false initial value, so bound views treat permissions as missing.
        permissionsManager.checkOrRequestPermissions(permissions, object : PermissionsManager.PermissionCallback {
            override fun onPermissionsResult(permissionsResult: PermissionsManager.PermissionsResult) {
                if (!permissionsResult.isGranted) {
                    activity.finish() // Not all permissions were granted, finish the Activity
                } else {
                    permissionsGranted.set(true)
                }
            }
        })
    }
}
