package app.base

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.EditText
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.android.ActivityEvent
import com.trello.rxlifecycle2.android.FragmentEvent
import com.trello.rxlifecycle2.android.RxLifecycleAndroid
import cz.garberix.jakub.viewmodelbinding.ViewModel
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.io.IOException
import app.auth.phoneverification.PhoneVerificationViewModel
import app.validation.EditTextRules
import pl.dormevia.R
import pl.dormevia.core.base.BaseVisibleValidationResults
import pl.dormevia.core.data.model.DataErrorListener
import pl.dormevia.core.data.model.DataOnCompleteListener
import pl.dormevia.core.data.model.DataOnNextListener
import pl.dormevia.core.data.model.DataSuccessListener
import pl.dormevia.core.data.model.Response
import pl.dormevia.core.data.model.error.Error
import pl.dormevia.core.data.source.remote.api.mapper.JsonMapper
import pl.dormevia.core.util.ApiErrorHandler
import pl.dormevia.core.util.network.AdditionalAuthorizationManager
import pl.dormevia.feature.chipinsearch.ChipinSearchActivity
import pl.dormevia.feature.phoneverification.PhoneVerificationActivity
import retrofit2.HttpException

/**
 * Super class for all ViewModels.
 */
open class BaseViewModel() : ViewModel() {
  /**
   * Dynamic flag showing if a search is going on.
   */
  val isSearching = ObservableBoolean()
  /**
   * Dynamic flag showing if editing data.
   */
  val isInEditMode = ObservableBoolean()
  /**
   * Dynamic flag indicating if data is ready to be save.
   */
  val hasChangeOccurred = ObservableBoolean()
  /**
   * Dynamic flag showing if the view is suitable for editing.
   */
  val isEditionAllowed = ObservableBoolean()
  /**
   * Dynamic flag holding the result of the latest validation.
   */
  val isValidationPositive = ObservableBoolean()
  /**
   * Rules to be applied to inputted data.
   */
  lateinit var validator: EditTextRules
  /**
   * Holds validation results for all fields to be validated.
   */
  var visibleValidationResults = ObservableField<BaseVisibleValidationResults>()
  /**
   * Flag showing if the back button should be displayed.
   */
  val showBackButton = ObservableBoolean()
  /**
   * Flag indicating if the save button should be displayed.
   */
  val showSaveButton = ObservableBoolean()
  /**
   * Holds the main title to be displayed (if it is not null).
   */
  @JvmField val titleMiddle: ObservableField<String> = ObservableField()
  /**
   * Holds the secondary title to be displayed (if it is not null).
   */
  @JvmField val titleBig = ObservableField<String>()
  /**
   * Holds the third title to be displayed (if it is not null).
   */
  @JvmField val subtitle = ObservableField<String>()
  /**
   * Lifecycle of the hosting activity, if any.
   */
  var activityLifecycle: BehaviorSubject<ActivityEvent>? = null
  /**
   * Lifecycle of the hosting fragment, if any.
   */
  var fragmentLifecycle: BehaviorSubject<FragmentEvent>? = null

  /**
   * Flag showing if data is being loaded.
   */
  @JvmField val loading: ObservableBoolean = ObservableBoolean()

  /** The loading flag, for the Java callers that read it through a getter. */
  fun getLoading(): ObservableBoolean = loading

  /**
   * Binds a stream to the activity lifecycle, or to the fragment lifecycle if no activity
   * lifecycle has been set.
   * @return a transformer which ends the stream on the corresponding lifecycle event.
   */
  fun <T> bindToLifecycle(): LifecycleTransformer<T> {
    // Local copies let the mutable properties smart-cast. The activity lifecycle wins over the
    // fragment one, and with neither set every data call below throws.
    val activityLifecycle = activityLifecycle
    val fragmentLifecycle = fragmentLifecycle
    return if (activityLifecycle != null) {
      RxLifecycleAndroid.bindActivity(activityLifecycle)
    } else if (fragmentLifecycle != null) {
      RxLifecycleAndroid.bindFragment(fragmentLifecycle)
    } else {
      throw RuntimeException("No lifecycles to bind!")
    }
  }

