package com.norvino.beneficiary

import android.app.Application
import app.push.PushJobService
import com.norvino.beneficiary.di.appModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.android.ext.android.get

class BeneficiaryApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // The host (Robolectric) makes a new Application for each test in one process.
        stopKoin()
        startKoin {
            androidContext(this@BeneficiaryApplication)
            modules(appModule)
        }
        PushJobService.schedule(this, get())
    }
}
