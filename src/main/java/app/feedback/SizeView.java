package app.feedback;

import app.session.BaseView;

/**
 * View contract for the delivery feedback screen.
 */
public interface SizeView extends BaseView {
    void onFeedbackSaved();
}
