package app.typing

import android.content.Context
import android.widget.TextView
import app.callback.SimpleCallback

class TypewriterText(context: Context, tv: TextView, s: String, e: Long, result: SimpleCallback) {
    val textView: TextView = tv
    val fullText: String = s
    val charDelay: Long = e
    var charIndex: Int = 0
    val listener: SimpleCallback = result
    val textLength: Int = s.length

    init {
        startTyping(startIndex, context)
    }

    companion object {
        var startIndex = 0

        private fun typeLoop(typewriter: TypewriterText, i: Int, context: Context) {
            try {
                val content = typewriter.fullText.substring(0, i)
                typewriter.textView.post { updateText(typewriter, content) }
                Thread.sleep(typewriter.charDelay)
                val nextIndex = i + 1
                typewriter.charIndex = nextIndex
                if (nextIndex <= typewriter.textLength) {
                    typewriter.startTyping(nextIndex, context)
                }
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }

        private fun updateText(typewriter: TypewriterText, stv: String) {
            typewriter.textView.text = stv
            if (typewriter.textView.text == typewriter.fullText) {
                typewriter.listener.onStop()
            }
        }
    }

    // Each step shows one more character, waits charDelay, then starts the next step
    fun startTyping(i: Int, context: Context) {
        Thread { typeLoop(this, i, context) }.start()
    }
}