  /**
   * Allows for 'unlimited' customization of validation process.
   */
  open fun isValidationOk(): Boolean {
    return true
  }

  /**
   * Conducts validation of entire form and reports the result to the hosting activity.
   */
  open fun conductValidation() {
    // The host activity must be a BaseValidatedActivity, or this cast fails.
    isValidationPositive.set(isValidationOk())
    if (getActivity() != null) {
      (getActivity() as BaseValidatedActivity<*, *>).validationConducted(null)
    }
  }

  /**
   * Opens ChipinSearchActivity with the given query.
   * @param searchQuery search query
   */
  open fun onSearch(searchQuery: String?) {
    val context = context
    if (context != null) {
      val intent = Intent(context, ChipinSearchActivity::class.java)
      intent.putExtra("ChipinSearchActivity:QUERY_EXTRA", searchQuery)
      context.startActivity(intent)
    }
  }

  /**
   * Reads the user message from the error body of a failed request.
   * @param exception exception of the failed request
   * @return user message, or null if the error body could not be read
   */
  open fun readErrorUserMessage(exception: HttpException): String? {
    var error: Error?
    try {
      // Only IOException is caught, so a missing response or error body throws instead of
      // returning null. The body text can be read only once.
      error = JsonMapper.jsonMapper.adapter(Error::class.java).fromJson(exception.response()!!.errorBody()!!.string())
    } catch (e: IOException) {
      e.printStackTrace()
      error = null
    }
    return error?.errors?.userMessage
  }

  /**
   * Sets the main title.
   * @param title title to be set
   */
  open fun setTitleMiddle(title: String?) {
    titleMiddle.set(title)
  }

  /**
   * Sets the secondary title.
   * @param title title to be set
   */
  open fun setTitleBig(title: String?) {
    titleBig.set(title)
  }

  /**
   * Sets the subtitle.
   * @param title title to be set
   */
  open fun setSubtitle(title: String?) {
    subtitle.set(title)
  }

  /**
   * Stores the validation rules; the given fields are not watched.
   * @param rules validation rules
   * @param fields fields to be validated
   */
  open fun withValidatorWatchFields(rules: EditTextRules, vararg fields: EditText) {
    validator = rules
    for (field in fields) {
    }
  }

  /**
   * Method to be overridden by the class which shall handle save button's onClick event.
   * @param v view from which the event has come
   */
  open fun onSaveButtonClick(v: View) {}

  /**
   * Handles back button's onClick event by passing it to the activity.
   * @param v view from which the event has come
   */
  open fun onBackClick(v: View) {
    getActivity().onBackPressed()
  }

  /**
   * Allows customization of back pressed behavior, for example - warning the user about losing
   * inputted data.
   */
  open fun onBack() {}

  /**
   * Method to be overridden by sub classes, operating on selected menu items.
   * @param menuItem selected menu item
   * @return true if menu item has been found
   */
  open fun onMenuItemSelected(menuItem: Int): Boolean {
    return false
  }

  /**
   * Gets data from Single and controls the process bar visibility.
   * @param single single to get data from
   * @param singleListener listener to get data from the server
   * @param <T> type of data to be fetched
   */
  open fun <T : Any> getData(single: Single<Response<T>>,
                       singleListener: DataSuccessListener<Response<T>>) {
    // With no error listener, failures go to ApiErrorHandler.
    getData(single, singleListener, null)
  }

