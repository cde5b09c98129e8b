package com.ellenia.direto.activities

import com.ellenia.direto.base.DeliveryActivity

/**
 * Hosts the fragment named by the intent's "fragment_name" extra.
 */
class CameraActivity : DeliveryActivity()
