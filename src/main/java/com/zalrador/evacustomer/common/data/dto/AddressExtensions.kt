/*
 * Converts addresses between data models and view models, and builds the display text for a view
 * model. Each conversion copies field by field and maps the data model's territory to the view
 * model's state. Results in view-model form then go through setFullAddress. The list conversion
 * puts default addresses first before mapping.
 */
package com.zalrador.evacustomer.common.data.dto

/**
 * Builds fullAddress by joining lane, street, city, state and pin code, skipping blank parts;
 * landmark and country are never included. It only ever sets isValidAddress to false, so an
 * address with every required part keeps whatever value it already had. Example: lane "12", street
 * "Main", city "Pune", state "MH", pin "411001" gives "12,Main,\nPune,MH, 411001".
 */
fun CommonAddressViewModel.setFullAddress() {
    val sb = StringBuilder()
    if (addressLane.isNullOrBlank()) {
        isValidAddress = false
    } else {
        sb.append(addressLane).append(",")
    }
    if (streetName.isNullOrBlank()) {
        isValidAddress = false
    } else {
        sb.append(streetName).append(",").append("\n")
    }
    if (city.isNullOrBlank()) isValidAddress = false else sb.append(city).append(",")
    if (state.isNullOrBlank()) isValidAddress = false else sb.append(state).append(", ")
    // A blank pin code does not invalidate the address. It just leaves the text ending in ", "
    // after the state.
    if (!pinCode.isNullOrBlank()) sb.append(pinCode)
    fullAddress = sb.toString()
}

fun transformDataModelIntoViewModel(dataModel: CommonAddressModel?) : CommonAddressViewModel {
    val addressViewModel = CommonAddressViewModel().apply {
        addressId = dataModel?.addressId
        addressName = dataModel?.addressName
        addressLane = dataModel?.addressLane
        streetName = dataModel?.streetName
        landmark = dataModel?.landmark
        city = dataModel?.city
        state = dataModel?.territory
        pinCode = dataModel?.pinCode
        country = dataModel?.country
        // A null model or a null flag both give false here.
        defaultAddress = dataModel?.defaultAddress == true
        surName = dataModel?.surName
        firstName = dataModel?.firstName
        mobile = dataModel?.mobile
    }
    addressViewModel.setFullAddress()
    return addressViewModel
}

/**
 * Returns null for a null list. A null element still yields a view model with every field null,
 * which setFullAddress then marks invalid.
 */
fun transformDataModelListIntoViewModelList(data: List<CommonAddressModel>?): ArrayList<CommonAddressViewModel>? {
    return data?.let { dataModelList ->
        val sortedModelList = dataModelList.sortedBy {
            // Sorting on the Boolean puts false before true, so default addresses come first;
            // sortedBy is stable, so other entries keep their order.
            it?.defaultAddress != true
        }
        val addressList = ArrayList<CommonAddressViewModel>()
        for (addressDataModel in sortedModelList) {
            val addressViewModel = CommonAddressViewModel().apply {
                addressId = addressDataModel?.addressId
                addressName = addressDataModel?.addressName
                addressLane = addressDataModel?.addressLane
                streetName = addressDataModel?.streetName
                landmark = addressDataModel?.landmark
                city = addressDataModel?.city
                state = addressDataModel?.territory
                pinCode = addressDataModel?.pinCode
                country = addressDataModel?.country
                defaultAddress = addressDataModel?.defaultAddress == true
                surName = addressDataModel?.surName
                firstName = addressDataModel?.firstName
                mobile = addressDataModel?.mobile
            }
            addressViewModel.setFullAddress()
            addressList.add(addressViewModel)
        }
        addressList
    }
}

/**
 * A null view model still returns a model, with nulls in the copied fields and false for
 * defaultAddress.
 */
fun transformViewModelIntoDataModel(addressViewModel: CommonAddressViewModel?): CommonAddressModel {
    return CommonAddressModel().apply {
        addressId = addressViewModel?.addressId
        addressName = addressViewModel?.addressName
        addressLane = addressViewModel?.addressLane
        streetName = addressViewModel?.streetName
        landmark = addressViewModel?.landmark
        city = addressViewModel?.city
        territory = addressViewModel?.state
        pinCode = addressViewModel?.pinCode
        country = addressViewModel?.country
        defaultAddress = addressViewModel?.defaultAddress == true
        surName = addressViewModel?.surName
        firstName = addressViewModel?.firstName
        mobile = addressViewModel?.mobile
        // This replaces the country copied two lines above, so the view model's country never
        // reaches the result.
        country = "India"
        channelType = "ANDROID"
        appVersion = "3.30.3"
    }
}
