/*
 * Gathers top-level helpers for data-binding view setup, overflow-checked long arithmetic,
 * nullable Parcel values, bounded system property parsing, a thread-blocking coroutine runner,
 * camera startup and Joda time zone decoding. The camera path is the most connected: startCamera
 * picks a lens, finds its hardware id through getCameraInfo and toOrientation, opens it, and reads
 * capabilities through getCapabilities, mapNotNullToSet and toResolutions. It then applies
 * configuration through runBlocking before starting the preview. runBlocking throws the error of
 * an o_2 final state, the form toState gives failures. readZone decodes a binary zone record with
 * readMillis, and systemPropInt delegates to systemProp, which reads through getSystemProperty.
 */
package app.ui.helpers

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.hardware.Camera
import android.net.Uri
import android.os.Parcel
import android.text.TextUtils
import android.util.Base64
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.tabs.TabLayout

import app.common.TextChangeCallback
import app.form.AutoFocusTextWatcher
import app.form.CallbackTextWatcher
import app.form.CompanyCountrySpinnerListener
import app.form.FieldFilledListener
import app.form.PersonCountrySpinnerListener
import app.form.ScrollLoopListener
import app.util.pagination.PagedSnapHelper
import app.util.pagination.SnapCallback

import io.fotoapparat.capability.provide.`CapabilitiesProviderKt$getCapabilities$1`
import io.fotoapparat.capability.provide.`CapabilitiesProviderKt$getCapabilities$2`
import io.fotoapparat.capability.provide.`CapabilitiesProviderKt$getCapabilities$3`
import io.fotoapparat.capability.provide.`CapabilitiesProviderKt$getCapabilities$4`
import io.fotoapparat.exception.camera.CameraException
import io.fotoapparat.exception.camera.InvalidConfigurationException
import io.fotoapparat.exception.camera.UnsupportedConfigurationException
import io.fotoapparat.exception.camera.UnsupportedLensException
import io.fotoapparat.hardware.CameraDevice
import io.fotoapparat.parameter.SupportedParameters
import io.fotoapparat.result.`PendingResultKt$notifyOnMainThread$1`
import io.fotoapparat.routine.camera.`StartRoutineKt$start$2`
import io.fotoapparat.routine.camera.`UpdateConfigurationRoutineKt$updateCameraConfiguration$1`
import io.fotoapparat.selector.`SelectorsKt$single$1`

import java.io.ByteArrayOutputStream
import java.io.DataInput
import java.io.DataInputStream
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.locks.LockSupport

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted

import kotlinx.coroutines.CompletableDeferredImpl
import kotlinx.coroutines.CoroutineExceptionHandler

import org.joda.time.DateTimeFieldType
import org.joda.time.DateTimeZone
import org.joda.time.IllegalFieldValueException
import org.joda.time.tz.CachedDateTimeZone
import org.joda.time.tz.`DateTimeZoneBuilder$PrecalculatedZone`
import org.joda.time.tz.FixedDateTimeZone

import pl.dormevia.R
import pl.dormevia.core.util.DimenUtil
import pl.dormevia.model.BaseItemBinding
import pl.dormevia.model.chipinedit.MarginItemDecorator
import pl.dormevia.model.verification.VerificationCompanyStep2Binding
import pl.dormevia.model.verification.VerificationPersonStep2Binding

import q.a.h.e_2
import q.a.j.f_2
import q.a.j.h

import s.a.c0
import s.a.d0
import s.a.f1
import s.a.g0
import s.a.j0
import s.a.o0
import s.a.o_2
import s.a.t_2
import s.a.u0
import s.a.v_2
import s.a.y0

import v.b.a.o.l_2

/**
 * Mutable, nullable and unsynchronized; none of the functions here read or assign it, so it stays
 * null until something sets it.
 */
@JvmField
var sharedInstance: l_2? = null

/**
 * Binding adapter taking both attributes together; a null htmlContent leaves the WebView
 * untouched, with its previous page and height.
 */
