/*
 * A title-only order row; OrderBase gets null and id is not overridden.
 */
package com.ellenia.direto.model

data class OrderTitle(@JvmField val title: String?) : OrderBase(null)
