/*
 * Decides whether the device looks rooted by combining three checks, any of which is enough:
 * Crashlytics' CommonUtils.isRooted, an "su" file in any PATH directory, and running
 * "/system/xbin/which su". The checks run in that order and stop at the first positive one.
 */
package ge.lb.mobilebank.presentation.helper

import android.content.Context

import com.google.firebase.crashlytics.internal.common.CommonUtils

import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader

class RootDetector {
    companion object {
        private fun isRootedByFirebase(context: Context): Boolean {
            return CommonUtils.isRooted()
        }

        private fun hasSuBinaryInPath(): Boolean {
            // A missing PATH makes paths null, and the !! below then throws instead of returning
            // false.
            val paths = System.getenv("PATH")?.split(":".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()
            for (path in paths!!) {
                val su = File(path, "su")
                if (su.exists()) return true
            }
            return false
        }

        private fun hasSuBinaryViaShell(): Boolean {
            var process: Process? = null
            try {
                process = Runtime.getRuntime().exec(arrayOf("/system/xbin/which", "su"))
                val result = BufferedReader(InputStreamReader(process!!.inputStream))
                // Any output line from which counts as finding su; any Throwable, including a
                // missing which binary, counts as not found, and the process is always destroyed.
                return result.readLine() != null
            } catch (e: Throwable) {
                return false
            } finally {
                process?.destroy()
            }
        }

        private fun isDeviceRooted(context: Context): Boolean {
            return isRootedByFirebase(context) || hasSuBinaryInPath() || hasSuBinaryViaShell()
        }

        fun isRooted(context: Context): Boolean {
            val rooted = isDeviceRooted(context)
            return rooted
        }
    }
}
