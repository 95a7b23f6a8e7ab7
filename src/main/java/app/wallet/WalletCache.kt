/*
 * Keeps wallet entries in process-wide singletons: add appends to a private list and publishes it
 * to Storage, which getItems reads.
 */
package app.wallet

import com.zalrador.evacustomer.home.wallet.dataclass.model.WalletDataInfo

object WalletCache {
    object Storage {
        private var items: List<WalletDataInfo> = ArrayList()

        fun getItems(): List<WalletDataInfo> {
            return items
        }

        /**
         * A list set here directly is replaced by the private list on the next add.
         */
        fun setItems(items: List<WalletDataInfo>) {
            Storage.items = items
        }
    }

    private var items: MutableList<WalletDataInfo> = ArrayList()
    fun add(walletDataInfo: WalletDataInfo) {
        items.add(walletDataInfo)
        // Publish the accumulated list to the shared storage
        Storage.setItems(items)
    }

    fun getItems(): List<WalletDataInfo> {
        return Storage.getItems()
    }
}
