/*
 * Plays a rewarded video through the YJSDKManager singleton and reports the outcome to Unity's
 * XQVedio object. The static m_VedioType, set by MainActivity before each play, picks the toast
 * text on show, on an early close and on completion. Each playVedio call creates a new listener
 * with its own m_Played flag. Completion sets that flag, so a later close sends nothing further.
 */
package com.minezo.yyfc3d;

import android.content.Context;

import com.dralevia.yjtool.util.ad.interfac.AdAllCallBackListener;
import com.dralevia.yjtool.util.tool.YJSDKManager;
import com.belsavo.xqtools.UnityMessage;

public class ZsfzVedio {
    private Context m_Context;

    public ZsfzVedio(Context cont) {
        m_Context = cont;
    }

    public boolean initVedio() {
        return true;
    }

    public boolean haveVedio() {
        return true;
    }
    /**
     * Shared by every instance and read when each callback fires, not when playVedio is called.
     * Only 0, 1 and 2 have toast texts; any other value shows no toast.
     */
    public static int m_VedioType = 0;

    public void playVedio() {
        YJSDKManager.getInstance().showVideoAd(new AdAllCallBackListener() {
            // Starts false for each listener; completion sets it and close checks it.
            private boolean m_Played;

            @Override
            public void onAdShow() {
                System.out.println("视频onShow");
                switch (m_VedioType) {
                    case 0:
                        UnityMessage.showToast(m_Context, "观看完整视频即可解锁关卡");
                        break;
                    case 1:
                        UnityMessage.showToast(m_Context, "观看完整视频即可解锁车辆");
                        break;
                    case 2:
                        UnityMessage.showToast(m_Context, "观看完整视频即可免费复活");
                        break;
                }
            }

            @Override
            public void onAdClose() {
                System.out.println("视频关闭");
                // After completion, the close is silent: complete then close sends
                // callback_Success once and no callback_Fail, while a close alone sends
                // callback_Fail.
                if (m_Played) return;
                switch (m_VedioType) {
                    case 0:
                        UnityMessage.showToast(m_Context, "未观看完广告无法解锁关卡");
                        break;
                    case 1:
                        UnityMessage.showToast(m_Context, "未观看完广告无法解锁车辆");
                        break;
                    case 2:
                        UnityMessage.showToast(m_Context, "未观看完广告无法复活");
                        break;
                }
                // Sent only for a close before the video finished.
                UnityMessage.SendMessage("XQVedio", "callback_Fail", "");
            }

            @Override
            public void onVideoPlayComplete() {
                System.out.println("一般在这里播放完毕发放道具");
                m_Played = true;
                switch (m_VedioType) {
                    case 0:
                        UnityMessage.showToast(m_Context, "已成功解锁关卡");
                        break;
                    case 1:
                        UnityMessage.showToast(m_Context, "已成功解锁车辆");
                        break;
                    case 2:
                        UnityMessage.showToast(m_Context, "已成功免费复活");
                        break;
                }
                // Sent on every completion, whatever m_VedioType holds.
                UnityMessage.SendMessage("XQVedio", "callback_Success", "");
            }

            @Override
            public void onAdClick() {
                System.out.println("点击视频");
            }

            @Override
            public void onAdReady() {
            }

            @Override
            public void onAdFailed(String message) {
                System.out.println("视频失败");
                // A load failure uses callback_FailOfRelive, a message separate from the
                // callback_Fail sent on an early close.
                UnityMessage.showToast(m_Context, "视频加载失败");
                UnityMessage.SendMessage("XQVedio", "callback_FailOfRelive", "");
            }
        });
    }
}
