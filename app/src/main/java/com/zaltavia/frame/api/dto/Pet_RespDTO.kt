package com.zaltavia.frame.api.dto

/** Envelope of the blog and pet article APIs. */
data class Pet_RespDTO<T>(val code: Int, val msg: String?, val data: T)
