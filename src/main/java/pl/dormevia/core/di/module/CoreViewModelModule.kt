/*
 * Binds ViewModelFactory as the ViewModelProvider.Factory, so injecting the factory interface
 * gives that class.
 */
package pl.dormevia.core.di.module

import dagger.Binds
import dagger.Module
import androidx.lifecycle.ViewModelProvider
import pl.dormevia.core.util.ViewModelFactory

@Module
abstract class CoreViewModelModule {

    @Binds
    abstract fun bindViewModelFactory(dormeviaViewModelFactory: ViewModelFactory): ViewModelProvider.Factory

}
