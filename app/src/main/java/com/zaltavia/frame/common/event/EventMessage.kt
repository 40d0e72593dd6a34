package com.zaltavia.frame.common.event

/** An EventBus message: code tells what happened, data carries it. */
class EventMessage<T>(val code: Int, val data: T)
