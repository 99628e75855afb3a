/*
 * Runs RxJava operations on a background scheduler and delivers their events on the main thread by
 * default, calling each operation's listeners and tracking a shared loading state. Single
 * operations passed together run one after another, each subscribed from the previous one's
 * success. Every subscription goes into one CompositeDisposable, so dispose() cancels all of them.
 */
package pl.dormevia.core.data.operation

import timber.log.Timber as ErrorLogger
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import pl.dormevia.core.base.data.operation.BaseOperation

class OperationExecutor(private val subscribeScheduler: Scheduler = Schedulers.io(), private val observeScheduler: Scheduler = AndroidSchedulers.mainThread()) {
  /**
   * Called after a Single operation's own errorListener; Flowable failures never reach it.
   */
  var generalErrorListener: ((throwable: Throwable) -> Unit)? = null
  /**
   * Receives true when the first tracked operation starts and false once none is loading.
   */
  var anyOperationLoadingListener: ((loading: Boolean) -> Unit)? = null
  private val disposables = CompositeDisposable()
  /**
   * Keyed by operation hashCode, so operations with equal hash codes share one entry.
   */
  private val operationsLoading = hashMapOf<Int, Boolean>()
  private var isAnyOperationInProgress = false

  private fun isAnyOperationLoading() = operationsLoading.values.any { it }
  private fun startLoadingForOperation(operation: BaseOperation<*>) {
    operationsLoading[operation.hashCode()] = true
    if (!isAnyOperationInProgress) {
      isAnyOperationInProgress = true
      anyOperationLoadingListener?.invoke(true)
    }
  }

  private fun finishLoadingForOperation(operation: BaseOperation<*>) {
    operationsLoading[operation.hashCode()] = false
    if (isAnyOperationInProgress && !isAnyOperationLoading()) {
      isAnyOperationInProgress = false
      anyOperationLoadingListener?.invoke(false)
    }
  }

  fun <Type> isOperationLoading(operation: BaseOperation<Type>) = operationsLoading[operation.hashCode()] ?: false

  @Suppress("UNCHECKED_CAST")
  private fun getPreparedSource(operationIndex: Int, operations: Array<out RunnableSingleOperation<*>>, withLoading: Boolean): Single<*> {
    val operation = operations[operationIndex]
    // doOnEvent sits above doOnError and doOnSuccess, so the loading flag is cleared before either
    // listener runs.
    return (operation.source as Single<Any>)
        .subscribeOn(subscribeScheduler)
        .observeOn(observeScheduler)
        .doOnSubscribe {
          if (withLoading) startLoadingForOperation(operation)
        }
        .doOnEvent { _, _ ->
          if (withLoading && isOperationLoading(operation)) finishLoadingForOperation(operation)
        }
        .doOnError { e: Throwable ->
          operation.errorListener?.invoke(e)
          generalErrorListener?.invoke(e)
          // After a failure no later operation runs: with three operations and the second failing,
          // the third is never subscribed.
          ErrorLogger.d(e, e.message)
        }
        .doOnSuccess { data: Any ->
          (operation.successListener as (Any) -> Unit).invoke(data)
          // the next operation starts only after this one has succeeded
          val nextOperationIndex = operationIndex + 1
          if (nextOperationIndex < operations.size) subscribeSource(getPreparedSource(nextOperationIndex, operations, withLoading))
        }
  }

  /**
   * The empty error consumer stops RxJava treating failures as unhandled. Returns false once the
   * container is disposed.
   */
  private fun subscribeSource(source: Single<*>) = disposables.add(source.subscribe({}, {}))

  /**
   * Needs at least one operation, because index 0 is read directly.
   */
  fun run(withLoading: Boolean = false, vararg operations: RunnableSingleOperation<*>): Boolean {
    val source = getPreparedSource(0, operations, withLoading)
    return subscribeSource(source)
  }

  fun <T> run(operation: RunnableFlowableOperation<T>, withLoading: Boolean = false) {
    val source = (operation.source as Flowable<Any>).subscribeOn(subscribeScheduler)
        .observeOn(observeScheduler)
        .doOnSubscribe {
          if (withLoading) startLoadingForOperation(operation)
        }
    // Loading ends only on error or completion, so an endless Flowable stays loading until
    // dispose.
    val disposable = source.doOnNext { items -> operation.nextItemListener.invoke(items as T) }
        .doOnError { e ->
          if (withLoading) finishLoadingForOperation(operation)
          operation.errorListener?.invoke(e)
          ErrorLogger.d(e, e.message)
        }
        .doOnComplete {
          if (withLoading) finishLoadingForOperation(operation)
          operation.completeListener.invoke()
        }
        .subscribe({}, {})
    disposables.add(disposable)
  }

  /**
   * Resets loading state without notifying anyOperationLoadingListener; a disposed
   * CompositeDisposable disposes anything added later.
   */
  fun dispose() {
    if (!disposables.isDisposed) {
      isAnyOperationInProgress = false
      operationsLoading.clear()
      disposables.dispose()
    }
  }

}
