/*
 * Adds nothing to Validator, so validate always reports success.
 */
package pl.dormevia.core.base

import android.content.Context

class EmptyValidator(context: Context, viewModel: BaseDormeviaViewModel<*>) : Validator(context, viewModel)