  /**
   * Starts phone verification if the response requires additional authorization.
   * @return true if the response may be delivered without additional authorization
   */
  private fun checkAllowWithoutAdditionalAuthorization(response: Response<*>, originalSingle: Single<*>?, originalFlowable: Flowable<*>?, dataSuccessListener: DataSuccessListener<*>?, dataErrorListener: DataErrorListener?, dataOnCompleteListener: DataOnCompleteListener?): Boolean {
    try {
      val authMetaWrapper = response.additionalAuthorization
      // Verification is needed when an additionalAuthorization block is present and carries no
      // non-empty success message.
      if (authMetaWrapper != null && authMetaWrapper.additionalAuthorization != null && (authMetaWrapper.additionalAuthorization.messages == null || (authMetaWrapper.additionalAuthorization.messages != null
          && (authMetaWrapper.additionalAuthorization.messages.success == null
          || authMetaWrapper.additionalAuthorization.messages.success.isEmpty())))) {
        // The original stream, listeners and token are kept in AdditionalAuthorizationManager. The
        // interceptor sends the token only once a primary code is set as well.
        @Suppress("UNCHECKED_CAST")
        AdditionalAuthorizationManager.set(originalSingle as Single<Response<Any>>?, originalFlowable as Flowable<Response<Any>>?, dataSuccessListener as DataSuccessListener<Any>?, dataErrorListener, dataOnCompleteListener, authMetaWrapper.additionalAuthorization.token)
        Log.e("LOL", "AUTH NOT NULL CAST SUCCEEDED")
        // Request code 999 must match the check in onActivityResult.
        view.startActivityForResult(Intent(view.context, PhoneVerificationActivity::class.java).apply {
          putExtra("AUTH_EXTRA", authMetaWrapper.additionalAuthorization)
        }, 999)
        // The listener is not called for this response.
        return false
      } else {
        Log.e("LOL", "AUTH NULL CAST SUCCEEDED")
        return true
      }
    } catch (e: Exception) {
      Log.e("LOL", "AUTH ERROR")
      e.printStackTrace()
      return true
    }
  }

  @SuppressLint("CheckResult") open fun <T : Any> getData(single: Single<Response<T>>,
                            singleListener: DataSuccessListener<Response<T>>?, errorListener: DataErrorListener?) {
    loading.set(true)
    // Listeners and observable fields run on the main thread. The stream ends on the bound
    // lifecycle event.
    single.compose<Response<T>>(this.bindToLifecycle<Response<T>>())
        .subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSuccess {
          // PhoneVerificationViewModel skips the check, so the verification screen never starts
          // itself again.
          if (this is PhoneVerificationViewModel || checkAllowWithoutAdditionalAuthorization(it, single, null, singleListener, errorListener, null)) {
            loading.set(false)
            singleListener!!.onSuccess(it)
          }
          // Cleared on both paths, including when verification was started.
          loading.set(false)

        }
        .subscribe(ResponseIgnoreConsumer.INSTANCE, {
          loading.set(false)
          if (errorListener == null) {
            ApiErrorHandler.handleError(context, it)
          } else {
            errorListener.onError(it)
          }
        })
  }


  @SuppressLint("CheckResult") open fun <T> getDataDifferentResponse(single: Single<T>,
                            singleListener: DataSuccessListener<T>?, errorListener: DataErrorListener?) {
    loading.set(true)
    single.compose<T>(this.bindToLifecycle<T>())
        .subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSuccess {
          // Only Response results go through the authorization check; any other result is
          // delivered directly.
          if (it is Response<*>) {
            if (this is PhoneVerificationViewModel || checkAllowWithoutAdditionalAuthorization(it as Response<*>, single, null, singleListener, errorListener, null)) {
              loading.set(false)
              singleListener!!.onSuccess(it)
            }
          } else {
            singleListener!!.onSuccess(it)
          }
          loading.set(false)

        }
        .subscribe(NoOpConsumer.INSTANCE, {
          loading.set(false)
          if (errorListener == null) {
            ApiErrorHandler.handleError(context, it)
          } else {
            errorListener.onError(it)
          }
        })
  }


  @SuppressLint("CheckResult") open fun <T> getDataLocal(single: Single<T>,
                            singleListener: DataSuccessListener<T>?, errorListener: DataErrorListener?) {
    loading.set(true)
    single.compose<T>(this.bindToLifecycle<T>())
        .subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSuccess {
          // PhoneVerificationViewModel and non-Response results are delivered without the check.
          if (it is Response<*> && this !is PhoneVerificationViewModel) {
             if (checkAllowWithoutAdditionalAuthorization(it as Response<*>, single, null, singleListener, errorListener, null)) {
               loading.set(false)
               singleListener!!.onSuccess(it)
             }
          }else {
            loading.set(false)
            singleListener!!.onSuccess(it)
          }
        }

        .subscribe({
          // Also clears loading when the check held the result back, since doOnSuccess did not.
          loading.set(false)

        }, {
          loading.set(false)
          if (errorListener == null) {
            ApiErrorHandler.handleError(context, it)
          } else {
            errorListener.onError(it)
          }
        })
  }

