/*
 * Saves a delivery address tied to a store, attaches it to that store's cart, and exposes stored
 * addresses as LiveData. saveAddress stamps the current time and hands off to the private async
 * writer. That writer updates the cart through CartRepository, inserts the address, and returns
 * the stamped copy for the callback.
 */
package com.ellenia.direto.repositories

import android.arch.lifecycle.LiveData
import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.direto.extensions.executeAsync
import com.ellenia.direto.model.entity.Address

class AddressRepository {

    private val addressDao by lazy {
        DeliveryApplication.getInstance().database.addressDao()
    }

    private val cartRepository by lazy {
        CartRepository()
    }

    fun saveAddress(address: Address, xpos: Long, callback: (Address) -> Unit) {
        saveAddressWithTimestamp(address, System.currentTimeMillis(), xpos, callback)
    }

    private fun saveAddressWithTimestamp(address: Address, timestamp: Long, xpos: Long, callback: (Address) -> Unit) {
        // copy leaves the caller's object unchanged, and the callback receives this stamped copy.
        val addressWithId = address.copy(timestamp = timestamp, selectedAtStore = xpos)
        executeAsync(
            {
                cartRepository.findCartWithItems(xpos) { cartWithItems ->
                    cartWithItems.cart?.let {
                        it.address = addressWithId
                        cartRepository.save(it)
                    }
                }
                this@AddressRepository.addressDao.insert(addressWithId)
                return@executeAsync addressWithId
            },
            callback
        )
    }

    fun getAddressById(id: Long): LiveData<Address> {
        return this.addressDao.findLiveById(id)
    }

    class DeleteAllAction(private val repository: AddressRepository) : () -> Unit {
        override fun invoke() {
            // Reads every address, then deletes that list in a second DAO call.
            repository.addressDao.delete(repository.addressDao.getAll())
        }
    }

}
