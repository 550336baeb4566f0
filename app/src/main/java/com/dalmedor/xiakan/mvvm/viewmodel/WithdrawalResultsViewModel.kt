/*
 * Declares a view model that adds nothing to BaseViewModel.
 */
package com.dalmedor.xiakan.mvvm.viewmodel

import com.example.libcommon.base.BaseViewModel

class WithdrawalResultsViewModel : BaseViewModel()
