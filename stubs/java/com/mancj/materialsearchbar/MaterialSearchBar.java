// Stand-in for the MaterialSearchBar library (com.mancj.materialsearchbar), which no registry here serves.
package com.mancj.materialsearchbar;

import android.content.Context;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * A search box: one single-line EditText. enableSearch/disableSearch report the state change to
 * the listener, and the keyboard's search action reports the typed text as a confirmed search.
 */
public class MaterialSearchBar extends FrameLayout {

    private final EditText searchEdit;
    private OnSearchActionListener onSearchActionListener;
    private boolean searchEnabled;

    public MaterialSearchBar(Context context) {
        this(context, null);
    }

    public MaterialSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This stub has only this EditText, with no navigation, speech or suggestion views as in
        // the library.
        searchEdit = new EditText(context);
        searchEdit.setSingleLine(true);
        searchEdit.setInputType(InputType.TYPE_CLASS_TEXT);
        searchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEdit.setHint("Search");
        searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            boolean enterKey = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN;
            if (actionId == EditorInfo.IME_ACTION_SEARCH || enterKey) {
                if (onSearchActionListener != null) {
                    onSearchActionListener.onSearchConfirmed(searchEdit.getText());
                }
                return true;
            }
            return false;
        });
        addView(searchEdit, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnSearchActionListener(OnSearchActionListener onSearchActionListener) {
        this.onSearchActionListener = onSearchActionListener;
    }

    public EditText getSearchEditText() {
        return searchEdit;
    }

    public void addTextChangeListener(TextWatcher textWatcher) {
        searchEdit.addTextChangedListener(textWatcher);
    }

    /**
     * Focuses the box. The listener hears of it only when search was off.
     */
    public void enableSearch() {
        searchEdit.requestFocus();
        if (!searchEnabled) {
            searchEnabled = true;
            if (onSearchActionListener != null) {
                onSearchActionListener.onSearchStateChanged(true);
            }
        }
    }

    /**
     * Drops focus and the keyboard. The listener hears of it only when search was on.
     */
    public void disableSearch() {
        searchEdit.clearFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
        }
        if (searchEnabled) {
            searchEnabled = false;
            if (onSearchActionListener != null) {
                onSearchActionListener.onSearchStateChanged(false);
            }
        }
    }

    public interface OnSearchActionListener {

        void onSearchStateChanged(boolean enabled);

        void onSearchConfirmed(CharSequence text);

        /**
         * This stub never calls this; the library calls it when its navigation, speech or back
         * buttons are clicked.
         */
        void onButtonClicked(int buttonCode);
    }
}
