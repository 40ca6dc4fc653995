/*
 * Gives the application one coroutine scope on the default dispatcher, which callers reach through
 * launchGlobalTask. onTerminate cancels the scope, which stops its running tasks and any launched
 * later, and onCreate hands the application to WifiReconnectHelper.getInstances.
 */
package com.aldavia.compression

import android.app.Application
import com.aldavia.compression.util.WifiReconnectHelper
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

// 全局作用域
open class ScopeApp : Application() {

    // 使用 SupervisorJob() 确保子协程失败不会导致整个 Scope 取消。
    private val applicationScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    // 全局启动器：可以在应用的任何地方调用，以启动一个与应用同生命周期的协程。
    fun launchGlobalTask(
        context: CoroutineContext = EmptyCoroutineContext,
        block: suspend CoroutineScope.() -> Unit
    ) = applicationScope.launch(context, block = block)

    override fun onCreate() {
        super.onCreate()
        // Runs after super.onCreate, so the application is fully set up before the helper receives
        // it.
        WifiReconnectHelper.getInstances(this)
    }

    override fun onTerminate() {
        // 在 Application 终止时取消协程作用域
        applicationScope.cancel()
        super.onTerminate()
    }
}
