package app.analytics.tracker;

import app.session.BaseView;
import com.zalrador.evacustomer.common.data.dto.reviews.RatingResponse;

/**
 * View contract of the review list screens (ReviewListDialog and the ReviewListFragment pages it
 * holds), under the names ReviewPresenter calls; setLoaderVisible as both screens implement it.
 */
public interface ReviewView extends BaseView {
    void showLoading();

    void hideLoading();

    void setLoaderVisible(boolean isShowHideLoader);

    void showReviews(RatingResponse ratingResponse);

    void appendReviews(RatingResponse ratingResponse);

    void replaceReviews(RatingResponse ratingResponse);

    void showReviewDetail(String translatedTitle, String translatedText, int reviewId, String answer);

    void setReviewId(int reviewId);

    void showErrorToast(int errorMessage);
}
