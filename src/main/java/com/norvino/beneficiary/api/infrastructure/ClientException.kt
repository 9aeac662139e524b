package com.norvino.beneficiary.api.infrastructure

/** An HTTP error answer of the backend. */
class ClientException(val statusCode: Int, message: String? = null) : RuntimeException(message ?: "HTTP $statusCode")
