package com.ellenia.direto.model

/**
 * A store's message to the user shown as a menu row.
 */
class MenuUserMessage(val userMessage: UserMessage?, getType: Int?) : ItemRowBase(getType, userMessage?.id)