@BindingAdapter("htmlContent", "fixedView")
fun loadHtmlContent(webView: WebView, content: String?, fixedView: Boolean) {
    if (content != null) {
        // The content is wrapped with a bundled Poppins font face and justified text. The rewrites
        // run in order: each <img gets a width tied to webView.measuredWidth (0 if the view is not
        // yet measured), empty src attributes are dropped, then data-src becomes src so such
        // images keep exactly one source, and finally every backslash is removed.
        val html = "<!DOCTYPE html>" +
                "<html>" +
                "<head>" +
                "<meta name='viewport' content='target-densityDpi=device-dpi' width='100%'/>" +
                "<style type=\"text/css\">\n" +
                "@font-face {\n" +
                "    font-family: MyFont;\n" +
                "    src: url(\"file:///android_asset/fonts/Poppins-Regular.ttf\")\n" +
                "}\n" +
                "body {\n" +
                "    font-family: MyFont;\n" +
                "    font-size: medium;\n" +
                "    text-align: justify;\n" +
                "}\n" +
                "</style>" +
                "</head>" +
                "<body>" +
                content
                    .replace("<img", "<img width=\"100%\" max-width=\"" + webView.measuredWidth + "\" style=\"width:" + webView.measuredWidth + "!important;\"")
                    .replace("src=\"\"", "")
                    .replace("data-src=", "src=")
                    .replace("\\", "")+
                "</body>" +
                "</html>"

        webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "")
        val params = webView.layoutParams

        // fixedView true lets the view wrap its content; false pins it to 200 dp converted to
        // pixels by DimenUtil.
        if(fixedView) {
            params.height = LinearLayout.LayoutParams.WRAP_CONTENT
        } else {
            params.height = DimenUtil.dpToPx(200f)
        }

        webView.layoutParams = params
        webView.requestLayout()
        webView.parent.requestLayout()
    }
}

fun safeSubtract(minuend: Long, subtrahend: Long): Long {
    val difference = minuend - subtrahend
    // Overflow is only possible when the operands differ in sign, and happened if the result's
    // sign then differs from the minuend's. Example: Long.MIN_VALUE - 1 wraps to Long.MAX_VALUE,
    // both xor tests are negative, and the call throws.
    if ((minuend xor difference) < 0L && (minuend xor subtrahend) < 0L) {
        throw ArithmeticException("The calculation caused an overflow: $minuend - $subtrahend")
    }
    return difference
}

fun safeAdd(first: Long, second: Long): Long {
    val sum = first + second
    // Addition overflows only when both operands share a sign and the sum's sign flips. Example:
    // Long.MAX_VALUE + 1 wraps to Long.MIN_VALUE, so first xor sum is negative while first xor
    // second is not, and the call throws.
    if ((first xor sum) < 0L && (first xor second) >= 0L) {
        throw ArithmeticException("The calculation caused an overflow: $first + $second")
    }
    return sum
}

fun safeToInt(value: Long): Int {
    // Bounds are the inclusive Int limits, so 2147483647 converts while 2147483648 throws instead
    // of wrapping to a negative Int.
    if (-2147483648L > value || value > 2147483647L) {
        throw ArithmeticException("Value cannot fit in an int: $value")
    }
    return value.toInt()
}

/**
 * A null choice from the selector raises UnsupportedConfigurationException; a value outside the
 * range, such as 101 for 0..100, raises InvalidConfigurationException.
 */
fun selectJpegQuality(selector: (IntRange) -> Int?, range: IntRange): Int {
    val quality = selector.invoke(range)
        ?: throw UnsupportedConfigurationException("Jpeg quality", range)
    if (quality !in range) {
        throw InvalidConfigurationException(quality, Int::class.javaObjectType, range)
    }
    return quality
}

fun enableScrollLoop(view: RecyclerView, enabled: Boolean) {
    if (enabled) {
        // The list moves to position 3 before the listener is attached. Disabling does nothing and
        // removes no listener, and each call with true attaches another ScrollLoopListener.
        view.scrollToPosition(3)
        view.addOnScrollListener(ScrollLoopListener(view))
    }
}

/**
 * Every child gets the same rectangle, so children overlap exactly; an empty group is a no-op.
 */
fun layoutChildren(group: ViewGroup, rect: Rect) {
    for (i in 0 until group.childCount) {
        group.getChildAt(i).layout(rect.left, rect.top, rect.right, rect.bottom)
    }
}

