/*
 * Koin definitions for the app's dependency graph. The first module registers a view-model factory
 * for each screen, each built with a no-argument constructor. The second exposes one shared
 * database instance and two DAOs taken from it. Both are gathered into a single list so they can
 * be loaded together.
 */
package com.dalmedor.xiakan.mvvm.di

import com.dalmedor.xiakan.local.AppDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin's viewModel entries give one instance per ViewModelStoreOwner, so that instance survives
 * configuration changes. None of these constructors take arguments, so nothing from localModule is
 * injected into them.
 */
val viewModelModule = module {
    viewModel {
        com.dalmedor.xiakan.mvvm.viewmodel.MainViewModel()
    }
    viewModel {
        com.dalmedor.xiakan.mvvm.viewmodel.H5ViewModel()
    }
    viewModel {
        com.dalmedor.xiakan.mvvm.viewmodel.RecommendViewModel()
    }
    viewModel{
        com.dalmedor.xiakan.mvvm.viewmodel.LikeDetailViewModel()
    }
    viewModel{
        com.dalmedor.xiakan.mvvm.viewmodel.LikeViewModel()
    }

    viewModel{
        com.dalmedor.xiakan.mvvm.viewmodel.SearchHistoryViewModel()
    }
    viewModel{
        com.dalmedor.xiakan.mvvm.viewmodel.LoginViewModel()
    }
    viewModel{
        com.dalmedor.xiakan.mvvm.viewmodel.MineViewModel()
    }

    viewModel{
        com.dalmedor.xiakan.mvvm.viewmodel.PlayHouseViewModel()
    }
    viewModel{
        com.dalmedor.xiakan.mvvm.viewmodel.NormalCategoryViewModel()
    }
    viewModel{
        com.dalmedor.xiakan.mvvm.viewmodel.WatchRecordViewmodel()
    }
    viewModel{ com.dalmedor.xiakan.mvvm.viewmodel.SetViewModel() }
    viewModel{ com.dalmedor.xiakan.mvvm.viewmodel.MoneyRemainViewModel() }
    viewModel { com.dalmedor.xiakan.mvvm.viewmodel.ChargeRecordViewModel() }
    viewModel { com.dalmedor.xiakan.mvvm.viewmodel.VipChargeViewModel() }
    viewModel { com.dalmedor.xiakan.mvvm.viewmodel.CoinChargeViewModel() }
    viewModel { com.dalmedor.xiakan.mvvm.viewmodel.LoginOffViewModel() }
    viewModel { com.dalmedor.xiakan.mvvm.viewmodel.SplashViewModel() }

    viewModel{ com.dalmedor.xiakan.mvvm.viewmodel.BenefitViewModel()}
    viewModel { com.dalmedor.xiakan.mvvm.viewmodel.IncomeRecordViewModel() }
    viewModel { com.dalmedor.xiakan.mvvm.viewmodel.HistoryViewModel() }
    viewModel{ com.dalmedor.xiakan.mvvm.viewmodel.WithdrawalResultsViewModel() }
    viewModel{ com.dalmedor.xiakan.mvvm.viewmodel.WalletViewModel() }
    viewModel { com.dalmedor.xiakan.mvvm.viewmodel.EditViewModel() }
    viewModel { com.dalmedor.xiakan.mvvm.viewmodel.WalletRecordViewModel() }
    viewModel { com.dalmedor.xiakan.mvvm.viewmodel.MineLikeViewModel() }
    viewModel { com.dalmedor.xiakan.mvvm.viewmodel.AboutUsModel() }
    viewModel { com.dalmedor.xiakan.mvvm.viewmodel.MemberCenterViewModel() }
    viewModel { com.dalmedor.xiakan.mvvm.viewmodel.ActivationRecordViewModel() }
}

val localModule = module {
    // A single is created lazily on first lookup and then reused for the container's lifetime.
    // androidContext() only resolves if an Android context was supplied when Koin started;
    // otherwise this definition fails.
    single { AppDatabase.getInstance(androidContext()) }
    // Both DAOs are taken from the AppDatabase single through get(), so they share one database
    // instance. Resolving a DAO first creates the database if it does not exist yet.
    single { get<AppDatabase>().searchHistoryDao() }
    single { get<AppDatabase>().videoProgressDao() }
}

/**
 * These two modules define different types, so their order in this list does not change how
 * anything resolves.
 */
val modules = listOf(
    viewModelModule, localModule
)
