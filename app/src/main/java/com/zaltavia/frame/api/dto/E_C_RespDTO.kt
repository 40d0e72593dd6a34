package com.zaltavia.frame.api.dto

/** Envelope of the goods API: code 0 is success, msg tells why not. */
data class E_C_RespDTO<T>(val code: Int, val msg: String?, val data: T)
