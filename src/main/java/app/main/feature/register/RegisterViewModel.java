package app.main.feature.register;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.base.BaseViewModel;

/**
 * The registration form, under the field names its binding (RegisterFormBinding) reads: b
 * forename, c surname, d e-mail, e password, f password confirmation, g terms accepted, h
 * newsletter, i agreement collapsed. The texts start empty, so the register button starts disabled.
 */
public class RegisterViewModel extends BaseViewModel {
    public final ObservableField<String> b = new ObservableField<>("");
    public final ObservableField<String> c = new ObservableField<>("");
    public final ObservableField<String> d = new ObservableField<>("");
    public final ObservableField<String> e = new ObservableField<>("");
    public final ObservableField<String> f = new ObservableField<>("");
    public final ObservableBoolean g = new ObservableBoolean(false);
    public final ObservableBoolean h = new ObservableBoolean(false);
    public final ObservableBoolean i = new ObservableBoolean(true);

    /**
     * The agreement text follows the collapsed flag: RegisterActivity toggles it on each change.
     */
    public final ObservableBoolean description = i;
}
