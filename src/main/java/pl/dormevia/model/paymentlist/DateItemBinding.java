/*
 * List row holding a date label as observable text; it starts empty and is set once from the
 * constructor argument.
 */
package pl.dormevia.model.paymentlist;

import androidx.databinding.ObservableField;

import pl.dormevia.model.BaseItemBinding;

public class DateItemBinding extends BaseItemBinding {
    public final ObservableField<String> dateString = new ObservableField<>("");

    public DateItemBinding(String dateString) {
        super();
        this.dateString.set(dateString);
    }
}
