package com.ellenia.direto.core

/**
 * Values that change with the build type. The backend address is a setting: a run points the app
 * at its server through the system property "direto.baseUrl" or by assigning baseUrl before the
 * first request; the "AppUrlEndpoint" preference still overrides both.
 */
object BuildTypeConfig {

    const val BASE_URL_PROPERTY = "direto.baseUrl"

    /**
     * An empty value means unset, so each read falls back to the system property and then to
     * localhost port 8080.
     */
    var baseUrl: String = ""
        get() = field.ifEmpty { System.getProperty(BASE_URL_PROPERTY) ?: "http://localhost:8080/" }

    const val find_zip_uri = "https://www.example.com/busca-cep"
}
