/*
 * Gives every reply a status string that is mapped to an enum value.
 */
package com.ellenia.direto.model.wrapper

abstract class BaseResponse {

	protected abstract val statusString: String?
	abstract val message: String?

	enum class Status(val rawValue: String) {
		Success("success"),
		Error("error"),
		Fail("fail"),
		Other("")
	}

	/**
	 * Null or any unlisted text maps to Other.
	 */
	val statusType: Status
		get() = when (statusString) {
			Status.Success.rawValue -> {
				Status.Success
			}
			Status.Error.rawValue -> {
				Status.Error
			}
			Status.Fail.rawValue -> {
				Status.Fail
			}
			else -> {
				Status.Other
			}
		}
}
