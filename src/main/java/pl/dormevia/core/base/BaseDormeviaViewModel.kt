/*
 * Base view model that holds a bindable state object and a stream of one-shot events for its view.
 * The state is created reflectively from the subclass's type argument while the view model is
 * being constructed. start() runs its setup once per instance: it feeds the operation executor's
 * loading flag into state.isLoading, turns its errors into an error-dialog event, then calls
 * initialAct. Search text is debounced and normalized, then handed to onSearch only while the
 * state says searching. onCleared disposes the subscriptions and the executor.
 */
package pl.dormevia.core.base

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.io.Serializable
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import pl.dormevia.core.data.operation.OperationExecutor
import pl.dormevia.core.util.StateLiveData

abstract class BaseDormeviaViewModel<BaseState : CommonState> : ViewModel() {

    val singleEvent = MutableLiveData<EventWrapper<SingleEvent>>()
    val state = StateLiveData<BaseState>()


    init {
        // Class.newInstance needs a no-argument constructor, so every state subclass must have
        // one; CommonState gets one because all its parameters have defaults.
        state.value = getStateClassFromType().newInstance()
    }

    private val isInitialized = AtomicBoolean(false)
    val disposables = CompositeDisposable()
    val operationExecutor = OperationExecutor()

    // The state class is resolved from the subclass's generic type argument
    private fun getStateClassFromType(): Class<BaseState> {
        val clazz = this::class.java
        // Only the direct generic superclass is inspected, so a subclass must extend this class
        // directly with a concrete state type.
        return CommonViewHelper.getTypeArgument(clazz, CommonState::class.java) as Class<BaseState>
    }

    abstract fun initialAct()


    open fun onBack() {
        // postValue allows calling from any thread, unlike fireSingleEvent, which uses setValue.
        singleEvent.postValue(EventWrapper(CommonSingleEvent.BACK_PRESSED))
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
        operationExecutor.dispose()
    }

    open fun isValidationPositive(): Boolean {
        return true
    }

    fun conductValidation() {
        state.value.isValidationPositive = isValidationPositive()
        fireSingleEvent(CommonSingleEvent.VALIDATION_CONDUCTED)
    }


    fun fireSingleEvent(event: SingleEvent, message: Serializable? = null) {
        // A null message becomes an empty string, so observers always get a non-null message.
        this.singleEvent.setValue(EventWrapper(event, message ?: ""))
    }

    /**
     * With debouncing, typing "Foo " and pausing for 200 ms emits "foo". If the text then changes
     * back to "foo", distinctUntilChanged suppresses it.
     */
    fun setupSearch(observable: Observable<CharSequence>) {
        disposables.add(
            observable.debounce(200, TimeUnit.MILLISECONDS)
                .map {
                    it.toString().trim().toLowerCase()
                }
                .distinctUntilChanged()
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // Queries that arrive while not searching are dropped, but
                        // distinctUntilChanged still counts them as seen.
                        if (state.value.isSearching) {
                            onSearch(it)
                        }
                    },
                    {
                        // An error ends the stream, so no later text reaches onSearch.
                        it.printStackTrace()
                    }
                )
        )
    }

    open fun onSearch(query: String) {
    }

    fun start() {
        // Only the first call wins the compare-and-set; later calls do nothing.
        if (isInitialized.compareAndSet(false, true)) {
            operationExecutor.anyOperationLoadingListener = {
                if (state.value.isLoading != it) {
                    state.value.isLoading = it
                }
            }

            operationExecutor.generalErrorListener = {
                fireSingleEvent(CommonSingleEvent.SHOW_ERROR_DIALOG, it)
            }

            initialAct()
        }
    }

    /**
     * Returning false reports the item as not handled.
     */
    open fun onMenuItemSelected(itemId: Int): Boolean {
        return false
    }

}
