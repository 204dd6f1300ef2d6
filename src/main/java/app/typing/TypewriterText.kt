/*
 * Reveals a string in a TextView one character at a time. Each step runs on a new background
 * thread that posts the current prefix to the UI thread and then sleeps for charDelay. The view's
 * tag marks the active instance, and the listener's onStop runs once the view's text equals the
 * full text.
 */
package app.typing

import android.app.Activity
import android.content.Context
import android.widget.TextView
import app.callback.SimpleCallback

class TypewriterText(context: Context, view: TextView, text: String, delay: Long, callback: SimpleCallback) {
    val textView: TextView = view
    val fullText: String = text
    val charDelay: Long = delay
    var charIndex: Int = 0
    val listener: SimpleCallback = callback
    val textLength: Int = text.length

    init {
        // The view types for its newest typewriter only: an earlier one stops at its next step.
        view.tag = this
        startTyping(startIndex, context)
    }

    companion object {
        /**
         * Shared by every instance: each new typewriter starts at this index, so a nonzero value
         * skips that many leading characters.
         */
        var startIndex = 0

        private fun typeLoop(typewriter: TypewriterText, i: Int, context: Context) {
            // Typing ends when the view has a newer typewriter or the screen is gone.
            if (typewriter.textView.tag !== typewriter || (context as? Activity)?.isDestroyed == true) return
            try {
                // Prefixes grow from startIndex up to textLength inclusive. For "abc" starting at
                // 0, the view shows "", "a", "ab" and "abc", and then nextIndex 4 ends the chain.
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

        private fun updateText(typewriter: TypewriterText, content: String) {
            if (typewriter.textView.tag !== typewriter) return
            typewriter.textView.text = content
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
