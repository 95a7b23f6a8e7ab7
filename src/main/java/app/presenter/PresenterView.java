/*
 * A view contract that extends BaseView with callbacks for a cancel-reason list, a page index and
 * contact details.
 */
package app.presenter;

import app.session.BaseView;
import com.zalrador.evacustomer.common.data.dto.orderCancel.CancelReason;

import java.util.ArrayList;

public interface PresenterView extends BaseView {
    void showList(ArrayList<CancelReason> list);
    void showPage(int page);
    void showDetails(String imageUrl, String prenom, String email, String phone);
}
