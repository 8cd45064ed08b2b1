/*
 * Builds this package's view models for ViewModelProvider. getDefault hands out a single factory
 * that is created lazily and kept in a static field. create turns a requested class into a new
 * instance of one of six view models, and each of those builds its own repository in its
 * constructor.
 */
package com.nordemex.office.vmodel.factory;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import com.nordemex.office.vmodel.ViewModelApp;
import com.nordemex.office.vmodel.ViewModelDev;
import com.nordemex.office.vmodel.ViewModelPlace;
import com.nordemex.office.vmodel.ViewModelRoom;
import com.nordemex.office.vmodel.ViewModelSet;
import com.nordemex.office.vmodel.ViewModelUser;

public class ViewModelFactory implements ViewModelProvider.Factory {
    /**
     * Stays null until the first getDefault call, and that instance is returned on later calls.
     */
    private static ViewModelFactory sModelFactory;

    public static ViewModelFactory getDefault() {
        if (sModelFactory == null) {
            synchronized (ViewModelFactory.class) {
                sModelFactory = new ViewModelFactory();
            }
        }
        return sModelFactory;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (modelClass.isAssignableFrom(ViewModelUser.class))
            return (T) new ViewModelUser(); //返回ViewModelUser
        if (modelClass.isAssignableFrom(ViewModelPlace.class))
            return (T) new ViewModelPlace(); //返回ViewModelPlace
        if (modelClass.isAssignableFrom(ViewModelRoom.class))
            return (T) new ViewModelRoom(); //返回ViewModelRoom
        if (modelClass.isAssignableFrom(ViewModelSet.class))
            return (T) new ViewModelSet(); //返回ViewModelSet
        if (modelClass.isAssignableFrom(ViewModelApp.class))
            return (T) new ViewModelApp(); //返回ViewModelApp
        if (modelClass.isAssignableFrom(ViewModelDev.class))
            return (T) new ViewModelDev(); //返回ViewModelDev
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
