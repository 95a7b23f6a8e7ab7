/*
 * A TextView that routes emoji handling through an EmojiTextViewHelper created lazily on first
 * use. The constructor installs the helper's transformation method once. The overrides keep the
 * helper in step: all-caps changes go to both the view and the helper, input filters pass through
 * the helper before reaching TextView, and selection action-mode callbacks are wrapped by
 * TextViewCompat.
 */
package widget.text;

import android.content.Context;
import android.text.InputFilter;
import android.view.ActionMode;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;
import androidx.emoji2.viewsintegration.EmojiTextViewHelper;

public class EmojiTextView extends TextView {
    private EmojiTextViewHelper emojiTextViewHelper;
    private boolean emojiInitialized;

    public EmojiTextView(Context context) {
        super(context);
        this.initEmoji();
    }

    /**
     * The flag keeps the transformation method from being installed more than once.
     */
    private void initEmoji() {
        if (!this.emojiInitialized) {
            this.emojiInitialized = true;
            this.getEmojiTextViewHelper().updateTransformationMethod();
        }
    }

    /**
     * Lazy creation lets an override that runs before this constructor's body still obtain a
     * helper.
     */
    private EmojiTextViewHelper getEmojiTextViewHelper() {
        if (this.emojiTextViewHelper == null) {
            this.emojiTextViewHelper = new EmojiTextViewHelper(this);
        }
        return this.emojiTextViewHelper;
    }

    @Override
    public void setAllCaps(boolean allCaps) {
        super.setAllCaps(allCaps);
        this.getEmojiTextViewHelper().setAllCaps(allCaps);
    }

    @Override
    public void setCustomSelectionActionModeCallback(ActionMode.Callback callback) {
        super.setCustomSelectionActionModeCallback(TextViewCompat.wrapCustomSelectionActionModeCallback(this, callback));
    }

    @Override
    public void setFilters(InputFilter[] filters) {
        super.setFilters(this.getEmojiTextViewHelper().getFilters(filters));
    }
}
