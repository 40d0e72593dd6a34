package com.zaltavia.frame.common.mvvm.model

import android.app.Application

/** Where a view model's data comes from. */
open class BaseModel(val application: Application?)
