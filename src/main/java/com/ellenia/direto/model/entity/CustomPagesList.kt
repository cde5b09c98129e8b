package com.ellenia.direto.model.entity

/**
 * An empty page list for a store that sent none.
 */
class CustomPagesList : CustomPages()
