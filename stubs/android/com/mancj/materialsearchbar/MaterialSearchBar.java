// A small stand-in for the MaterialSearchBar library (com.mancj.materialsearchbar), written for
// this project (not the library's code). A search text box that reports the search action, with a
// list of last suggestions below it whose rows report clicks and deletes.
package com.mancj.materialsearchbar;

import android.content.Context;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.mancj.materialsearchbar.adapter.SuggestionsAdapter;

import java.util.List;

public class MaterialSearchBar extends LinearLayout {

    public interface OnSearchActionListener {
        void onSearchStateChanged(boolean enabled);

        void onSearchConfirmed(CharSequence text);

        void onButtonClicked(int buttonCode);
    }

    private static final int BUTTON_SPEECH = 1;

    private final EditText searchEdit;
    private final ImageButton speechButton;
    private final LinearLayout suggestionsList;
    private final SuggestionsAdapter adapter = new SuggestionsAdapter();
    private OnSearchActionListener onSearchActionListener;

    public MaterialSearchBar(Context context) {
        this(context, null);
    }

    public MaterialSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        searchEdit = new EditText(context);
        searchEdit.setSingleLine(true);
        searchEdit.setInputType(InputType.TYPE_CLASS_TEXT);
        searchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            hideSuggestionsList();
            if (onSearchActionListener != null) {
                onSearchActionListener.onSearchConfirmed(searchEdit.getText().toString());
            }
            return true;
        });
        searchEdit.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && adapter.getItemCount() > 0) {
                showSuggestionsList();
            } else if (!hasFocus) {
                hideSuggestionsList();
            }
            if (onSearchActionListener != null) {
                onSearchActionListener.onSearchStateChanged(hasFocus);
            }
        });
        bar.addView(searchEdit, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        speechButton = new ImageButton(context);
        speechButton.setImageResource(android.R.drawable.ic_btn_speak_now);
        speechButton.setOnClickListener(v -> {
            if (onSearchActionListener != null) {
                onSearchActionListener.onButtonClicked(BUTTON_SPEECH);
            }
        });
        bar.addView(speechButton);

        suggestionsList = new LinearLayout(context);
        suggestionsList.setOrientation(VERTICAL);
        suggestionsList.setVisibility(GONE);
        addView(suggestionsList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Shows the speech button when on; pressing it reports onButtonClicked. */
    public void setSpeechMode(boolean speechMode) {
        speechButton.setVisibility(speechMode ? VISIBLE : GONE);
    }

    public void setMaxSuggestionCount(int maxSuggestionCount) {
        adapter.setMaxSuggestionsCount(maxSuggestionCount);
        refreshSuggestions();
    }

    public void setLastSuggestions(List<String> suggestions) {
        adapter.setSuggestions(suggestions);
        refreshSuggestions();
    }

    public void updateLastSuggestions(List<String> suggestions) {
        adapter.setSuggestions(suggestions);
        refreshSuggestions();
        if (adapter.getItemCount() == 0) {
            hideSuggestionsList();
        }
    }

    public void setSuggestionsClickListener(SuggestionsAdapter.OnItemViewClickListener listener) {
        adapter.setListener(listener);
    }

    public void setText(String text) {
        searchEdit.setText(text);
        searchEdit.setSelection(searchEdit.length());
    }

    public void showSuggestionsList() {
        refreshSuggestions();
        suggestionsList.setVisibility(VISIBLE);
    }

    public void hideSuggestionsList() {
        suggestionsList.setVisibility(GONE);
    }

    public boolean isSuggestionsVisible() {
        return suggestionsList.getVisibility() == VISIBLE;
    }

    public void addTextChangeListener(TextWatcher textWatcher) {
        searchEdit.addTextChangedListener(textWatcher);
    }

    public void setOnSearchActionListener(OnSearchActionListener onSearchActionListener) {
        this.onSearchActionListener = onSearchActionListener;
    }

    private void refreshSuggestions() {
        suggestionsList.removeAllViews();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            suggestionsList.addView(adapter.getView(getContext(), i));
        }
    }
}
