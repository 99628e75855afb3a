/*
 * Data-binding view model holding two observable setting toggles, both starting enabled.
 */
package app.preferences;

import androidx.databinding.ObservableBoolean;

import app.base.BaseViewModel;

public class SettingsViewModel extends BaseViewModel {
    public final ObservableBoolean optionOneEnabled = new ObservableBoolean(true);
    public final ObservableBoolean optionTwoEnabled = new ObservableBoolean(true);
}
