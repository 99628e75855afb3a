package app.validation;

import java.util.regex.Pattern;

/**
 * Each rule gives the regular expression a field is checked against, plus an int of flags.
 */
public interface ValidationRule {

   Pattern getPattern();

   int getFlags();

   /** The string resource shown on a field that fails this rule. */
   int getErrorMessageRes();
}
