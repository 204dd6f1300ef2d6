/*
 * A String-keyed map of Any values that RegisterTy fills with login fields before passing it to
 * the login API call. Every override only forwards to NuHashMap, so its behavior is the parent's.
 */
package com.fenvofen.yatusydghsa.leitivity

import com.fenvofen.yatusydghsa.antnet.NuHashMap

class LoginParams : NuHashMap() {
    override val entries: MutableSet<MutableMap.MutableEntry<String, Any>>
        get() = super.entries

    override val keys: MutableSet<String>
        get() = super.keys

    override val size: Int
        get() = super.size

    override val values: MutableCollection<Any>
        get() = super.values

    override fun containsKey(key: String): Boolean {
        return super.containsKey(key)
    }



    override fun get(key: String): Any? {
        return super.get(key)
    }

    override fun getOrDefault(key: String, defaultValue: Any): Any {
        return super.getOrDefault(key, defaultValue)
    }

    override fun remove(key: String): Any? {
        return super.remove(key)
    }

    /**
     * Two-argument remove drops the key only while it maps to the given value, and reports whether
     * it did.
     */
    override fun remove(key: String, value: Any): Boolean {
        return super.remove(key, value)
    }
}
