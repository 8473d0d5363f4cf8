/*
 * Base class for Android services that writes a debug line through LogUtils for each lifecycle and
 * system callback, then hands the call on unchanged to the Service implementation and returns its
 * result where there is one. Subclasses keep this logging only if their overrides call super.
 */
package cn.allenex.base

import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.IBinder
import cn.allenex.base.log.LogUtils
import java.io.FileDescriptor
import java.io.PrintWriter

abstract class BaseService : Service() {

    companion object{
        /**
         * Every log line uses this one tag, including those made on behalf of subclasses, so the
         * output does not show which service class produced it.
         */
        private const val TAG="BaseService"
    }
    /**
     * Returning null means clients that bind receive no IBinder; a subclass must override this to
     * support binding.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun attachBaseContext(newBase: Context?) {
        LogUtils.d(TAG,"attachBaseContext")
        super.attachBaseContext(newBase)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        LogUtils.d(TAG,"onConfigurationChanged $newConfig")
        super.onConfigurationChanged(newConfig)
    }

    override fun onLowMemory() {
        LogUtils.d(TAG,"onLowMemory ")
        super.onLowMemory()
    }

    override fun onTrimMemory(level: Int) {
        LogUtils.d(TAG,"onTrimMemory $level ")
        super.onTrimMemory(level)
    }

    override fun onCreate() {
        LogUtils.d(TAG,"onCreate ")
        super.onCreate()
    }

    @Deprecated("Deprecated in Java")
    override fun onStart(intent: Intent?, startId: Int) {
        LogUtils.d(TAG,"onStart ")
        super.onStart(intent, startId)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        LogUtils.d(TAG,"onStartCommand ")
        // The restart mode returned is the Service default; a subclass overrides this to choose
        // another.
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        LogUtils.d(TAG,"onDestroy ")
        super.onDestroy()
    }

    override fun onUnbind(intent: Intent?): Boolean {
        LogUtils.d(TAG,"onUnbind ")
        return super.onUnbind(intent)
    }

    override fun onRebind(intent: Intent?) {
        LogUtils.d(TAG,"onRebind ")
        super.onRebind(intent)
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        LogUtils.d(TAG,"onTaskRemoved ")
        super.onTaskRemoved(rootIntent)
    }

    override fun dump(fd: FileDescriptor?, writer: PrintWriter?, args: Array<out String>?) {
        LogUtils.d(TAG,"dump ")
        super.dump(fd, writer, args)
    }

    override fun onTimeout(startId: Int) {
        LogUtils.d(TAG,"onTimeout ")
        super.onTimeout(startId)
    }
}
