/*
 * Defines a template for fragments. onCreateView inflates the subclass's layout, then calls
 * bindView, initAd and init in that order. It also offers a permission request that reports back
 * through two overridable hooks keyed by an int type, and onDestroy releases the dialog fields.
 */
package com.ralbebex.nakud.fragment;

import android.view.LayoutInflater;
import android.view.View;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.ralbebex.nakud.view.LoadingDialog;
import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.List;

/**
 * 基础Fragment
 */
public abstract class BaseFragment extends QMUIFragment {

    /**
     * Nothing in this class creates these dialogs. onDestroy only cancels and clears any that have
     * been set.
     */
    private QMUITipDialog tipDialog;
    private QMUITipDialog loadingDialog;

     /**
      * onDestroy dismisses this dialog but leaves the reference set.
      */
     public LoadingDialog loading;


    /**
     * bindView runs before initAd and init, so a subclass can use its bound views in init. With a
     * null parent, layout_ attributes on the layout root are not applied.
     */
    @Override
    protected View onCreateView() {
        View rootView = LayoutInflater.from(getActivity()).inflate(getLayoutId(), null);
        bindView(rootView);
        initAd();
        init();
        return rootView;
    }

    protected abstract int getLayoutId();

    protected void bindView(View rootView) {

    }

    protected void initAd() {

    }

    protected abstract void init();

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (tipDialog != null) {
            tipDialog.cancel();
            tipDialog = null;
        }
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
        if (loading != null) {
            loading.dismiss();
        }
    }

    /**
     * Both hooks do nothing by default. A subclass that does not override getPermissionFail gets
     * no visible reaction to a denial.
     */
    public void getPermissionSuc(int type) {

    }

    public void getPermissionFail(int type) {

    }

    /**
     * type is passed back unchanged, so one callback pair can serve several requests. Only a full
     * grant counts as success; a partial grant or a refusal calls getPermissionFail.
     */
    public void getPermission(int type, String... per) {
        XXPermissions.with(getActivity()).permission(per).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> grantedList, boolean isAll) {
                if (isAll) {
                    getPermissionSuc(type);
                } else {
                    getPermissionFail(type);
                }
            }

            @Override
            public void onDenied(List<String> deniedList, boolean never) {
                getPermissionFail(type);
            }
        });
    }

}
