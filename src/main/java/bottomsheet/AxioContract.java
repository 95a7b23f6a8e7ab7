/*
 * Screen contract that adds showing a PopupContent to the BaseView methods.
 */
package bottomsheet;

import com.zalrador.evacustomer.common.data.dto.wcms.PopupContent;

import app.session.BaseView;

public interface AxioContract extends BaseView {
   void showPopupContent(PopupContent content);
}
