/*
 * Game activity that, after the base class is created, registers and sets up each third-party SDK
 * through the shared SDKManager, with keys passed as extra arguments. The Baidu object is not
 * created here but fetched by name.
 */
package com.lanvira.dxsdh.wk;

import android.os.Bundle;

import com.happyPlay.sdk.SDKManager;
import com.happyPlay.sdk.SDKSup;
import com.hlw.core.GameActivity;
import com.hlw.sdk.driftAudio.DriftAudioSDK;
import com.brivelor.bugly.BuglySDK;
import com.brivelor.qiyufeed.QiYuFeedSDK;
import com.brivelor.share.ShareSDK;
import com.brivelor.shareinstall.ShareInstallSDK;

public class AppActivity extends GameActivity {
    private static String[] permission = {"android.permission.ACCESS_WIFI_STATE", "android.permission.READ_PHONE_STATE"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        SDKManager.getInstance().regAndInitSDK(new BuglySDK());
        SDKManager.getInstance().regAndInitSDK(new DriftAudioSDK());
        //七鱼
        SDKManager.getInstance().regAndInitSDK(new QiYuFeedSDK(), "YOUR_QIYU_APP_KEY", "");
        //分享安装
        SDKManager.getInstance().regAndInitSDK(new ShareInstallSDK(), "", "");
        //百度
        SDKSup baiduSdk = SDKManager.getInstance().getSDKObj("baidu");
        // The setters run before initSDK, so the SDK starts with these values; the object is
        // expected to be the one AppApplication registered, since Android runs the application's
        // onCreate before any activity's.
        baiduSdk.setAppid("10000001");
        baiduSdk.setKey("YOUR_BAIDU_API_KEY");
        baiduSdk.setWebServerMd5("YOUR_BAIDU_WEB_SERVER_MD5");
        baiduSdk.initSDK();



        //微信
        SDKManager.getInstance().regAndInitSDK("weichat", new ShareSDK(), "", "");


    }

}
