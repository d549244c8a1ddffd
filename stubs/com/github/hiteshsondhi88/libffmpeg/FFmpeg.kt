// Stand-in for FFmpegAndroid: runs this machine's ffmpeg program.
package com.github.hiteshsondhi88.libffmpeg

import android.content.Context

open class LoadBinaryResponseHandler {
    open fun onFailure() {}
}

open class ExecuteBinaryResponseHandler {
    open fun onStart() {}
    open fun onSuccess(message: String) {}
    open fun onFailure(message: String) {}
}

class FFmpeg {
    fun loadBinary(handler: LoadBinaryResponseHandler) {
        if (!run("-version").second) handler.onFailure()
    }

    /**
     * Starts a new thread for each call and never refuses a second command, unlike the library,
     * which throws while one is running.
     */
    fun execute(cmd: Array<String>, handler: ExecuteBinaryResponseHandler) = Thread {
        handler.onStart()
        val (output, succeeded) = run(*cmd)
        if (succeeded) handler.onSuccess(output) else handler.onFailure(output)
    }.start()

    private fun run(vararg cmd: String) = try {
        val process = ProcessBuilder("ffmpeg", *cmd).redirectErrorStream(true).start()
        process.outputStream.close()
        process.inputStream.reader().readText() to (process.waitFor() == 0)
    } catch (e: java.io.IOException) {
        e.toString() to false
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context) = FFmpeg()
    }
}
