/*
 * A phone-and-SMS-code login screen. The user types a phone number and taps the verification
 * button, which checks the number, sets codeSent, starts a 60-second countdown on that button and
 * requests an SMS code. Taps on the login button, throttled by ClickUtil, run submit. submit
 * checks the privacy toggle, the inputs and the phone format. It then either takes a local
 * shortcut for one fixed number paired with AppConfig.testCode, or calls login, which builds
 * LoginParams through requestLogin and stores the returned token in PrefHelper. Both success paths
 * set is_login, open HomeTy and finish all activities through AppManager. initData skips the
 * screen when is_login is already stored.
 */
package com.fenvofen.yatusydghsa.leitivity

import android.content.Context
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.core.content.res.ResourcesCompat

import app.net.ApiClient
import app.net.RxSchedulers
import app.typing.AppConfig
import app.typing.AppManager
import app.typing.AppUtil
import app.typing.LogUtil
import app.typing.PhoneValidator
import app.typing.PrefHelper
import app.typing.StringUtils
import app.typing.ToastUtil
import app.typing.click.ClickUtil

import com.antydfiyftfc.poiuligjhfrgf.R
import com.fenvofen.yatusydghsa.bemodel.MdeBase
import com.fenvofen.yatusydghsa.bemodel.MdeBaseObserver
import com.fenvofen.yatusydghsa.bemodel.MdeLogin

import io.reactivex.Observable

import kotlinx.android.synthetic.main.actlei_register.*

class RegisterTy : TyBase(), View.OnClickListener {
    // Toggled by onClick for the checkbox image or its text; submit stops with a toast while this
    // is false.
    private var privacyAgreed = false
    // Set as soon as a valid number requests a code, before sendVerifyCode has any reply, and
    // never cleared here; login refuses to run while it is false.
    private var codeSent = false
    // Held so onDestroy can cancel a countdown still running.
    private var countDownTimer: CountDownTimer? = null

    // Read from the phone field by onClick and submit, then used by requestLogin and saved as
    // phone_mine.
    var phone = ""
        private set
    var verifyCode = ""
        private set

