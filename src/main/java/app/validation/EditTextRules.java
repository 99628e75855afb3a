/*
 * Maps each EditText to its array of validation rules. The constructor copies the builder's map,
 * so later puts into the builder do not change this map, although the rule arrays themselves are
 * shared.
 */
package app.validation;

import android.widget.EditText;

import java.util.HashMap;
import java.util.Map;

public class EditTextRules {

  public Map<EditText, ValidationRule[]> fieldRules;

  public EditTextRules(EditTextRulesBuilder builder) {
    fieldRules = new HashMap<>();

    fieldRules.putAll(builder.rules);
  }

  public static final class EditTextRulesBuilder {
    public Map<EditText, ValidationRule[]> rules;

    public EditTextRulesBuilder() {
      rules = new HashMap<>();
    }
  }
}
