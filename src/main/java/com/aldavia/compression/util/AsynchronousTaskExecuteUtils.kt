/*
 * A process-wide scheduled executor with three core threads. Its thread factory names threads from
 * a counter, so they become XtApp_1, XtApp_2 and so on. Each thread logs uncaught exceptions
 * through the logger.
 */
package com.aldavia.compression.util

import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/**
 * 线程池
 * */
object AsynchronousTaskExecuteUtils :
    ScheduledThreadPoolExecutor(
        3, object : ThreadFactory {
            /**
             * Starts at 1, and andIncrement returns the value before it is incremented.
             */
            val threadNumber = AtomicInteger(1)

            /**
             * A single handler instance is shared by every thread the factory creates.
             */
            val uncaughtExceptionHandler =
                Thread.UncaughtExceptionHandler { t, e ->
                    com.orhanobut.logger.Logger.d("Thread [" + t.name + "] - exception: " + e.message)
                }


            override fun newThread(r: Runnable): Thread {
                val thread = Thread(
                    r, "XtApp_" + threadNumber.andIncrement
                )
                thread.uncaughtExceptionHandler = uncaughtExceptionHandler
                return thread
            }

        }
    )
