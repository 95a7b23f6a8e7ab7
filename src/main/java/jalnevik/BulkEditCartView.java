package jalnevik;

import app.session.BaseView;

/**
 * View contract for the second bulk edit cart screen.
 */
public interface BulkEditCartView extends BaseView {
    void navigateBack();

    void showLoader(boolean isLoaderShown);

    void showModifyCartDialog(boolean isDeleteCall, String lineType);

    void modifyLineType();
}
