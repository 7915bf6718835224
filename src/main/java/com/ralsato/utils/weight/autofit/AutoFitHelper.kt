package com.ralsato.utils.weight.autofit

/** The autofittextview library's helper, under this module's name. */
typealias AutoFitHelper = me.grantland.widget.AutofitHelper
