/*
 * Sets up every subclass activity in a fixed order in onCreate: status-bar mode, slide-in
 * animation, initBeforeView, the layout from getLayoutId, ButterKnife binding, then initData.
 * finish plays the matching back animation. Results with request code 1025 are routed to
 * onSystemPermissionReturn. showLoading and dismissLoading drive a loading dialog that onDestroy
 * cancels.
 */
package com.zalratec.basdo.study.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIActivity;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zalratec.basdo.study.R;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

/**
 * @Description: 基类 BaseActivity
 */
public abstract class BaseActivity extends QMUIActivity {
    private QMUITipDialog loadingDialog, tipDialog;
    /**
     * Both hold this activity once onCreate has run and are null before that.
     */
    protected Context context;
    protected Activity activity;

    /*获取布局ID*/
    protected abstract int getLayoutId();
    /*初始化数据*/
    protected abstract void initData();
    /*初始化view之前的准备*/
    protected void initBeforeView(){};
    /*系统授权回调结果的主线程执行结果，以供子页面实现*/
    protected void onSystemPermissionReturn(){
        System.out.println("BaseActivity-turnSystemPermissionBack");
    };

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish() so the back animations replace the default exit transition.
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /*获取系统授权的回调结果，1025为系统授权请求码*/
        if(requestCode==1025){
            onSystemPermissionReturn();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses return true from isStatusBarLight to get light status-bar mode; the default
        // is dark mode.
        if (this.isStatusBarLight()) {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        } else {
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        }
        context = this; activity = this;
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);//右->左,左->右
        initBeforeView();
        // initBeforeView runs before the layout exists. ButterKnife.bind must follow
        // setContentView because it looks up views in the inflated layout, and initData comes last
        // so that bound fields are already set.
        setContentView(getLayoutId());
        ButterKnife.bind(this);    //绑定ButterKnife
        initData();
    }

    /**
     * 用于子类重写，表示状态栏是否为亮的状态，true表示亮
     */
    protected boolean isStatusBarLight() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (tipDialog != null) {
            tipDialog.cancel();
            tipDialog = null;
        }
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }

    protected void showLoading(String msg) {
        // Each call builds a new dialog and keeps only the newest one, which is the one
        // dismissLoading and onDestroy act on.
        loadingDialog = null;
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord(msg);
        loadingDialog = builder.create();
        loadingDialog.show();
    }

    protected void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

}
