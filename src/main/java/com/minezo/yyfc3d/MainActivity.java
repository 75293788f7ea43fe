/*
 * Extends the Unity player activity and forwards start, resume, pause, stop, destroy, new intents
 * and activity results to the YJSDKManager and QDSDKPay singletons. onCreate builds the banner,
 * insert and video helpers around this activity, and the AD_ methods delegate to them. The insert
 * and video show calls are posted to the UI thread. initPolicy initialises the SDK and then sends
 * the stored ggType to the XQSystem object. The back key is consumed and reported to Unity instead
 * of reaching the superclass.
 */
package com.minezo.yyfc3d;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.unity3d.player.UnityPlayerActivity;
import com.dralevia.yjtool.util.QDSDKPay;
import com.dralevia.yjtool.util.tool.ExitGameInterface;
import com.dralevia.yjtool.util.tool.YJSDKManager;
import com.belsavo.xqtools.UnityMessage;

public class MainActivity extends UnityPlayerActivity {
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Set before the helpers are built, because each helper receives m_Context; the AD_
        // methods rely on onCreate having created the helpers, since the fields are null before
        // it.
        m_Context = this;
        m_ZsfzBanner = new ZsfzBanner(m_Context);
        m_ZsfzInsert = new ZsfzInsert(m_Context);
        m_ZsfzVedio = new ZsfzVedio(m_Context);
    }

    public void onResume() {
        super.onResume();
        YJSDKManager.getInstance().onResume();
    }

    public void onPause() {
        super.onPause();
        YJSDKManager.getInstance().onPause();
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gives the pay singleton every result after the superclass has handled it, whatever the
        // request code.
        QDSDKPay.getInstance().onActivityResult(requestCode, resultCode, data);
    }
    //================================================================PolicyMethod
    public void initPolicy() {
        // The SDK is initialised first, then ggType is reported; ggType belongs to
        // com.minezo.initial.yydmx.MyApplication, stays 0 until that class's network callback has
        // run, and reaches Unity as a string such as "0".
        YJSDKManager.getInstance().init(this);
        UnityMessage.SendMessage("XQSystem", "setPolicy", com.minezo.initial.yydmx.MyApplication.ggType);
    }
    //================================================================AD
    public boolean AD_initBanner() {
        return m_ZsfzBanner.initBanner();
    }

    public void AD_showBanner() {
        m_ZsfzBanner.showBanner();
    }

    public void AD_hideBanner() {
        m_ZsfzBanner.hideBanner();
    }

    public boolean AD_initInsert() {
        return m_ZsfzInsert.initInsert();
    }

    public void AD_requestInsert() {
        m_ZsfzInsert.requestInsert();
    }

    public boolean AD_haveInsert() {
        return m_ZsfzInsert.haveInsert();
    }

    public void AD_showInsert() {
        // Posts the show call to the UI thread, so it runs after this method returns rather than
        // during it.
        runOnUiThread(new Runnable() {
            public void run() {
                m_ZsfzInsert.showInsert();
            }
        });
    }

    public boolean AD_initVedio() {
        return m_ZsfzVedio.initVedio();
    }

    public boolean AD_haveVedio() {
        return m_ZsfzVedio.haveVedio();
    }

    public void AD_playVedio(int type) {
        // Written to the static field before the post, and the video callbacks read it when they
        // fire. A later call therefore changes the toasts of a video still playing. Values 0, 1
        // and 2 pick the three toast sets; any other value shows no toast but still sends the
        // Unity callbacks.
        ZsfzVedio.m_VedioType = type;
        runOnUiThread(new Runnable() {
            public void run() {
                m_ZsfzVedio.playVedio();
            }
        });
    }

    public void AD_clickNative(int w, int h) {

    }

    public void AD_deleteNative(int i) {
    }

    public boolean AD_initNative(int w, String h, String k, String c) {
        return false;
    }

    public void AD_requestNative(int j) {
    }

    //================================================================Pay
    public void Pay_init() {
    }

    public void Pay_payGold(int number) {
    }

    public void Info_openEmail(String address) {
    }

    //================================================================Other
    public void Other_getAddress() {
    }

    public void Other_openMoreGame(String address) {
    }

    /**
     * Returns true unconditionally.
     */
    public boolean Other_GetFPS() {
        return true;
    }

    public void Other_showToast(String text) {
        // Uses the activity context kept in onCreate, so it must not run before onCreate.
        UnityMessage.showToast(m_Context, text);
    }

    //================================================================UM
	public void UM_OnEvent(String event)
	{
	}
	public void UM_OnEventWithLabel(String event, String str)
	{
	}
	public void UM_shareWithType(int _type, String _json)
	{
	}
	public void UM_initSocial(int _type, String appID, String appKey)
	{
	}
	public void UM_share(int _type, String _json)
	{
	}
    public void UM_Init(String umkey){
	}
	public void UM_gameStartLevel(String level)
	{
	}
	public void UM_gameFinishLevel(String level)
	{
	}
	public void UM_gameFailLevel(String level)
	{
	}
	public void UM_gamePay(float computingPrice, int productId, int productCount)
	{
	}
	public void UM_gameBonus(int eventId, int coin)
	{
	}
	public void UM_gameBuy(String item, int number, int price)
	{
	}
	public void UM_gameUse(String item, int number, int price)
	{
	}

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only logs; the permission results themselves are handled by the superclass call above.
        UnityMessage.Log("MainActivity onRequestPermissionsResult");
    }

    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Every key code is logged before being dispatched.
        UnityMessage.Log("onKeyDown = " + keyCode);
        // Back returns true, so the superclass never sees it and the activity stays open.
        // XQSystem.onAndroidReturn receives "1" instead. Any other key goes to the superclass,
        // whose return value is passed through.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            UnityMessage.SendMessage("XQSystem", "onAndroidReturn", "1");
            return true;
        } else {
            return super.onKeyDown(keyCode, keyEvent);
        }
    }

    void GameQuit() {
        // The SDK's exitGame decides how to exit; both callbacks only print, so this activity does
        // not finish itself here.
        YJSDKManager.getInstance().exitGame(new ExitGameInterface() {

            @Override
            public void exit() {
                System.out.println("exit====");
            }

            @Override
            public void cancel() {
                System.out.println("cancel====");
            }
        });
    }

    public void Sys_QuitAPP() {
        // Only delegates to GameQuit.
        GameQuit();
    }


    /**
     * Reset to false by the negative button of the dialog built in ExitDialog.
     */
    boolean DialogShowed = false;

    @SuppressLint("NewApi")
    private Dialog ExitDialog(Context cont) {
        AlertDialog.Builder builder = new AlertDialog.Builder(cont);
        builder.setTitle("提示");
        builder.setMessage("确定要退出游戏？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                finish();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                DialogShowed = false;
            }
        });
        builder.setCancelable(false);	/*不能点击窗口外区域取消窗口*/
        return builder.create();
    }



    //================================================================Member
    Context m_Context;
    /**
     * All three helpers are created in onCreate and stay null before it.
     */
    ZsfzBanner m_ZsfzBanner;
    ZsfzInsert m_ZsfzInsert;
    ZsfzVedio m_ZsfzVedio;

    /**
     * Each lifecycle override calls super first and then the matching YJSDKManager hook, so the
     * SDK sees every event after Unity has handled it.
     */
    @Override
    public void onStart() {
        super.onStart();
        YJSDKManager.getInstance().onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        YJSDKManager.getInstance().onStop();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Passes the new intent to the SDK after the superclass has processed it.
        YJSDKManager.getInstance().onNewIntentInvoked(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        YJSDKManager.getInstance().onDestroy();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }
}
