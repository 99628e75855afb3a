/*
 * An empty subclass of BaseViewModel that adds no state or behaviour of its own.
 */
package e.a.a.base;

import app.base.BaseViewModel;

public class WithdrawBaseViewModel extends BaseViewModel {

}
