package pl.dormevia.core.di.key

import dagger.MapKey
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target
import kotlin.reflect.KClass
import pl.dormevia.core.base.BaseDormeviaViewModel
import pl.dormevia.core.base.CommonState

/**
 * Keys a Dagger map entry by view model class; only BaseDormeviaViewModel subclasses qualify.
 */
@MapKey
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class ViewModelKey(val value: KClass<out BaseDormeviaViewModel<out CommonState>>)
