package com.ellenia.direto.activities

import com.ellenia.direto.base.DeliveryActivity

/**
 * Hosts the pizza screens named by the intent's "fragment_name" extra.
 */
class PizzaItemsActivity : DeliveryActivity()
