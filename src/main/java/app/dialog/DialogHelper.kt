/*
 * Builds and shows the app's modal dialogs: each function inflates a layout, shows a Dialog or
 * AlertDialog, fills in its texts and wires its buttons to a SimpleCallback before dismissing. In
 * every confirm-style dialog the confirming button calls onStop and the other button calls
 * onStart, so callers put their accept action in onStop. The download dialog passes a URL to
 * ApkDownloader, shows its progress as a percentage and installs the finished file. The privacy
 * dialog uses createPrivacyText, whose two ClickableSpan classes open bundled HTML pages in
 * WebviewTy through Navigator. Nothing is shared between calls, and each call owns its own dialog.
 */
package app.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.callback.SimpleCallback
import app.typing.LogUtil
import app.typing.Navigator
import app.typing.ToastUtil
import com.antydfiyftfc.poiuligjhfrgf.R
import com.fenvofen.yatusydghsa.leitivity.WebviewTy
import lib.download.ApkDownloader

class DialogHelper {
    companion object Dialogs {

        /**
         * Java overloads may leave out the trailing icon and button-label arguments, which then
         * default to the exit icon, "确定" and "取消".
         */
        @JvmOverloads
        fun showLogoutDialog(mContext:Context, textString:String, mCenDialog: SimpleCallback,
                             @DrawableRes iconRes:Int=R.drawable.qsetting_exit_login,okString:String="确定",cancelString:String="取消"){
            val view=View.inflate(mContext,R.layout.tsetting_dialog,null)
            val drawerDialog=Dialog(mContext,R.style.DialogTheme)
            drawerDialog.setContentView(view)
            drawerDialog.show()
            // Text containing "注销" becomes a dark title shown with dialog_title_two, and
            // login_content is hidden. Any other text goes into login_content under the "退出登录"
            // heading, and both title views are INVISIBLE, so they still keep their space.
            if(textString.contains("注销")){
              drawerDialog.findViewById<TextView>(R.id.dialog_title).text=textString
              drawerDialog.findViewById<TextView>(R.id.dialog_title).visibility = View.VISIBLE
              drawerDialog.findViewById<TextView>(R.id.dialog_title_two).visibility = View.VISIBLE
              drawerDialog.findViewById<TextView>(R.id.login_content).visibility = View.GONE
              drawerDialog.findViewById<TextView>(R.id.dialog_title).setTextColor(ContextCompat.getColor(mContext,R.color.m333333))
            }else{
                drawerDialog.findViewById<TextView>(R.id.dialog_title).setTextColor(ContextCompat.getColor(mContext,R.color.m666666))
                drawerDialog.findViewById<TextView>(R.id.dialog_title).visibility = View.INVISIBLE
                drawerDialog.findViewById<TextView>(R.id.dialog_title_two).visibility = View.INVISIBLE
                drawerDialog.findViewById<TextView>(R.id.login_content).text=textString
                drawerDialog.findViewById<TextView>(R.id.title_top).text="退出登录"
            }
            drawerDialog.findViewById<TextView>(R.id.mine_drawer_dialog_ok).text=okString
            drawerDialog.findViewById<TextView>(R.id.mine_drawer_dialog_cancel).text=cancelString

            // Confirm calls onStop and cancel calls onStart, and each then dismisses the dialog.
            // Closing the dialog with the back key calls neither callback.
            drawerDialog.findViewById<TextView>(R.id.mine_drawer_dialog_ok).setOnClickListener {
                mCenDialog.onStop()
                drawerDialog.dismiss()
            }
            drawerDialog.findViewById<TextView>(R.id.mine_drawer_dialog_cancel).setOnClickListener {
                mCenDialog.onStart()
                drawerDialog.dismiss()
            }
        }

        fun showCommonDialog(mContext:Context, textString:String, mCenDialog: SimpleCallback,
                             okString:String="确定",cancelString:String="取消"){
            val view=View.inflate(mContext,R.layout.encommon_dialog,null)
            val drawerDialog=AlertDialog.Builder(mContext).create()
            drawerDialog.setView(view)
            // An AlertDialog installs its custom view only while it is being shown, so show() must
            // come before the findViewById calls below or they return null.
            drawerDialog.show()
            drawerDialog.findViewById<TextView>(R.id.dialog_title).text=textString
            drawerDialog.findViewById<TextView>(R.id.mine_drawer_dialog_ok).text=okString
            drawerDialog.findViewById<TextView>(R.id.mine_drawer_dialog_cancel).text=cancelString
            drawerDialog.findViewById<TextView>(R.id.mine_drawer_dialog_cancel).setTextColor(mContext.resources.getColor(R.color.mbbbbbb))
            drawerDialog.findViewById<TextView>(R.id.mine_drawer_dialog_ok).setOnClickListener {
                mCenDialog.onStop()
                drawerDialog.dismiss()
            }
            drawerDialog.findViewById<TextView>(R.id.mine_drawer_dialog_cancel).setOnClickListener {
                mCenDialog.onStart()
                drawerDialog.dismiss()
            }
        }

        @SuppressLint("SetTextI18n")
        fun showDemandDialog(mContext:Context, textString:String, mCenDialog: SimpleCallback){
            val view=View.inflate(mContext,R.layout.actlei_demand_dialog,null)
            val demandDialog=AlertDialog.Builder(mContext).create()
            demandDialog.setView(view)
            demandDialog.show()
            // The font is loaded from assets on every call, and createFromAsset throws if
            // fonts/paopao.ttf is missing.
            val fontFace:Typeface=Typeface.createFromAsset(mContext.assets,"fonts/paopao.ttf")
            demandDialog.findViewById<TextView>(R.id.blast_image).typeface=fontFace
            // With textString "8.88" the label reads "¥ 8.88".
            demandDialog.findViewById<TextView>(R.id.blast_image).text="¥ $textString"
            // The cast needs the animation resource's root to be a set; a single animation element
            // would make it throw ClassCastException.
            val mAnimationSet=AnimationUtils.loadAnimation(mContext,R.anim.anidemand_dialog_image) as AnimationSet
            demandDialog.findViewById<TextView>(R.id.blast_image).startAnimation(mAnimationSet)
            demandDialog.findViewById<TextView>(R.id.ok).setOnClickListener {
                mCenDialog.onStop()
                demandDialog.dismiss()
                // Cancelling after dismiss stops the animation on the label that is no longer
                // visible.
                mAnimationSet.cancel()
            }
            demandDialog.findViewById<TextView>(R.id.cancel).setOnClickListener {
                mCenDialog.onStart()
                demandDialog.dismiss()
                mAnimationSet.cancel()
            }
        }

        /**
         * Shows a non-cancelable progress dialog while ApkDownloader fetches downloadUrl, then
         * asks ApkDownloader to install the downloaded file. Apart from a download error, only the
         * loading_cancel image closes it.
         */
        fun showDownloadDialog(productName:String,mContext: Activity, downloadUrl:String, mCenDialog: SimpleCallback){
            val view=View.inflate(mContext,R.layout.hloading_in_web,null)
            val drawerDialog=Dialog(mContext,R.style.DialogTheme)
            drawerDialog.setContentView(view)
            drawerDialog.setCancelable(false)
            drawerDialog.show()
            drawerDialog.findViewById<ImageView>(R.id.loading_cancel).setOnClickListener {
                drawerDialog.dismiss()
            }
            // These views come from the inflated view, which is the dialog's content tree, so the
            // listener callbacks below can keep updating them.
            val load_percent=view.findViewById<TextView>(R.id.load_percent)
            val apk_Loading=view.findViewById<ProgressBar>(R.id.apk_loading)
            val loading_content=view.findViewById<TextView>(R.id.loading_content)
            loading_content.text=productName+",正在下载"
            apk_Loading.progress=0
            // The first progress callback sets this to false, so the bar's max is assigned only
            // once.
            var isTotalCount = true
                ApkDownloader.create(mContext)
                    .url(downloadUrl)
                    .listener(object : ApkDownloader.DownloadListener{
                        // A failed download closes the dialog and shows a toast. After a completed
                        // download the dialog stays open, and the install result is reported only
                        // by a toast.
                        override fun onError(e: Exception) {
                            drawerDialog.dismiss()
                            ToastUtil.show("下载失败")
                        }

                        override fun onComplete(path: String) {
                            LogUtil.log("路径", path)
                            ApkDownloader
                                .install(mContext, path, object : ApkDownloader.InstallListener{
                                    override fun onError(e: Exception) {
                                        ToastUtil.show("安装失败")
                                    }

                                    override fun onSuccess() {
                                        ToastUtil.show("正在安装程序")
                                    }

                                });
                        }

                        override fun onCancel() {

                        }

                        @SuppressLint("SetTextI18n")
                        override fun onProgress(totalProgress: Long, currentProgress: Long) {
                            LogUtil.log("总进度", totalProgress.toString())
                            LogUtil.log("进度", currentProgress.toString())
                            if(isTotalCount){
                                isTotalCount=false
                                // total / total * 100 is 100 for any nonzero total, so the bar
                                // runs on a 0..100 percent scale. A zero total gives NaN, which
                                // toInt turns into 0.
                                apk_Loading.max= (totalProgress.toFloat() / totalProgress * 100).toInt()
                                LogUtil.log("进度tiao总进度tiao总进度tiao总", "" + totalProgress.toInt())
                            }
                            // For a total of 2,000,000 and a current value of 500,000, the result
                            // is 500000 / 2000000 * 100 = 25, so the bar and label show 25. Float
                            // division avoids the truncation to 0 that Long division would give.
                            apk_Loading.progress=(currentProgress.toFloat() / totalProgress * 100).toInt()
                            LogUtil.log("进度tiao部分", "" + currentProgress.toInt())
                            LogUtil.log("百分比", (currentProgress.toFloat() / totalProgress * 100).toInt().toString() + "%")
                            // Only an exact 100 switches the text to the finished message, because
                            // a value such as 99.9 truncates to 99.
                            if ((currentProgress.toFloat() / totalProgress * 100).toInt() == 100) {

                                loading_content.text="下载已完成"
                            }
                            load_percent.text=StringBuffer().append((currentProgress.toFloat() / totalProgress * 100).toInt()).append("%")
                        }

                        override fun onStart() {
                            ToastUtil.show("正在下载中")
                        }

                    })
                    .start()

        }
        /**
         * The dialog is non-cancelable, so the user must tap agree (onStop) or disagree (onStart)
         * to close it.
         */
        fun showPrivacyDialog(mContext: Context, mSyDialogCenter: SimpleCallback) {
            val shareDialog=AlertDialog.Builder(mContext).create()
            val view = LayoutInflater.from(mContext).inflate(R.layout.tu_privacy_show, null)
            val privacyText = view.findViewById<TextView>(R.id.content_third_part2)
            // Index 2 selects the chang_privacy_color string and its matching span offsets.
            privacyText.text = createPrivacyText(mContext, 2)
            // Without LinkMovementMethod the TextView would not pass taps on to the
            // ClickableSpans.
            privacyText.movementMethod = LinkMovementMethod.getInstance()
            view.findViewById<TextView>(R.id._agree).setOnClickListener {
                mSyDialogCenter.onStop()
                shareDialog.dismiss() }
                view.findViewById<TextView>(R.id.dis_agree).setOnClickListener {
                mSyDialogCenter.onStart()
                shareDialog.dismiss() }
                // Here the view is set before show(), and the buttons are looked up on the
                // inflated view rather than on the dialog, so no show-first ordering is needed.
                shareDialog.setView(view)
                shareDialog.setCancelable(false)
                shareDialog.show()
        }
        /**
         * Cancel handler for showFirstLoginDialog: it calls onStart and dismisses. The view
         * argument is the view that was tapped.
         */
        fun onHomepageCancelClick(mCenDialog:SimpleCallback,drawerDialog: Dialog,view: View){
            mCenDialog.onStart()
            drawerDialog.dismiss()
        }
        /**
         * The dialog is non-cancelable. right_now calls onStop, and homepage_cancel goes through
         * onHomepageCancelClick, which calls onStart.
         */
        fun showFirstLoginDialog(mContext: Context,mCenDialog: SimpleCallback){
            val view=View.inflate(mContext,R.layout.fampage_first_login_dialog,null)
            val drawerDialog=Dialog(mContext,R.style.DialogTheme)
            drawerDialog.setContentView(view)
            drawerDialog.setCancelable(false)
            drawerDialog.show()

            view.findViewById<Button>(R.id.right_now).setOnClickListener {
                 mCenDialog.onStop()
                 drawerDialog.dismiss()
            }
            view.findViewById<ImageView>(R.id.homepage_cancel).setOnClickListener { onHomepageCancelClick(mCenDialog,drawerDialog,it) }


        }
        /**
         * Index 2 picks chang_privacy_color with the privacy link first; any other index picks
         * shi_first_privacy with the service link first. The offsets are fixed character
         * positions, so the chosen string must be at least 38 or 35 characters long or setSpan
         * throws IndexOutOfBoundsException. Editing the string's text shifts which words become
         * links.
         */
        fun createPrivacyText(mContext: Context, index: Int): SpannableString {
            val resources = mContext.resources
            val string = if (index == 2) {
                resources.getString(R.string.chang_privacy_color)
            } else {
                resources.getString(R.string.shi_first_privacy)
            }
            val spannableString = SpannableString(string)
            val serviceLinkSpan = ServiceLinkSpan(mContext)
            val privacyLinkSpan = PrivacyLinkSpan(mContext)
            if (index == 2) {
                // For index 2, characters 23 to 28 open the privacy page and characters 30 to 37
                // open the service page, because end offsets are exclusive.
                spannableString.setSpan(privacyLinkSpan, 23, 29, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableString.setSpan(serviceLinkSpan, 30, 38, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else {
                spannableString.setSpan(serviceLinkSpan, 22, 28, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableString.setSpan(privacyLinkSpan, 29, 35, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            return spannableString
        }
        /**
         * A clickable span that opens the bundled privacy HTML in WebviewTy. It keeps the Context
         * it was built with, and Navigator.start uses that Context to launch the screen.
         */
        private class PrivacyLinkSpan(private val context: Context) :
            ClickableSpan() {

            override fun onClick(widget: View) {
                // 跳转到隐私政策页面逻辑
                val bundle = Bundle()
                bundle.putString("webUrl", "file:///android_asset/ysprivacy.html")
                Navigator.start(context, WebviewTy::class.java, bundle)
            }

            override fun updateDrawState(ds: TextPaint) {
                // super applies ClickableSpan's link styling, which is the link color plus an
                // underline. The color is then replaced with m6bc2ed while the underline stays.
                super.updateDrawState(ds)
                ds.color = context.resources.getColor(R.color.m6bc2ed)
            }
        }
        /**
         * Works like PrivacyLinkSpan, but opens fwservice.html instead.
         */
        private class ServiceLinkSpan(private val context: Context) : ClickableSpan() {
            override fun onClick(widget: View) {
                // 跳转到服务协议页面逻辑
                val bundle = Bundle()
                bundle.putString("webUrl", "file:///android_asset/fwservice.html")
                Navigator.start(context, WebviewTy::class.java, bundle)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = context.resources.getColor(R.color.m6bc2ed)
            }
        }
    }
}
