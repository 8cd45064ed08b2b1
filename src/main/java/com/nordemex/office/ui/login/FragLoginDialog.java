/*
 * Login dialog that reads an account and a password, checks that both hold text, and starts the
 * view model's login task with the device ID and IP address attached. The result comes back
 * through the observer set up in onSubscribeToModel, which either closes the dialog or puts an
 * error on the account field. The back key is swallowed, so that dismiss call is the only way
 * shown here for the dialog to close. Network state from the same task is pushed into the binding,
 * which also holds the retry callback that reruns doLogin.
 */
package com.nordemex.office.ui.login;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.soldavex.seani.comm.ui.dialog.ViewModelDialog;
import com.soldavex.seani.utility.HelperMachine;
import com.soldavex.seani.utility.HelperUI;
import com.nordemex.office.App;
import com.nordemex.office.R;
import com.nordemex.office.databinding.FragLoginBinding;
import com.nordemex.office.sjcl.args.LoginArgs;
import com.nordemex.office.vmodel.ViewModelUser;

public class FragLoginDialog extends ViewModelDialog<FragLoginBinding, ViewModelUser> {

    public FragLoginDialog() {
        super(R.layout.frag_login);
    }

    @Override
    public void onInitListener(final FragLoginBinding mViewBinding, final ViewModelUser mViewModel) {

        mViewBinding.setRetryCallback(() -> doLogin(mViewBinding, mViewModel));

        // Returning true for every back-key event, both down and up, consumes it, so the dialog
        // cannot be cancelled with the back key.
        getDialog().setOnKeyListener((dialog, keyCode, event) ->
                keyCode == KeyEvent.KEYCODE_BACK);

        mViewBinding.etxtPwd.setOnEditorActionListener((TextView textView, int id, KeyEvent keyEvent) -> {
            // IME_NULL is what the Enter key on a hardware keyboard reports, so it submits just
            // like the soft keyboard's done action.
            if (id == EditorInfo.IME_ACTION_DONE || id == EditorInfo.IME_NULL) {
                doLogin(this.mViewBinding, this.mViewModel);
                return true;
            }
            return false;
        });

        mViewBinding.btnLogin.setOnClickListener((View view) ->
                doLogin(this.mViewBinding, this.mViewModel));
    }

    /**
     * Starts the login task only when both fields hold text; otherwise it only marks the empty
     * fields and moves focus.
     */
    void doLogin(FragLoginBinding mViewBinding, ViewModelUser mViewModel) {
        String zh = mViewBinding.actxtCode.getText().toString();
        String pwd = mViewBinding.etxtPwd.getText().toString();
        boolean cancel = false;
        View focusView = null;

        // Reset errors.
        mViewBinding.etxtPwd.setError(null);
        mViewBinding.actxtCode.setError(null);

        // Check that a password was entered.
        if (TextUtils.isEmpty(pwd)) {
            mViewBinding.etxtPwd.setError("请输入密码");
            focusView = mViewBinding.etxtPwd;
            cancel = true;
        }

        // Check that an account was entered.
        if (TextUtils.isEmpty(zh)) {
            mViewBinding.actxtCode.setError("请输入账号");
            focusView = mViewBinding.actxtCode;
            cancel = true;
        }

        if (cancel) {
            // There was an error; don't attempt login and focus the first
            // form field with an error.
            focusView.requestFocus();
        } else {


            HelperUI.dismissKeyboard(getContext(), mViewBinding.btnLogin.getWindowToken());
            LoginArgs args = new LoginArgs();
            args.Zh = zh;
            args.pwd = pwd;
            // mac carries the App's device ID, the same value ActMain checks for emptiness and can
            // create through viewNum.
            args.mac = App.getDefault().getDevID();
            args.ip = HelperMachine.getIpAddress(getContext());
            mViewModel.loginUserData.startTask(args);
        }
    }

    @Override
    protected void onInit(@Nullable Bundle state
            , FragLoginBinding mViewBinding
            , ViewModelUser mViewModel) {

    }

    @Override
    protected void onCreate() {

    }

    @Override
    public void onInitView(final FragLoginBinding mViewBinding) {
    }

    @Override
    public void start() {
        super.start();
        // A stored user fills the account; only a hash of the password is stored, so that field
        // stays empty. Focus still goes to the account field either way.
        if (App.getDefault().getUserEntity() != null) {
            mViewBinding.actxtCode.setText(App.getDefault().getUserEntity().ZH);
        }
        mViewBinding.actxtCode.requestFocus();
    }

    @Override
    protected Class<ViewModelUser> getViewModelClass() {
        return ViewModelUser.class;
    }

    @Override
    public void onSubscribeToModel(FragLoginBinding mViewBinding,ViewModelUser mViewModel) {

        // There are four outcomes. Null data does nothing. A result whose CHK is "0" flags the
        // device as unregistered. Any other result closes the dialog. A null result reports a
        // wrong account or password.
        mViewModel.loginUserData.observe(this, (data) -> {
            if (data == null) {
            } else if (data.getResult() != null) {
                if (data.getResult().CHK != null && data.getResult().CHK.equals("0")) {
                    mViewBinding.actxtCode.setError("此设备未登记，请联系示例公司");
                    mViewBinding.actxtCode.requestFocus();
                } else {
                    dismiss();
                }
            } else {
                mViewBinding.actxtCode.setError("账号或密码错误");
                mViewBinding.actxtCode.requestFocus();
            }
        });

        // Every network state of the login task goes to the binding, beside the retry callback set
        // in onInitListener.
        mViewModel.loginUserData.netStateObserve(this, state ->
                mViewBinding.setState(state));
    }


}
