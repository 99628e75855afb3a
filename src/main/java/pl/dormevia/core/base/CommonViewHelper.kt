package pl.dormevia.core.base

import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import java.lang.reflect.ParameterizedType
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import pl.dormevia.core.util.ViewModelFactory

object CommonViewHelper {

    /**
     * Calls the generated binding's static inflate(LayoutInflater); the activity's class must
     * directly extend a generic base naming the binding type.
     */
    fun <Binding: ViewDataBinding> buildBindingForActivity(context: Context): Binding {
        val clazz = getTypeArgument(context::class.java, ViewDataBinding::class.java)
        val method = clazz.getMethod("inflate", LayoutInflater::class.java)

        return method.invoke(null, LayoutInflater.from(context)) as Binding
    }

    /**
     * Same as for activities, but the binding type comes from the fragment's superclass while
     * inflating with the given context.
     */
    fun <Binding: ViewDataBinding> buildBindingForFragment(context: Context, fragment: Fragment): Binding {
        val clazz = getTypeArgument(fragment::class.java, ViewDataBinding::class.java)
        val method = clazz.getMethod("inflate", LayoutInflater::class.java)

        return method.invoke(null, LayoutInflater.from(context)) as Binding
    }

    // Returns the first type argument of the generic superclass that is assignable to clazz
    fun <Type> getTypeArgument(genericTarget: Class<*>, clazz: Class<Type>): Class<Type> {
        val type = genericTarget.genericSuperclass as ParameterizedType
        return type.actualTypeArguments.first { clazz.isAssignableFrom(it as Class<*>) } as Class<Type>
    }

    fun<VM: BaseDormeviaViewModel<out CommonState>> obtainViewModel(target: FragmentActivity, factory: ViewModelFactory): VM {
        val application = target.application ?: throw IllegalStateException(
            "Your activity/fragment is not yet attached to "
                    + "Application. You can't request ViewModel before onCreate call."
        )
        val mFactory: ViewModelProvider.NewInstanceFactory = factory ?: ViewModelProvider.AndroidViewModelFactory.getInstance(
            application
        )
        val viewModelStore = target.viewModelStore
        val viewModelClass = getTypeArgument(target::class.java, BaseDormeviaViewModel::class.java) as Class<VM>
        val canonicalName = viewModelClass.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // Reuses the stored view model under the default key, or creates and stores a new one
        val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName"
        // The key follows the default ViewModelProvider format, so the instance is shared with one
        // obtained through the standard provider for the same class.
        // The store's map is the library's own: its provider reuses the stored instance, or creates one
        // with the factory and stores it, clearing a replaced one
        val viewModel = ViewModelProvider(viewModelStore, mFactory).get(key, viewModelClass)

        @Suppress("UNCHECKED_CAST")
        return viewModel as VM
    }

    fun<VM: BaseDormeviaViewModel<out CommonState>> obtainViewModel(target: Fragment, factory: ViewModelFactory): VM {
        // A fragment not attached to an activity fails here, before any view model lookup.
        val application = (target.activity ?: throw IllegalStateException("Can't create ViewModelProvider for detached fragment"))
            ?.application ?: throw IllegalStateException(
            "Your activity/fragment is not yet attached to "
                    + "Application. You can't request ViewModel before onCreate call."
        )
        val mFactory: ViewModelProvider.NewInstanceFactory = factory ?: ViewModelProvider.AndroidViewModelFactory.getInstance(
            application
        )
        val viewModelStore = target.viewModelStore
        val viewModelClass = getTypeArgument(target::class.java, BaseDormeviaViewModel::class.java) as Class<VM>
        val canonicalName = viewModelClass.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // Reuses the stored view model under the default key, or creates and stores a new one
        val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName"
        // The store's map is the library's own: its provider reuses the stored instance, or creates one
        // with the factory and stores it, clearing a replaced one
        val viewModel = ViewModelProvider(viewModelStore, mFactory).get(key, viewModelClass)

        @Suppress("UNCHECKED_CAST")
        return viewModel as VM
    }
}
