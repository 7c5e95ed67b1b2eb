// Stand-in for the AwesomeValidation library (com.basgeekball.awesomevalidation), which no registry here serves.
package com.basgeekball.awesomevalidation;

/**
 * How failures are shown. BASIC puts the message on the field with EditText.setError.
 */
public enum ValidationStyle {
    /**
     * Only BASIC exists here; the library's enum also has COLORATION, UNDERLABEL and
     * TEXT_INPUT_LAYOUT.
     */
    BASIC
}
