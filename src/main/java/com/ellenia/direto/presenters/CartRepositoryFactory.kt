/*
 * Supplies a new CartRepository each time it is invoked, with no caching.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.repositories.CartRepository

internal object CartRepositoryFactory : () -> CartRepository {
  override fun invoke(): CartRepository = CartRepository()
}
