/*
 * Shows a password prompt and checks the entry against the signed-in user's stored password.
 * Cancel just closes the dialog. OK hashes the trimmed entry; on a match it reports true through
 * onReturn and closes, while a mismatch shows an error and leaves the dialog open for another try.
 */
package com.nordemex.office.ui.set;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.soldavex.seani.comm.ui.BaseDialog;
import com.soldavex.seani.utility.HelperString;
import com.soldavex.seani.haicycle.databinding.TxtboxDialogBinding;
import com.nordemex.office.App;
import com.nordemex.office.R;

import java.util.Objects;

public class CheckPwdByRoom extends BaseDialog<TxtboxDialogBinding>{

    public CheckPwdByRoom() {
        super(R.layout.txtbox_dialog);
    }

    @Override
    public void onInitView(TxtboxDialogBinding binding) {
        binding.titleBarBinding.txtTitle.setText("请输入密码");
    }

    @Override
    public void onInitListener(TxtboxDialogBinding binding) {
        binding.okcancelBinding.btnCancel.setOnClickListener(v->{
            dismiss();
        });

        // Only a match calls onReturn, and only with true. Cancel never reports, so a caller hears
        // back only on success.
        binding.okcancelBinding.btnOK.setOnClickListener(v->{
            String pwd= App.getDefault().getUserEntity().Pwd;
            String pwdtxt=binding.etxtPwd.getText().toString().trim();
            // Rejects whenever no password is stored, so an empty entry never passes. Only the
            // hash of the password is stored, and the trimmed text is compared through it.
            if(TextUtils.isEmpty(pwd)|| !Objects.equals(pwd,HelperString.sha256(pwdtxt))){
                showMessage("密码不正确");
            }
            else {
                onReturn(true);
                dismiss();
            }
        });

    }


    @Override
    public void onInit(@Nullable Bundle savedInstanceState, TxtboxDialogBinding dataBinding){
        
    }



	
	@Override
    public void onDefault() {
    	
    }
}
