/*
 * Adapts a Kotlin no-argument lambda to Runnable, so each run call invokes the lambda.
 */
package com.didi.sdk.tools.utils

internal class Function0Runnable(private val function: () -> Unit) : Runnable {

    override fun run() {
        function.invoke()
    }
}
