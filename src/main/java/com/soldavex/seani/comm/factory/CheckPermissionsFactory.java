/*
 * Runs a runtime permission request and reports the outcome through one success and one fail
 * callback held on a shared singleton. Callers set the callbacks with onSuccess and onFail, call
 * checkPermission, then forward the activity's result to requestPermission, which acts only on its
 * own request code.
 */
package com.soldavex.seani.comm.factory;

import android.content.pm.PackageManager;
import android.os.Build;

import com.soldavex.seani.comm.ui.act.BaseAct;

@SuppressWarnings({"SpellCheckingInspection", "unused"})
public class CheckPermissionsFactory {



	public interface PermissionSuccess {

		void onSuccess();

	}

	public interface PermissionFail {

		void onFail();
	}


	private static volatile CheckPermissionsFactory INSTANCE;
	// These callbacks are shared by every caller of the singleton, so a later onSuccess or onFail
	// replaces an earlier one.
	private PermissionSuccess mPermissionSuccess;
	private PermissionFail mPermissionFail;
	// Ties the request made in checkPermission to the result handled in requestPermission; results
	// with other codes are ignored.
	private static final int PERMISSION_FLAG = 99;

	public static CheckPermissionsFactory getDefault() {
		if (INSTANCE == null) {
			synchronized (CheckPermissionsFactory.class) {
				if (INSTANCE == null) {
					INSTANCE = new CheckPermissionsFactory();
				}
			}
		}
		return INSTANCE;
	}


	public CheckPermissionsFactory onSuccess(PermissionSuccess success) {
		this.mPermissionSuccess = success;
		return INSTANCE;
	}


	public CheckPermissionsFactory onFail(PermissionFail fail) {
		this.mPermissionFail = fail;
		return INSTANCE;
	}

	/**
	 * call it in onCreate()
	 */
	public void checkPermission(BaseAct baseAct, String[] permissionList) {
		// Before Android M, permissions are granted at install, so success is reported at once
		// without asking.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			baseAct.requestPermissions(permissionList, PERMISSION_FLAG);
		} else if (mPermissionSuccess != null) mPermissionSuccess.onSuccess();
	}


	/**
	 * call it in onRequestPermissionsResult()
	 */
	public void requestPermission(int requestCode, String[] permissions, int[] grantResults) {
		switch (requestCode) {
			case PERMISSION_FLAG:
				// An empty grantResults means the request was cancelled, which counts as a refusal.
				boolean granted = grantResults.length > 0;
				for (int result : grantResults) {
					if (result != PackageManager.PERMISSION_GRANTED) {
						granted = false;
						break;
					}
				}
				if (granted) {
					if (mPermissionSuccess != null) mPermissionSuccess.onSuccess();
				} else {
					if (mPermissionFail != null) mPermissionFail.onFail();
				}
				break;
			default:
				break;
		}
	}
}
