package com.dalmedor.xiakan.mvvm.viewmodel

import android.os.Looper
import backend.BackendServer
import base.AppContextHolder
import com.dalmedor.xiakan.http.HttpConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AboutUsModelTest {

    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        AppContextHolder.instance.init(RuntimeEnvironment.getApplication())
        backend = BackendServer().start(0)
        HttpConfig.baseUrl = backend.url()
        HttpConfig.init()
    }

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun sysConfComesBackOutOfTheEnvelope() {
        val model = AboutUsModel()
        model.sysConf()
        val deadline = System.currentTimeMillis() + 10_000
        while (model.sysConfBean.readValue() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val conf = model.sysConfBean.readValue()!!
        assertEquals("1.0.0", conf.appVer)
        assertEquals("/h5/about_us.html", conf.aboutUs)
    }
}