fun setImageUrl(view: SimpleDraweeView, url: String?) {
    view.setImageURI(url)
}

fun bitmapToBase64(bitmap: Bitmap): String {
    val stream = ByteArrayOutputStream()
    // PNG is lossless, so compress ignores the quality value; NO_WRAP keeps the Base64 output on
    // one line.
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
    return Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP)
}

/**
 * Removes at most two leading hyphens: "--name" and "-name" both give "name", while "---name"
 * gives "-name". Null stays null.
 */
fun stripLeadingHyphens(value: String?): String? {
    if (value == null) {
        return null
    }
    if (value.startsWith("--")) {
        return value.substring(2, value.length)
    }
    return if (value.startsWith("-")) value.substring(1, value.length) else value
}

fun objectsEqual(first: Any?, second: Any?): Boolean {
    // The identity check also makes two nulls equal; exactly one null is unequal, and otherwise
    // equals decides.
    if (first === second) {
        return true
    }
    if (first != null && second != null) {
        return first == second
    }
    return false
}

fun isOne(value: Int): Boolean = value == 1

/**
 * An int marker precedes the value: 0 for null, or 1 followed by what adapter.a writes.
 * readNullable must read this field at the same position for the parcel to stay aligned.
 */
fun <T> writeNullable(value: T?, parcel: Parcel, flags: Int, adapter: w.a<T>) {
    if (value == null) {
        parcel.writeInt(0)
    } else {
        parcel.writeInt(1)
        adapter.a(value, parcel, flags)
    }
}

/**
 * Any marker other than 1 yields null without reading further, so it relies on the 0/1 convention
 * of writeNullable.
 */
fun <T> readNullable(parcel: Parcel, adapter: w.a<T>): T? =
    if (parcel.readInt() == 1) adapter.b(parcel) else null

/**
 * A missing or inaccessible property returns defaultValue without checking it against the bounds;
 * a non-numeric value or one outside the inclusive minValue..maxValue throws IllegalStateException
 * through error. Example: with the default minValue of 1, a property set to "0" throws.
 */
fun systemProp(propertyName: String, defaultValue: Long, minValue: Long = 1L, maxValue: Long = Long.MAX_VALUE): Long {
    val value = getSystemProperty(propertyName) ?: return defaultValue
    val parsed = value.toLongOrNull()
        ?: error("System property '$propertyName' has unrecognized value '$value'")
    if (minValue > parsed || maxValue < parsed) {
        error("System property '$propertyName' should be in range $minValue..$maxValue, but is '$parsed'")
    }
    return parsed
}

/**
 * The checked value lies within Int bounds and an unset property returns the Int default, so toInt
 * cannot truncate.
 */
fun systemPropInt(propertyName: String, defaultValue: Int, minValue: Int = 1, maxValue: Int = Int.MAX_VALUE): Int =
    systemProp(propertyName, defaultValue.toLong(), minValue.toLong(), maxValue.toLong()).toInt()

/**
 * A SecurityException from a security manager is treated like an unset property, giving null.
 */
fun getSystemProperty(propertyName: String): String? =
    try {
        System.getProperty(propertyName)
    } catch (e: SecurityException) {
        null
    }

val Any.classSimpleName: String
    get() = this::class.java.simpleName

val Any.hexAddress: String
    get() = Integer.toHexString(System.identityHashCode(this))

/**
 * c0 instances keep their own toString. Others get their toString plus the identity hash in hex,
 * and if that toString throws, the class name takes its place.
 */
fun toDebugString(continuation: Continuation<*>): String =
    if (continuation is c0) {
        continuation.toString()
    } else {
        runCatching { "$continuation@${continuation.hexAddress}" }
            .getOrElse { "${continuation.javaClass.name}@${continuation.hexAddress}" }
    }

/**
 * A success yields the bare value; a failure becomes an o_2 built from the exception and false,
 * the form runBlocking checks for and rethrows.
 */
fun <T> toState(result: Result<T>): Any? =
    if (result.isSuccess) {
        result.getOrThrow()
    } else {
        o_2(result.exceptionOrNull()!!, false)
    }

