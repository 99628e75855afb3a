/*
 * Row binding for one chip-in in a withdrawal form. It keeps the entered amount as observable text
 * and shows a formatted maximum label. A callback registered in the constructor parses each change
 * to the amount and reports it to the amount listener, clamping values above maxAmount back to
 * that maximum.
 */
package pl.dormevia.model;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.base.callback.CallbackMarker;
import e.a.a.withdraw.WithdrawViewModel;

import java.math.BigDecimal;
import java.util.Locale;

import androidx.databinding.Observable;

public class WithdrawItemBinding extends BaseItemBinding {

  public final  String                       chipinId;
  /**
   * Starts as "0"; every later change runs the callback registered in the constructor.
   */
  public final  ObservableField<String>      amount              = new ObservableField<>("0");
  public final  ObservableField<String>      maxAmountLabel      = new ObservableField<>("");
  public final  BigDecimal                   maxAmount;
  public        String                       name;
  public final  ObservableBoolean            showWarning         = new ObservableBoolean(false);
  /**
   * Must really be a WithdrawViewModel, because it is cast to one each time an amount is reported.
   */
  public final  CallbackMarker               amountChangeListener;
  public        String                       inputRegex;
  public final  Observable.OnPropertyChangedCallback onPropertyChangedCallback;

  public WithdrawItemBinding(String chipinId, String name,
                             BigDecimal maxAmount, String maxAmountUnit,
                             CallbackMarker amountChangeListener, String inputRegex) {
    super();

    this.chipinId = chipinId;
    this.name = name;
    this.maxAmount = maxAmount;
    this.amountChangeListener = amountChangeListener;
    this.inputRegex = inputRegex;

    // Builds the label before the callback is added, so nothing is reported during construction.
    setupMaxLabel(maxAmount, maxAmountUnit);
    onPropertyChangedCallback = new Observable.OnPropertyChangedCallback() {
      @Override
      public void onPropertyChanged(Observable sender, int propertyId) {
        updateAmountAndNotifyListener();
      }
    };
    amount.addOnPropertyChangedCallback(onPropertyChangedCallback);
  }

  public String getName() {
    return name;
  }

  /**
   * Two decimals in the default locale: 12.5 with unit u gives "12.50 u", or "12,50 u" where the
   * comma is the decimal mark.
   */
  private void setupMaxLabel(BigDecimal maxAmount, String maxAmountUnit) {
    maxAmountLabel.set(String.format(Locale.getDefault(), "%.2f %s", maxAmount.doubleValue(),
        maxAmountUnit));
  }

  /**
   * Setting the text fires the callback again; the maximum is not above itself, so it is reported
   * as-is.
   */
  public void setMaxAmount() {
    amount.set(String.valueOf(maxAmount));
  }

  public void setZeroAmount() {
    amount.set("0");
  }

  /**
   * Null or empty text counts as zero; a decimal comma reads as a point. Text that is not a number
   * also counts as zero.
   */
  private void updateAmountAndNotifyListener() {
    String amountStr = amount.get();
    BigDecimal bigDecimalAmount;
    if (amountStr != null && !amountStr.isEmpty()) {
      try {
        // For example "7,25" becomes 7.25.
        bigDecimalAmount = new BigDecimal(amountStr.replace(',', '.'));
      } catch (NumberFormatException e) {
        bigDecimalAmount = BigDecimal.ZERO;
      }
      // Amounts above the limit are clamped back to the maximum, which reports itself
      if (bigDecimalAmount.compareTo(maxAmount) > 0) {
        // With max 50 and input "75", the text is replaced by "50", which fires the callback again
        // and reports 50. The return skips reporting 75.
        setMaxAmount();
        return;
      }
      ((WithdrawViewModel) amountChangeListener).updateAmount(chipinId, bigDecimalAmount);
    } else {
      ((WithdrawViewModel) amountChangeListener).updateAmount(chipinId, BigDecimal.ZERO);
    }
  }

  public void deleteEnteredValue(View view) {
    // String.matches needs the whole text to fit inputRegex. Clearing the text fires the callback,
    // which reports zero.
    if (amount.get().matches(inputRegex)) {
      amount.set("");
    }
  }
}