  @SuppressLint("CheckResult") open fun <T : Any> getDataSilent(single: Single<Response<T>>,
                            singleListener: DataSuccessListener<Response<T>>?, errorListener: DataErrorListener?) {
    // Leaves the loading flag untouched and runs on the io scheduler.
    single.compose<Response<T>>(this.bindToLifecycle<Response<T>>())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSuccess {
          if (this is PhoneVerificationViewModel || checkAllowWithoutAdditionalAuthorization(it as Response<*>, single, null, singleListener, errorListener, null)) {
            singleListener!!.onSuccess(it)
          }
        }
        .subscribe(IgnoreResponseConsumer.INSTANCE, {
          if (errorListener == null) {
            ApiErrorHandler.handleError(context, it)
          } else {
            errorListener.onError(it)
          }
        })
  }


  /**
   * With no error listener, failures go to ApiErrorHandler.
   */
  open fun <T : Any> getDataSilent(single: Single<Response<T>>,
                             singleListener: DataSuccessListener<Response<T>>?) {
    getDataSilent(single, singleListener, null)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)

    when {
      // Only a verification that did not return RESULT_OK is handled here.
      requestCode == 999 && resultCode != Activity.RESULT_OK -> {
        // Runs after 100 ms on the content view's main-thread queue. Clearing the manager stops
        // the interceptor from sending the stored token and codes.
        activity.findViewById<View>(android.R.id.content).postDelayed({
          AdditionalAuthorizationManager.clear()
          (activity as BaseValidatedActivity<*, *>).hideDialog()
          (activity as BaseValidatedActivity<*, *>).showErrorMessage(getString(R.string.authorization_unsuccessful), FlashbarDismissListener(this@BaseViewModel))
        }, 100)
      }
    }
  }

  /**
   * Gets data from Flowable and controls the process bar visibility.
   * @param flowable flowable to get date from
   * @param onNextListener listener to get data from the server
   * @param progressDialogController listener to be notified when the flowable completes
   * @param errorListener listener to be notified about the error occurred
   * @param <T> type of data to be fetched
   */
  @SuppressLint("CheckResult") open fun <T : Any> getData(flowable: Flowable<Response<T>>,
                            onNextListener: DataOnNextListener<Response<T>>?,
                            progressDialogController: DataOnCompleteListener,
                            errorListener: DataErrorListener?) {
    loading.set(true)

    // Each item is checked separately. A held-back item is skipped, but the stream keeps running.
    flowable.compose<Response<T>>(this.bindToLifecycle<Response<T>>())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext {
          // The flowable is stored as the original stream, with no single and no success listener.
          if (this is PhoneVerificationViewModel || checkAllowWithoutAdditionalAuthorization(it as Response<*>, null, flowable, null, errorListener, progressDialogController)) {
            onNextListener!!.onNext(it)
          }
        }
        .subscribe({
          // This is the onNext callback, so loading is cleared once the first item arrives, not at
          // completion.
          loading.set(false)
        }, {
          loading.set(false)
          if (errorListener == null) {
            ApiErrorHandler.handleError(context, it)
          } else {
            errorListener.onError(it)
          }
        }, {
          // progressDialogController is notified only on normal completion, never on error.
          loading.set(false)
          progressDialogController.onComplete()
        })

  }

  open fun <T : Any> getData(flowable: Flowable<Response<T>>,
                       onNextListener: DataOnNextListener<Response<T>>?,
                       progressDialogController: DataOnCompleteListener) {
    // With no error listener, failures go to ApiErrorHandler.
    getData(flowable, onNextListener, progressDialogController, null)
  }
}