fun <T> completableDeferred(parent: u0? = null): s.a.n_2<T> = CompletableDeferredImpl(parent)

fun invokeOnCompletion(job: u0, onCancelling: Boolean = false, invokeImmediately: Boolean = true,
                       handler: (Throwable?) -> Unit): g0 =
    job.a(onCancelling, invokeImmediately, handler)

/**
 * Uses the context's CoroutineExceptionHandler when present; when there is none, or the handler
 * itself throws, the exception goes to v_2.a instead.
 */
fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
    try {
        val handler = context[CoroutineExceptionHandler.Key]
        if (handler != null) {
            handler.handleException(context, exception)
            return
        }
    } catch (handlerFailure: Throwable) {
        var reported = exception
        // If the handler rethrew the same exception, that exception is reported as is; a different
        // failure is wrapped in a RuntimeException with the original added as suppressed, so
        // neither is lost.
        if (exception !== handlerFailure) {
            val wrapped = RuntimeException("Exception while trying to handle coroutine exception", handlerFailure)
            wrapped.addSuppressed(exception)
            reported = wrapped
        }
        v_2.a(context, reported)
        return
    }
    v_2.a(context, exception)
}

/**
 * Runs block as a coroutine tied to the calling thread and blocks that thread until it finishes,
 * returning the final state or throwing its failure. block is cast unchecked to a suspending
 * function with an s.a.b receiver, so any other function shape fails at runtime.
 */
@Suppress("UNCHECKED_CAST")
@Throws(InterruptedException::class)
fun runBlocking(context: CoroutineContext = EmptyCoroutineContext, block: Function2<*, *, *>): Any? {
    val currentThread = Thread.currentThread()
    val contextInterceptor = context[ContinuationInterceptor.Key]
    val eventLoop: j0?
    val newContext: CoroutineContext
    // With no interceptor in the context, a new f1.a() result is added to the context and kept as
    // eventLoop; otherwise the context is left as is and eventLoop comes from f1.a.get().
    if (contextInterceptor == null) {
        eventLoop = f1.a()
        newContext = t_2.a(o0.b, context + eventLoop)
    } else {
        eventLoop = f1.a.get()
        newContext = t_2.a(o0.b, context)
    }
    val coroutine = s.a.b<Any?>(newContext, currentThread, eventLoop)
    coroutine.y(newContext[u0.F])
    try {
        d0.b((block as suspend s.a.b<Any?>.() -> Any?)
            .createCoroutineUnintercepted(coroutine, coroutine).intercepted(), Unit)
    } catch (e: Throwable) {
        // A throw while creating or starting the body is fed back as a failed result, so it
        // surfaces through the final state below rather than before the wait loop.
        coroutine.resumeWith(Result.failure(e))
    }
    coroutine.f?.x(false)
    try {
        // Run queued events on this thread and park until the coroutine completes
        while (true) {
            // Interruption is checked on every pass; the coroutine is handed the
            // InterruptedException before it is thrown, and the finally block still runs.
            if (Thread.interrupted()) {
                val interrupted = InterruptedException()
                coroutine.k(interrupted)
                throw interrupted
            }
            // The park time comes from coroutine.f?.z(), unbounded when f is null; completion is
            // checked after that call and before parking, so a coroutine that finished meanwhile
            // never parks the thread.
            val parkNanos = coroutine.f?.z() ?: Long.MAX_VALUE
            if (coroutine.u()) {
                break
            }
            // The coroutine is the blocker shown in thread dumps; parkNanos may return early or
            // spuriously, which the loop absorbs by checking again.
            LockSupport.parkNanos(coroutine, parkNanos)
        }
    } finally {
        coroutine.f?.i(false)
    }
    // An o_2 final state means failure and its a is thrown; any other state is returned as the
    // block's result.
    val state = y0.a(coroutine.w())
    val failure = state as? o_2
    if (failure != null) {
        throw failure.a
    }
    return state
}

/**
 * function is wrapped and posted through e_2.a, never called directly by this method.
 */
fun notifyOnMainThread(function: () -> Unit) {
    val task = `PendingResultKt$notifyOnMainThread$1`(function)
    e_2.a.post(q.a.h.d(task))
}

