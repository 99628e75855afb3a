/*
 * Observer that passes an EventWrapper's content and message to the callback only when
 * contentIfNotHandled is non-null; null wrappers are ignored.
 */
package pl.dormevia.core.util

import java.io.Serializable
import androidx.lifecycle.Observer
import pl.dormevia.core.base.EventWrapper

class EventObserver<T>(
  private val onEventUnhandledContent: (T, Serializable) -> Unit
): Observer<EventWrapper<out T>> {
  override fun onChanged(eventWrapper: EventWrapper<out T>?) {
      eventWrapper?.contentIfNotHandled?.let { unhandledContent ->
          onEventUnhandledContent(unhandledContent, eventWrapper.message)
      }
  }
}
