/*
 * Reports a product click to the server asynchronously and only logs the outcome; callers get
 * nothing back and a failure doesn't reach them.
 */
package com.fenvofen.yatusydghsa.utils.shdialog

import android.app.Activity

import com.fenvofen.yatusydghsa.antnet.NuHashMap
import com.fenvofen.yatusydghsa.bemodel.MdeBase
import com.fenvofen.yatusydghsa.bemodel.MdeBaseObserver
import com.fenvofen.yatusydghsa.leitivity.TyBase

import app.net.ApiClient
import app.net.RxSchedulers
import app.typing.LogUtil
import app.typing.PrefHelper

/**
 * A product is applied for: the click is recorded on the server (app/product/onClick) with the
 * product's id and the user's id.
 */
object RequireCom {
    @JvmStatic
    fun onApply(activity: Activity, proId: String?) {
        val params = object : NuHashMap() {}
        // A null product id is sent as an empty string; the user id is empty when none was stored.
        params["proId"] = proId ?: ""
        params["userId"] = PrefHelper.getString("user_id", "")
        ApiClient.getInstance().api.onProductClick(params)
            .compose(RxSchedulers.applySchedulers(activity))
            .subscribe(object : MdeBaseObserver<MdeBase<Any?>>((activity as? TyBase)?.disposables) {
                override fun onBaseNext(response: MdeBase<Any?>) {
                    LogUtil.log("产品点击", "proId:$proId code:${response.code}")
                }

                override fun onBaseError(msg: String) {
                    LogUtil.log("产品点击失败", msg)
                }
            })
    }
}