/**
 * Nulls from converter are dropped, duplicates collapse and toSet keeps first-seen order. Example:
 * ["a", "x", "a"] with x mapped to null gives a one-element set.
 */
fun <Parameter, Code> mapNotNullToSet(list: List<Code>, converter: (Code) -> Parameter?): Set<Parameter> {
    val result = ArrayList<Parameter>()
    for (item in list) {
        val converted = converter.invoke(item)
        if (converted != null) {
            result.add(converted)
        }
    }
    return result.toSet()
}

fun toResolutions(sizes: Collection<Camera.Size>): Set<f_2> =
    sizes.map { f_2(it.width, it.height) }.toSet()

fun frontLensSelector(): (Iterable<q.a.c.b>) -> q.a.c.b? = `SelectorsKt$single$1`(q.a.c.b.c.a)

/**
 * Returns the Camera.Parameters focus mode strings; a mode not listed throws
 * NoWhenBranchMatchedException.
 */
fun focusModeToCode(mode: q.a.j.c): String = when (mode) {
    q.a.j.c.d.b -> "edof"
    q.a.j.c.a.b -> "auto"
    q.a.j.c.g.b -> "macro"
    q.a.j.c.e_2.b -> "fixed"
    q.a.j.c.f_2.b -> "infinity"
    q.a.j.c.c_2.b -> "continuous-video"
    q.a.j.c.b.b -> "continuous-picture"
    else -> throw NoWhenBranchMatchedException()
}

/**
 * Only these multiples of 90 are accepted, with 0 and 360 alike; 45 or -90 throws. 0 and 180 map
 * under q.a.h.h.a.b, 90 and 270 under q.a.h.h.a.a_2, which decides whether startCamera swaps
 * preview width and height.
 */
fun toOrientation(degrees: Int): q.a.h.h.a = when (degrees) {
    0, 360 -> q.a.h.h.a.b.a_2.b
    90 -> q.a.h.h.a.a_2.a_3.b
    180 -> q.a.h.h.a.b.b_2.b
    270 -> q.a.h.h.a.a_2.b.b
    else -> throw IllegalArgumentException("Cannot convert $degrees to absolute Orientation.")
}

fun getCameraInfo(cameraId: Int): q.a.c.a {
    val front = q.a.c.b.c.a
    val info = Camera.CameraInfo()
    Camera.getCameraInfo(cameraId, info)
    // Facing 0 and 1 are the CameraInfo back and front constants; 2 has its own position and
    // anything else throws.
    val lensPosition: q.a.c.b = when (val facing = info.facing) {
        0 -> q.a.c.b.a.a
        1 -> front
        2 -> q.a.c.b.b_2.a
        else -> throw IllegalArgumentException("Lens position $facing is not supported.")
    }
    // The last argument is true only for the front position, and a sensor orientation
    // toOrientation rejects makes this call throw.
    return q.a.c.a(cameraId, lensPosition, toOrientation(info.orientation), lensPosition == front)
}

/**
 * Each supported parameter is cast unchecked, so a type mismatch surfaces here as
 * ClassCastException; string codes pass through mapNotNullToSet, so codes its converters do not
 * map are left out.
 */
@Suppress("UNCHECKED_CAST")
fun getCapabilities(camera: Camera): q.a.b.a {
    val parameters = SupportedParameters(camera.parameters)
    val zoom = parameters.g_2.value as h
    val flashModes = mapNotNullToSet(parameters.a_4.value as List<String>, `CapabilitiesProviderKt$getCapabilities$1`.b_3)
    val focusModes = mapNotNullToSet(parameters.b.value as List<String>, `CapabilitiesProviderKt$getCapabilities$2`.b_3)
    val maxFocusAreas = (parameters.l.value as Number).toInt()
    val canSmoothZoom = parameters.h_2.value as Boolean
    val maxMeteringAreas = (parameters.m.value as Number).toInt()
    val jpegQualityRange = parameters.j.value as IntRange
    val exposureCompensationRange = parameters.k.value as IntRange
    val antiBandingModes = mapNotNullToSet(parameters.i.value as List<String>, `CapabilitiesProviderKt$getCapabilities$3`.b_3)
    val sensorSensitivities = (parameters.f.value as List<Int>).toSet()
    val previewFpsRanges = mapNotNullToSet(parameters.e.value as List<IntArray>, `CapabilitiesProviderKt$getCapabilities$4`.b)
    val pictureResolutions = toResolutions(parameters.d.value as List<Camera.Size>)
    val previewResolutions = toResolutions(parameters.c.value as List<Camera.Size>)
    // Argument order differs from the read order above (canSmoothZoom before maxFocusAreas,
    // previewFpsRanges before antiBandingModes), so edits must follow the constructor's parameter
    // order.
    return q.a.b.a(zoom, flashModes, focusModes, canSmoothZoom, maxFocusAreas, maxMeteringAreas, jpegQualityRange,
            exposureCompensationRange, previewFpsRanges, antiBandingModes, pictureResolutions, previewResolutions,
            sensorSensitivities)
}

