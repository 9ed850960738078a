/*
 * Shows the login-password screen in the v1 layout. It displays the bound mobile number with its
 * middle digits masked. The submit button uLogoutBtn stays disabled until loginPhoneNumber has at
 * least one character. The bound mobile is sent to the presenter to request a voice or SMS code.
 * After a code arrives, the field is cleared, the keyboard is raised and a countdown starts on
 * getCode that restores the controls when it finishes.
 */
package com.renveno.game.viewv1.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager

import com.comm.lib.view.widgets.CountDownButtonHelper
import com.renveno.game.R
import com.renveno.game.comm.UserManager
import com.renveno.game.utils.StatusBarUtil
import com.renveno.game.view.activity.user.UpdatePwdActivity

class V1UpdatePwdActivity : UpdatePwdActivity() {
    /**
     * Besides returning the layout, this sets the status bar text colour, the action bar title,
     * the title colour and the background. The back action calls finish.
     */
    @SuppressLint("ResourceAsColor")
    override fun returnLayoutID(): Int {
        StatusBarUtil.statusBarBlackTextColor(this)
        setActionBarTitleDefault("设置登录密码") { finish() }
        setActionBarTitleColor(R.color.text_black)
        setActionbarBackgroundColor(Color.WHITE)
        return R.layout.v1activity_updatepwd
    }

    override fun TODO_MVP(savedInstanceState: Bundle) {
        if (!TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getMobile())) {
            // The regex keeps the first three and last four digits of each run of 11 digits, so
            // 12345678901 becomes 123****8901. A number that does not match stays as it is.
            phone.text =
                "当前绑定手机：" + Regex("(\\d{3})\\d{4}(\\d{4})").replace(UserManager.getInstance().userInfo.getMobile(), "$1****$2")
        }
        uLogoutBtn.background = resources.getDrawable(R.drawable.v1btn_comm_orange_unpressed)
        uLogoutBtn.isEnabled = false
        // The button is enabled for any non-empty input and disabled again once the field is
        // empty.
        loginPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                val length = charSequence.toString().length
                if (length >= 1) {
                    uLogoutBtn.background = resources.getDrawable(R.drawable.v1u_logout_btn_shape)
                    uLogoutBtn.isEnabled = true
                } else {
                    uLogoutBtn.background =
                        resources.getDrawable(R.drawable.v1btn_comm_orange_unpressed)
                    uLogoutBtn.isEnabled = false
                }
            }

            override fun afterTextChanged(editable: Editable) {}
        })
    }

    /**
     * Hides the switch view and disables the button. The presenter is called only when the user
     * has a non-empty bound mobile.
     */
    override fun getVmsCode() {
        login_swtich_verityway.visibility = View.GONE
        uLogoutBtn.background = resources.getDrawable(R.drawable.v1btn_comm_orange_unpressed)
        uLogoutBtn.isEnabled = false
        if (loginPhoneNumber != null) loginPhoneNumber.requestFocus()
        if (!TextUtils.isEmpty(UserManager.getInstance().userInfo.getMobile())) presenter.getVmsCode(
            UserManager.getInstance().userInfo.getMobile()
        )
    }

    /**
     * Same as getVmsCode, but asks the presenter for an SMS code and leaves the switch view alone.
     */
    override fun setGetCode() {
        uLogoutBtn.background = resources.getDrawable(R.drawable.v1btn_comm_orange_unpressed)
        uLogoutBtn.isEnabled = false
        if (loginPhoneNumber != null) loginPhoneNumber.requestFocus()
        if (!TextUtils.isEmpty(UserManager.getInstance().userInfo.getMobile())) presenter.getSmsCode(
            UserManager.getInstance().userInfo.getMobile()
        )
    }

    //获取到短信验证码
    override fun successGetSmsCode(b: Boolean) {
        hidePbDialog()
        // Clearing the field also makes the text watcher disable the button.
        loginPhoneNumber.setText("")
        val imm: InputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        //打开键盘
        imm.showSoftInput(loginPhoneNumber, InputMethodManager.SHOW_FORCED)
        //不关闭的情况
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)

        //开启倒计时
        val helper = CountDownButtonHelper(getCode, 60, 1)
        // The UI changes are posted with runOnUiThread. The switch view returns only when isSmsWay
        // is true, getCode shows the retry text and the button is disabled again.
        helper.setOnFinishListener {
            if (login_swtich_verityway != null) {
                runOnUiThread {
                    login_swtich_verityway.visibility = if (isSmsWay) View.VISIBLE else View.GONE
                    getCode.visibility = View.VISIBLE
                    getCode.text = "重新获取验证码"
                    uLogoutBtn.background = resources.getDrawable(R.drawable.v1btn_comm_orange_unpressed)
                    uLogoutBtn.isEnabled = false
                }
            }
        }
        helper.start()
    }
}
