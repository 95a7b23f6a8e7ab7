package com.zalrador.evacustomer.home.addAddress

@kotlin.jvm.JvmInline()
internal value class ObserveAddressesBlock(private val fragment: AddUpdateAddressFragment) {
    // The flow never completes; collection runs until the scope is cancelled
    public suspend operator fun invoke() {
        // Each emitted address is handed to a collector bound to this fragment.
        fragment.presenter.chooserStateFlow.collect(ChosenAddressCollector(fragment))
    }
}
