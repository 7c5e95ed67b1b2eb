// Stand-in for the AwesomeValidation library (com.basgeekball.awesomevalidation), which no registry here serves.
package com.basgeekball.awesomevalidation;

import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Checks EditText fields against patterns. The whole text of a field must match its pattern.
 * Only the BASIC style exists: a failing field gets its message through setError.
 */
public class AwesomeValidation {

    private final List<EditText> fields = new ArrayList<>();
    private final List<Pattern> patterns = new ArrayList<>();
    private final List<String> messages = new ArrayList<>();

    /**
     * This stub ignores the style argument; the real library chooses its validator from it.
     */
    public AwesomeValidation(ValidationStyle style) {
    }

    public void addValidation(EditText editText, String regex, String errMsg) {
        addValidation(editText, Pattern.compile(regex), errMsg);
    }

    public void addValidation(EditText editText, Pattern pattern, String errMsg) {
        fields.add(editText);
        patterns.add(pattern);
        messages.add(errMsg);
    }

    /**
     * Checks every field, sets the error on each one that fails and clears it on each one that
     * passes. True only when all pass.
     */
    public boolean validate() {
        boolean valid = true;
        for (int i = 0; i < fields.size(); i++) {
            EditText editText = fields.get(i);
            if (patterns.get(i).matcher(editText.getText().toString()).matches()) {
                editText.setError(null);
            } else {
                editText.setError(messages.get(i));
                valid = false;
            }
        }
        return valid;
    }
}
