package app.postreview;

import android.os.Bundle;
import app.session.BaseView;

/**
 * View contract of the post-review screen, under the names PostReviewActivity implements; the
 * presenter and the review pages reach it through these.
 */
public interface PostReviewView extends BaseView {
    void onFinishRequested();

    void showSubmitState();

    void onExtraData(Bundle args);

    String getModelCode();

    String getProductName();

    String getCategoryName();

    String getUsedSinceKey(String usedSince);

    String getUserAgeKey(String userAge);
}
