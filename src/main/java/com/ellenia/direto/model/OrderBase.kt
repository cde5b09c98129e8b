package com.ellenia.direto.model

/**
 * A row of the order screens. An order built from an id alone is active by default.
 */
open class OrderBase(open val id: Long?, open val disabled: Boolean = false) {

	/**
	 * The kinds of row an order screen can hold.
	 */
	enum class Type {
		Header,
		Title,
		Id,
		Status,
		Promotions,
		Address,
		Warning,
		OrderItem,
		Footer,
		Unknown
	}
}
