package com.ellenia.direto.base

/**
 * Hosts the payment methods screen named by the intent's "fragment_name" extra.
 */
class PaymentMethodsActivity : DeliveryActivity()
