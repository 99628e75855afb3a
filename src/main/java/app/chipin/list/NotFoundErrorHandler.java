/*
 * Custom HTTP error hook for the chipin list. It handles only 404 responses. When nothing is
 * listed, it shows a blocking dialog with the server's user message, or a formatted fallback
 * message. Its OK button closes the list activity.
 */
package app.chipin.list;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.Locale;

import pl.dormevia.R;
import pl.dormevia.core.data.model.error.Error;
import pl.dormevia.core.data.source.remote.api.mapper.JsonMapper;
import pl.dormevia.core.util.CustomHttpErrorHandler;

import retrofit2.HttpException;

final class NotFoundErrorHandler implements CustomHttpErrorHandler {

    private final ChipinListViewModel viewModel;

    NotFoundErrorHandler(final ChipinListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final boolean handleError(final HttpException httpException) {

        final ChipinListViewModel viewModel = this.viewModel;

        final MaterialDialog.Builder builder;
        String message;
        final Error error;

        // Every 404 is reported as handled even when rows exist, in which case it is silently
        // ignored.
        if (httpException.code() == 404) {

            // An empty list means the failed load was the first one, since the placeholder has
            // already been removed.
            if (viewModel.items.isEmpty()) {

                try {
                    // The body is parsed as the shared Error model; any failure, such as an empty
                    // or malformed body or a null nested field, drops into the catch.
                    error = JsonMapper.INSTANCE.getJsonMapper()
                            .adapter(Error.class)
                            .fromJson(httpException.response().errorBody().string());

                    message = error.getErrors().getUserMessage();

                } catch (Exception e) {
                    e.printStackTrace();

                    // The fallback fills the http_error format with the status code, so a failed
                    // parse of a 404 body shows that message with 404.
                    message = String.format(
                            Locale.getDefault(),
                            viewModel.getContext().getString(R.string.http_error),
                            httpException.code()
                    );

                } finally {
                    // The finally block closes the error body whether parsing succeeded or not.
                    httpException.response().errorBody().close();
                }

                builder = new MaterialDialog.Builder(viewModel.getContext());

                builder.title(viewModel.getString(R.string.error_occurred));

                builder.content(message);
                builder.positiveText(R.string.ok);
                builder.onPositive(new FinishOnClickListener(viewModel));
                // The dialog cannot be cancelled or dismissed by an outside touch, so OK, which
                // finishes the activity, is the only way out.
                builder.cancelable(false);
                builder.canceledOnTouchOutside(false);
                builder.show();
            }

            return true;
        }

        // Returning false reports any other status as not handled here.
        return false;
    }
}
