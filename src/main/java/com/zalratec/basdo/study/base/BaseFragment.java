/*
 * Builds each subclass fragment's view from getLayoutId, binds it with ButterKnife and calls
 * initView, then runs lazyLoad once for each created view. Results with request code 1025 go to
 * onSystemPermissionReturn. onDestroy unregisters the fragment from the default EventBus if it is
 * registered, then cancels its loading dialog.
 */
package com.zalratec.basdo.study.base;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 基类 BaseFragment
 */
public abstract class BaseFragment extends QMUIFragment{
    /**
     * Stays true until lazyLoad has run for the current view.
     */
    private boolean isFirstLoad = true;
    private QMUITipDialog loadingDialog, tipDialog;

    @Override
    protected View onCreateView() {
        // Inflated with no parent, so the root's layout_ attributes are not resolved against a
        // container here.
        View view = LayoutInflater.from(getActivity()).inflate(getLayoutId(),null);
        // Binding comes before initView so that the bound views are already set there.
        ButterKnife.bind(this,view);   //绑定ButterKnife
        initView();
        return view;
    }

    @Override
    protected void onViewCreated(View rootView) {
        super.onViewCreated(rootView);
        // lazyLoad runs once for each view; onDestroyView resets isFirstLoad, so a recreated view
        // gets its listeners and data again.
        if(isFirstLoad){
            lazyLoad();
            isFirstLoad = false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isFirstLoad = true;
    }

    /*获取布局ID*/
    protected abstract int getLayoutId();
    /*系统授权回调结果的主线程执行结果，以供子页面实现*/
    protected void onSystemPermissionReturn(){
        System.out.println("BaseFragment-turnSystemPermissionBack");
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /*获取系统授权的回调结果，1025为系统授权请求码*/
        if(requestCode==1025){
            onSystemPermissionReturn();
        }
    }

    @Override
    public void onDestroy() {
        //禁止内存泄露，破除EventBus使用期间的强引用
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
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

    /**
     * Empty by default; subclasses load data here once the view is created.
     */
    protected void lazyLoad() {}

    /**
     * 初始化组件
     */
    protected void initView(){};

    protected void showLoading(String msg) {
        // As in BaseActivity, only the newest dialog is kept. It is built on getActivity(), so the
        // fragment must be attached when this is called.
        loadingDialog = null;
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(getActivity());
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
