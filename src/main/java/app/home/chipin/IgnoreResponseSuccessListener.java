/*
 * Success callback that takes a chipin search response and does nothing with it; the shared
 * INSTANCE serves requests whose result is not needed.
 */
package app.home.chipin;

import pl.dormevia.api.model.chipin.ChipinSearchData;
import pl.dormevia.core.data.model.DataSuccessListener;
import pl.dormevia.core.data.model.Response;

public final class IgnoreResponseSuccessListener implements DataSuccessListener {
    public static final IgnoreResponseSuccessListener INSTANCE = new IgnoreResponseSuccessListener();

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object body) {
        Response<ChipinSearchData> response = (Response<ChipinSearchData>) body;
    }
}
