/*
 * Supplies the Webservices held by the DeliveryApplication instance on each call; one shared
 * initializer instance is exposed.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.direto.base.Webservices

internal class WebservicesInitializer : () -> Webservices {
    override fun invoke(): Webservices {
        return DeliveryApplication.getInstance().webservices
    }

    companion object {
        val instance = WebservicesInitializer()
    }
}