/**
 * Steps run in a fixed order: choose a lens, open the matching hardware camera and store its
 * capabilities, apply configuration through runBlocking, set orientation, size the preview, then
 * attach and start it.
 */
@Suppress("UNCHECKED_CAST")
fun startCamera(device: q.a.h.c, orientationState: q.a.h.h.b) {
    device.e.a()
    val cameras = device.a_4 as Iterable<CameraDevice>
    val lensPositions = cameras.map { it.k.b }.toSet()
    // The selector sees only lens positions some available camera has; device.c gets the first
    // camera at the chosen position, or UnsupportedLensException when there is none.
    val desiredLensPosition = device.b_3.invoke(lensPositions) as q.a.c.b?
    val selectedCamera = cameras.firstOrNull { it.k.b == desiredLensPosition }
    if (selectedCamera != null) {
        device.c.e(selectedCamera)
    } else {
        device.c.d(UnsupportedLensException())
    }

    val cameraDevice = device.c()
    cameraDevice.j.a()
    val lensPosition = cameraDevice.k.b
    // Scans ids 0 until getNumberOfCameras for the first whose getCameraInfo result has b equal to
    // the lens position; no match throws CameraException.
    val cameraId = (0 until Camera.getNumberOfCameras()).firstOrNull { lensPosition == getCameraInfo(it).b }
        ?: throw CameraException("Device has no camera for the desired lens position(s).")
    // A RuntimeException from Camera.open is rethrown as CameraException carrying the lens
    // position and id.
    try {
        val camera = Camera.open(cameraId)
        cameraDevice.e = camera
        cameraDevice.a_4.e(getCapabilities(camera))
        cameraDevice.c_3 = q.a.k.d(cameraDevice.e)
    } catch (e: RuntimeException) {
        throw CameraException("Failed to open camera with lens position: $lensPosition and id: $cameraId", e)
    }

    // Configuration runs before orientation is set and before the preview size is read, so the
    // size reflects it; the thread blocks until it finishes or throws.
    runBlocking(block = `UpdateConfigurationRoutineKt$updateCameraConfiguration$1`(device, cameraDevice, null))

    cameraDevice.a(orientationState.c)
    cameraDevice.j.a()
    val openedCamera = cameraDevice.e
    val previewOrientation = cameraDevice.i
    // Example: a 1920x1080 preview at orientation 90 becomes 1080x1920, while at 0 or 180 it stays
    // 1920x1080.
    val previewSize = openedCamera.parameters.previewSize
    // Swap width and height when the preview is rotated by 90 or 270 degrees
    val previewResolution = when (previewOrientation) {
        is q.a.h.h.a.b -> f_2(previewSize.width, previewSize.height)
        is q.a.h.h.a.a_2 -> f_2(previewSize.height, previewSize.width)
        else -> throw NoWhenBranchMatchedException()
    }
    cameraDevice.j.log("Preview resolution is: $previewResolution")

    // Scale type and resolution are set before cameraDevice.b receives the preview.
    val preview = device.h
    preview.setScaleType(device.g)
    preview.setPreviewResolution(previewResolution)
    device.i?.a(`StartRoutineKt$start$2`(device))

    try {
        cameraDevice.b(device.h.getPreview())
        cameraDevice.d()
    } catch (e: IOException) {
        // An IOException while attaching or starting the preview is only logged; the camera stays
        // open and the call returns normally.
        device.e.log("Can't start preview because of the exception: $e")
    }
}

