/*
 * Custom Dagger scope annotation, kept at runtime, for bindings that live as long as an activity.
 */
package pl.dormevia.core.di.scope

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope
