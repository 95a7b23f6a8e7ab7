/*
 * View callback receiving the voucher list together with a flag reporting whether loading failed.
 */
package app.voucher.flow;

import app.session.BaseView;
import com.zalrador.evacustomer.common.data.dto.voucher.VoucherDTO;

import java.util.ArrayList;

public interface StoreView extends BaseView {
  void showVouchers(ArrayList<VoucherDTO.Vouchers> vouchers, boolean error);
}