/**
 * Both bounds are inclusive: with 1..12, 12 passes and 13 throws IllegalFieldValueException built
 * from field.s().
 */
fun verifyFieldValueBounds(field: v.b.a.b, value: Int, lowerBound: Int, upperBound: Int) {
    if (value < lowerBound || value > upperBound) {
        throw IllegalFieldValueException(field.s(), value, lowerBound, upperBound)
    }
}

fun verifyTypeValueBounds(type: DateTimeFieldType, value: Int, lowerBound: Int, upperBound: Int) {
    if (value < lowerBound || value > upperBound) {
        throw IllegalFieldValueException(type, value, lowerBound, upperBound)
    }
}

/**
 * A tag byte selects the decoding; an unknown tag throws IOException, as does truncated input
 * through the DataInput reads.
 */
@Throws(IOException::class)
fun readZone(input: DataInput, id: String): DateTimeZone {
    when (input.readUnsignedByte()) {
        // 'C': cached precalculated zone
        67 -> {
            val zone: DateTimeZone = `DateTimeZoneBuilder$PrecalculatedZone`.t(input, id)
            // A zone that is already cached is returned as is rather than wrapped twice.
            return if (zone is CachedDateTimeZone) zone else CachedDateTimeZone(zone)
        }
        // 'F': fixed offset zone
        70 -> {
            // Reads the name string, then two readMillis values, each narrowed to Int by
            // truncation.
            val zone = FixedDateTimeZone(id, input.readUTF(), readMillis(input).toInt(), readMillis(input).toInt())
            // A zone equal to UTC is swapped for the UTC singleton, so identity comparisons still
            // recognise it.
            return if (zone == DateTimeZone.UTC) DateTimeZone.UTC else zone
        }
        // 'P': precalculated zone
        80 -> return `DateTimeZoneBuilder$PrecalculatedZone`.t(input, id)
        else -> throw IOException("Invalid encoding")
    }
}

@Throws(IOException::class)
fun readZoneFrom(stream: InputStream, id: String): DateTimeZone {
    // A stream that already implements DataInput, such as a DataInputStream, is used directly
    // instead of being wrapped again.
    if (stream is DataInput) {
        return readZone(stream as DataInput, id)
    }
    return readZone(DataInputStream(stream), id)
}

/**
 * Decodes a variable-length signed duration whose first byte carries a two-bit tag, returning
 * milliseconds.
 */
@Throws(IOException::class)
fun readMillis(input: DataInput): Long {
    val first = input.readUnsignedByte()
    val value: Long
    val unit: Long
    // The upper two bits select the encoding: half hours, minutes, seconds or raw millis
    when (first shr 6) {
        1 -> {
            // Tag 01: the first byte's low six bits and three more bytes form a signed minute
            // count; shifting left 26 drops the tag and the arithmetic shift right by 2
            // sign-extends it.
            val high = (first shl 26 shr 2) or (input.readUnsignedByte() shl 16) or (input.readUnsignedByte() shl 8)
            value = (input.readUnsignedByte() or high).toLong()
            unit = 60000L
        }
        2 -> {
            // Tag 10: the first byte's low six bits, sign-extended by the Long shifts, sit above
            // four more bytes to give a second count.
            value = (first.toLong() shl 58 shr 26) or
                    (input.readUnsignedByte() shl 24).toLong() or
                    (input.readUnsignedByte() shl 16).toLong() or
                    (input.readUnsignedByte() shl 8).toLong() or
                    input.readUnsignedByte().toLong()
            unit = 1000L
        }
        // Tag 11: a full eight-byte value already in milliseconds, returned unscaled.
        3 -> return input.readLong()
        else -> {
            // Tag 00: the six low bits alone, sign-extended, count half hours. Example: byte 2
            // gives 2 * 1800000 = 3600000 ms, while byte 63 gives -1 and so -1800000.
            value = (first shl 26 shr 26).toLong()
            unit = 1800000L
        }
    }
    return value * unit
}
