/*
 * Runnable that marks the view model as loaded when it runs.
 */
package app.authorization

class LoadedFlagSetter(val viewModel: AuthorizationLimitsViewModel) : Runnable {
    override fun run() {
        viewModel.loaded = true
    }

}
