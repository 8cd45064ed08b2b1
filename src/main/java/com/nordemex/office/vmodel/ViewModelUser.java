/*
 * Exposes the user record to the UI. One UserRepository backs two wrappers over loadUser, one
 * taking no argument and one taking LoginArgs. The update method writes a changed UserEntity back
 * through the same repository.
 */
package com.nordemex.office.vmodel;

import android.arch.lifecycle.ViewModel;

import com.soldavex.seani.comm.vmodel.ModelData;
import com.soldavex.seani.comm.vmodel.ModelVoidData;
import com.nordemex.office.sjcl.UserRepository;
import com.nordemex.office.sjcl.args.LoginArgs;
import com.nordemex.office.sjcl.ly.sj.UserEntity;

public class ViewModelUser extends ViewModel {
    UserRepository userRepository;
    public final ModelVoidData<UserEntity> loadUserData;
    public final ModelData<LoginArgs, UserEntity> loginUserData;

    public ViewModelUser() {
        super();
        userRepository = new UserRepository();
        loadUserData = new ModelVoidData<>(userRepository::loadUser);
        // Uses the same method name as the line above, but the ModelData target type decides that
        // the loadUser taking LoginArgs is bound here.
        loginUserData = new ModelData<>(userRepository::loadUser);
    }

    public void update(UserEntity userEntity) {
        userRepository.update(userEntity);
    }
}