    // Both links open a local asset page in WebviewTy, passing webUrl and title extras. The span
    // ranges are fixed character offsets into R.string.signon_privacy, so the text must keep those
    // words at those positions. setSpan rejects a range that runs past the end of a shorter
    // string.
    private fun buildPrivacySpan(): SpannableString {
        val spannableString = SpannableString(resources.getString(R.string.signon_privacy))
        val serviceCs = object : ClickableSpan(){
            override fun onClick(widget: View) {
                val bundle = Bundle()
                bundle.putString("webUrl", "file:///android_asset/fwservice.html")
                bundle.putString("title", getString(R.string.signon_title_service))
                openActivityWithBundle(this@RegisterTy, WebviewTy::class.java ,bundle)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.m6bc2ed)
                ds.isUnderlineText = false
            }
        }
        val privacyCs = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val bundle = Bundle()
                bundle.putString("webUrl", "file:///android_asset/ysprivacy.html")
                bundle.putString("title", getString(R.string.signon_title_privacy))
              openActivityWithBundle(this@RegisterTy, WebviewTy::class.java ,bundle)

            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.m6bc2ed)
                ds.isUnderlineText = false
            }
        }
        // Ends are exclusive: characters 9 to 16 form the service link and 18 to 23 the privacy
        // link, so character 17 stays plain.
        spannableString.setSpan(serviceCs, 9, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(privacyCs, 18, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }




    override fun initView() {

        iv_user.setOnClickListener(this)
        iv_verifacation.setOnClickListener(this)
        iv_getVerification.setOnClickListener(this)
        privacy_text.setOnClickListener(this)
        // The login button is wired only through the throttle with 2000, not through onClick, and
        // every accepted tap runs submit.
        ClickUtil.throttleClick(login,2000,false){onLoginClick(it)}
        privacy_ima.setOnClickListener(this)

        // The getColor overload that takes a theme needs API 23. Older devices keep the default
        // progress-bar color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            loginProgressBar.indeterminateDrawable
                    .setColorFilter(
                    resources.getColor(R.color.m6bc2ed, null),
                    PorterDuff.Mode.SRC_IN
            )
        }
        iv_user.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Only the phone field decides whether login is enabled and white or disabled and
            // m6bc2ed; an empty code field is caught later by submit.
            override fun afterTextChanged(p0: Editable?) {
                login.isEnabled = iv_user.text.toString() != ""
                login.setTextColor(if (iv_user.text.toString() != "") resources.getColor(R.color.white) else resources.getColor(R.color.m6bc2ed))
            }
        })
    }

    // Runs after submit has shown the progress bar, so every exit path here hides it again.
    private fun login() {

        if (!codeSent) {
            loginProgressBar.visibility = View.GONE
            ToastUtil.show("请先获取验证码")
            return
        }

        // Wrapping a new LoginParams in Observable.just lets concatMap hand it to requestLogin,
        // which fills it and returns the API call. The schedulers are applied for this activity,
        // and the observer registers with getDisposables().
        val observable = Observable.just(LoginParams())
            .concatMap {
                requestLogin(it)
            }
            .compose(RxSchedulers.applySchedulers(this))
        observable.subscribe(object : MdeBaseObserver<MdeBase<MdeLogin>>(getDisposables()) {
            override fun onBaseNext(mdeLogin: MdeBase<MdeLogin>) {
                loginProgressBar.visibility = View.GONE
                // A result counts as success only with code 200, non-null data, non-null inner
                // data and a non-null access_token. A missing token returns silently, with nothing
                // saved and no toast.
                if (mdeLogin.code == 200) {
                    if (mdeLogin.data == null) {
                        ToastUtil.show("后台返回data数据为空null" + "message:" + mdeLogin.message)
                        return
                    }
                    if (mdeLogin.data!!.data == null) {
                        ToastUtil.show(mdeLogin.data!!.message)
                        return
                    }
                    val access_token = mdeLogin.data!!.data.access_token ?: return
                    // The token and login flags are stored before HomeTy is opened, so the next
                    // screen and later launches through initData see the logged-in state.
                    PrefHelper.putString("access_token", access_token)
                    PrefHelper.putString("user_id", mdeLogin.data!!.data.userId)
                    PrefHelper.putBoolean("is_login", true)
                    PrefHelper.putString("phone_mine", phone)
                    AppConfig.loggedIn = true
                    openActivity(this@RegisterTy, HomeTy::class.java)
                    AppManager.getInstance().finishAll()
                } else {
                    // A non-200 reply or a failed request clears is_login, so initData will not
                    // skip this screen next time.
                    PrefHelper.putBoolean("is_login", false)
                    ToastUtil.show("code:" + mdeLogin.code + "message:" + mdeLogin.message)
                }
            }
            override fun onBaseError(message: String) {
                ToastUtil.show(message)
                loginProgressBar.visibility = View.GONE
                PrefHelper.putBoolean("is_login", false)
            }
        })
    }

    override fun getLayoutId(): Int {
       return R.layout.actlei_register
    }

    // 已登录直接进入首页
    override fun initData() {
        // A stored is_login from either success path sends the user straight to HomeTy and closes
        // this screen.
        if (PrefHelper.getBoolean("is_login", false)) {
            openActivity(this, HomeTy::class.java)
            finish()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Checks run in order: an empty number shows signon_photo_number, and an invalid one
            // shows signon_photo_number_login. A valid number hides the keyboard, sets codeSent
            // and starts the countdown before the SMS request is sent, so the button is locked
            // whatever the request returns.
            R.id.iv_getVerification -> {
                phone = iv_user.text.toString()
                if (!StringUtils.isEmpty(phone)) {
                    if (PhoneValidator.isValid(phone)) {
                        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(iv_user.windowToken, 0)

                        codeSent = true
                        ToastUtil.show(getString(R.string.lei_login_CaptCha_success_tips))
                        startCountDown()

                        sendVerifyCode()
                    } else {
                        ToastUtil.show(resources.getString(R.string.signon_photo_number_login))
                    }
                } else {
                    ToastUtil.show(resources.getString(R.string.signon_photo_number))
                }
            }
            R.id.privacy_ima,
            R.id.privacy_text -> {
                // Each tap flips privacyAgreed and swaps the checkbox image between mprivacy_light
                // and mprivacy_gray.
                if (privacyAgreed) {
                    ToastUtil.show("拒绝授权")
                    privacy_ima.setImageResource(R.mipmap.mprivacy_gray)
                    privacyAgreed = false
                } else {
                    ToastUtil.show("同意授权")
                    privacy_ima.setImageResource(R.mipmap.mprivacy_light)
                    privacyAgreed = true
                }
            }
            else -> {
            }
        }
    }

    // Guards run in order: privacy agreed, then both fields non-empty, then a valid phone format.
    // Only after all of them does the progress bar appear.
    private fun submit() {
        if (privacyAgreed) {
            LogUtil.log("包名", AppUtil.getVestBagName())
            LogUtil.log("设备ID", AppUtil.getDeviceID())
            LogUtil.log("设备ip地址", AppUtil.getUserIp())

            phone = iv_user.text.toString()
            verifyCode = iv_verifacation.text.toString()
            if (!StringUtils.isEmpty(phone) && !StringUtils.isEmpty(verifyCode)) {
                if (PhoneValidator.isValid(phone)) {
                    loginProgressBar.visibility = View.VISIBLE

                    // Shortcut path: this fixed number with AppConfig.testCode sets is_login and
                    // test_env without any server call, and stores no access_token or user_id.
                    // Every other number clears test_env and goes through login.
                    if (phone == "13000000000" && verifyCode == AppConfig.testCode) {
                        PrefHelper.putBoolean("is_login", true)
                        PrefHelper.putBoolean("test_env", true)
                        PrefHelper.putString("phone_mine", phone)
                        AppConfig.loggedIn = true
                        openActivity(this@RegisterTy, HomeTy::class.java)
                        AppManager.getInstance().finishAll()
                    } else {
                        LogUtil.log("走登录","走登录")
                        PrefHelper.putBoolean("test_env", false)
                        login()
                    }
                } else {
                    ToastUtil.show(resources.getString(R.string.signon_photo_number_login))
                }
            } else {
                ToastUtil.show(getString(R.string.signon_null_phone_code))
            }
        } else {
            ToastUtil.show(getString(R.string.signon_ifagree_privacy))
        }
    }


    // Mutates the given map with six fields and returns the API observable without subscribing. It
    // reads the phone and verifyCode properties, so submit must set them first.
    fun requestLogin(params: LoginParams):Observable<MdeBase<MdeLogin>> {
        params.put("phone", phone)
        params.put("code", verifyCode)
        params.put("phoneId",AppUtil.getDeviceID())
        params.put("userIp",AppUtil.getUserIp())
        params.put("vestType",AppUtil.getChannel(this))
        params.put("vestBagName",AppUtil.getVestBagName())
        return ApiClient.getInstance().api.login(params)
    }

    // The view argument is unused; the throttle callback only forwards to submit.
    fun onLoginClick(view: View){
        submit()

    }

    // Sends the phone, app name and device ID. A 200 reply is only logged. An error shows a toast
    // but leaves the countdown and codeSent as they are.
    private fun sendVerifyCode() {
        ApiClient.getInstance().api.sendSmsCode(phone,getString(R.string.app_name),AppUtil.getDeviceID())
            .compose(RxSchedulers.applySchedulers(this))
            .subscribe(object :
                MdeBaseObserver<MdeBase<Any?>>(getDisposables()) {
                override fun onBaseNext(data: MdeBase<Any?>) {
                    if (data.code == 200) {
                        LogUtil.log("sendCode", "0000000000000000000")
                    }
                }

                override fun onBaseError(message: String) {
                    ToastUtil.show(message)
                }
            })
    }

    // LinkMovementMethod is what lets taps reach the ClickableSpans; without it the links show
    // their color but do nothing.
    override fun setupPrivacyText() {
        privacy_text.text = buildPrivacySpan()
        privacy_text.movementMethod = LinkMovementMethod.getInstance()
    }

    // Runs 60000 ms with 1000 ms ticks, and the label uses integer seconds: 42,700 ms left shows
    // "42s". Each tick disables the button again. When less than 1000 ms remain, millis becomes 0
    // and the button switches to the complete background with md9d9d9 text.
    private fun startCountDown() {
        countDownTimer = object : CountDownTimer(60000, 1000) {
            //倒计时
            override fun onTick(millisUntilFinished: Long) {
                iv_getVerification.isEnabled = false
                val millis = (millisUntilFinished / 1000).toInt()
                if (millis == 0) {
                    iv_getVerification.background =
                        ResourcesCompat.getDrawable(resources, R.drawable.hlogin_verification_complete_backage, null)
                    val color = ResourcesCompat.getColor(resources, R.color.md9d9d9, null)
                    iv_getVerification.setTextColor(color)
                }
                iv_getVerification.text = "${(millisUntilFinished / 1000)}s"
            }

            //完成
            override fun onFinish() {
                // Restores the normal background, m6bc2ed text, the enabled state and the resend
                // label, so a new code can be requested.
                iv_getVerification.background = ResourcesCompat.getDrawable(resources, R.drawable.hlogin_verification_backage, null)
                val color = ResourcesCompat.getColor(resources, R.color.m6bc2ed, null)
                iv_getVerification.setTextColor(color)
                iv_getVerification.isEnabled = true
                iv_getVerification.text = StringUtils.getString(R.string.signon_reycle_getVerification)
            }
        }
        countDownTimer!!.start()
    }

    override fun onDestroy() {
        // Cancelling stops later ticks from touching this activity's views after it is destroyed.
        countDownTimer?.cancel()
        super.onDestroy()
    }



}
