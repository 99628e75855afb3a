package com.payu.android.sdk.internal;

import java.io.Serializable;

@SuppressWarnings("serial")
public final class IpAddressValidator implements Serializable {
  public static final IpAddressValidator instance = new IpAddressValidator();

  /**
   * Serializable version identifier.
   */
  public static final long serialVersionUID = -919201640201914789L;

  /**
   * Gets the singleton instance of this validator.
   * @return singleton instance of this validator.
   */
  public static IpAddressValidator getInstance() {
    return instance;
  }

  /**
   * IPV4 RegexValidator
   */
  public final RegexValidator ipPattern;

  /**
   * Constructs the <code>IPAddressValidator</code> object
   */
  public IpAddressValidator() {
    // Four dot-separated groups of one to three digits each; the value range is checked below.
    String expression = "^(\\d{1,3})\\.(\\d{1,3})\\.(\\d{1,3})\\.(\\d{1,3})$";
    ipPattern = new RegexValidator(expression);
  }

  /**
   * Validate an inet4 address. Returns true if valid.
   *
   * @param inet4Address The value validation is being performed on. A null value returns false.
   * @return true if the value is valid.
   */
  public final boolean isValid(String inet4Address) {

    String[] groups = ipPattern.extractGroups(inet4Address);

    if (groups == null) {
      return false;
    }

    for (int i = 0; i <= 3; i++) {
      String ipSegment = groups[i];
      if (ipSegment == null || ipSegment.length() <= 0) {
        return false;
      }

      try {
        if (Integer.parseInt(ipSegment) > 255) {
          return false;
        }
      } catch(NumberFormatException ignore) {
        return false;
      }

    }

    return true;
  }
}
