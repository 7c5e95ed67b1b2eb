package com.lanvilor.bharat.learning.Utils;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * A clickable span whose text is underlined or not, as given; callers override onClick.
 */
public abstract class MySpannable extends ClickableSpan {

    private final boolean isUnderline;

    public MySpannable(boolean isUnderline) {
        this.isUnderline = isUnderline;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super sets the link colour and turns underline on. The flag then decides only the
        // underline.
        super.updateDrawState(ds);
        ds.setUnderlineText(isUnderline);
    }
}
