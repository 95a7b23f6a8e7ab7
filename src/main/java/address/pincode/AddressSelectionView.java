package address.pincode;

import app.session.BaseView;
import com.zalrador.evacustomer.common.data.dto.CommonAddressViewModel;

import java.util.ArrayList;

/**
 * View contract for the pincode and address selection sheet.
 */
public interface AddressSelectionView extends BaseView {
    void showAddresses(ArrayList<CommonAddressViewModel> addressViewModels);

    void showPincodeAlert();

    void onPinCodeSelected(String pinCode, String storeName, String locationSrc);
}
