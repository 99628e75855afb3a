/*
 * Matches a whole input string against one compiled regular expression and returns its capturing
 * groups. The constructor checks the expression and compiles it into the single-slot patterns
 * array. extractGroups then needs the whole input to match; a matching substring is not enough.
 */
package com.payu.android.sdk.internal;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RegexValidator implements Serializable {
    public static final long serialVersionUID = -8832409930574867162L;

    public final Pattern[] patterns = new Pattern[1];

    public RegexValidator(String regex, boolean caseSensitive) {
        this(new String[]{regex}, true);
    }

    public RegexValidator(String regex) {
        this(regex, true);
    }

    // Only the first expression is used and it is always compiled case sensitive.
    public RegexValidator(String[] regexs, boolean caseSensitive) {
        // An empty array fails here with ArrayIndexOutOfBoundsException before the
        // missing-expression check runs. A null or empty first string throws
        // IllegalArgumentException naming index 0.
        for (int i = 0; i <= 0; i++) {
            if (regexs[i] == null || regexs[i].length() == 0) {
                throw new IllegalArgumentException("Regular expression[" + i + "] is missing");
            }

            patterns[i] = Pattern.compile(regexs[i], 0);
        }
    }

    /**
     * Returns null for null input or when the input does not fully match; otherwise it returns
     * groups 1 through groupCount, leaving out group 0. Example: (\d+)-(\d+) on 12-34 gives [12,
     * 34], and on 12-34x it gives null. A matching pattern with no groups gives an empty array,
     * and a group that took no part in the match gives a null entry.
     */
    public String[] extractGroups(String input) {
        if (input == null) {
            return null;
        }
        for (Pattern pattern : patterns) {
            Matcher matcher = pattern.matcher(input);
            if (matcher.matches()) {
                int count = matcher.groupCount();
                String[] groups = new String[count];
                for (int j = 0; j < count; j++) {
                    groups[j] = matcher.group(j + 1);
                }
                return groups;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("RegexValidator{");
        for (int i = 0; i < patterns.length; i++) {
            if (i > 0) {
                buffer.append(",");
            }
            buffer.append(patterns[i].pattern());
        }
        buffer.append("}");
        return buffer.toString();
    }
}
