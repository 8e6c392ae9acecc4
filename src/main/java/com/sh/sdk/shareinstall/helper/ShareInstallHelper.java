/*
 * Looks for an install code by trying sources in order: the last path segment of the launching
 * intent's data, Base64-decoded; the shareInstallCode entry in the APK's channel info; the
 * clipboard, or a stored clipboard code under two hours old; and finally a fingerprint gathered by
 * a web page and sent to a server. start stores the listener and begins the chain. Each step sets
 * the static state to its stage number (1 to 4) and then either ends in finish or hands off to the
 * next step. finish resets state, passes the code to the listener and uploads any non-empty code
 * with its scene name.
 */
package com.sh.sdk.shareinstall.helper;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.sh.sdk.shareinstall.helper.reader.ChannelInfo;
import com.sh.sdk.shareinstall.listener.AppGetInfoListener;
import com.sh.sdk.shareinstall.listener.WebGListener;
import com.sh.sdk.shareinstall.util.Base64Util;
import com.sh.sdk.shareinstall.util.ClipboardUtil;
import com.sh.sdk.shareinstall.util.Prefs;
import com.sh.sdk.shareinstall.util.TextUtil;

import java.util.Map;

public class ShareInstallHelper {
	private Context context;
	private AppGetInfoListener infoListener;
	private Intent intent;
	private String appKey;
	public static int state;
	//web端信息
	private String webFirst="";
	private String webSecond="";

	public ShareInstallHelper(Context context, Intent intent, String appKey) {
		super();
		this.context = context;
		this.intent = intent;
		this.appKey = appKey;
	}

	public void start(AppGetInfoListener listener){
		this.infoListener=listener;
		checkWakeup();
	}
	
	/**
	 * 检测唤醒
	 */
	private void checkWakeup(){
	    // state is static, so it is shared by every helper. While a run is in progress (non-zero),
	    // later start calls return at once and never call the listener. Only finish puts it back
	    // to 0; the web path reaches it once the server has answered.
	    if(state!=0){
	        return;
	    }
	    state=1;
		if(intent==null){
			checkApk();
			return;
		}
		try {
			String encryData=intent.getDataString();
			if(TextUtils.isEmpty(encryData)){
				checkApk();
				return;
			}
			// Only the last path segment is decoded: for a data string ending in "/abc" it is
			// "abc", and a string with no '/' is used whole, since lastIndexOf gives -1.
			String data=encryData.substring(encryData.lastIndexOf("/") + 1);
			String decryData= Base64Util.decode(data);
	        if(TextUtils.isEmpty(decryData)){
	            // A link that decodes to nothing still ends the chain as a wakeup with an empty
	            // code, so the listener gets "" and nothing is uploaded.
	            finish("", "wakeup");
                return;
	        }
	        finish(decryData, "wakeup");
		} catch (Exception e) {
			// Any failure while reading or decoding the intent falls back to the APK check.
			e.printStackTrace();
			checkApk();
		}
	}



	/**
     * 检测app内置参数
     */
    private void checkApk(){
		state=2;
		ChannelInfo channelInfo=ChannelReader.getInstance().read(context);
		if(channelInfo==null){
			checkClipboard();
		}else{
			Map<String, String> apkMap=channelInfo.getExtraInfo();
			if(apkMap!=null&&apkMap.size()>0&& apkMap.containsKey("shareInstallCode")){
				String code=apkMap.get("shareInstallCode");
				if(TextUtils.isEmpty(code)){
					finish("", "apk");
				}else{
					finish(code, "apk");
				}

			}else{
				checkClipboard();
			}
		}

	}
	
	/**
	 * 检测粘贴板信息
	 */
	private void checkClipboard(){
		state=3;
		String info= ClipboardUtil.getInstance().getText();
		if(TextUtils.isEmpty(info)){
			String code=Prefs.getString(context, "clip_params", "");
			long appTime=Prefs.getLong(context, "clip_time", 0l);//上次剪切板分享时间
			// A stored code counts for only two hours: with clip_time at 1,000,000 it is used
			// until the clock passes 8,200,000, after which the web page is tried.
			if(TextUtils.isEmpty(code)||appTime+7200000L<System.currentTimeMillis()){
				showWebPage();
			}else{
				finish(code, "clipboard");
			}
		}else{
			finish(info, "clipboard");
			// The clipboard is cleared after finish, so the same code is not picked up on a later
			// run.
			ClipboardUtil.getInstance().clear();//置空粘贴板
		}
	}
	
	/**
	 * 显示浏览器页面
	 */
	private void  showWebPage(){
	    state=4;
		GetWebGLInfo page= new GetWebGLInfo(context);
		page.setWebGListener(webListener);
		// The web page is carried as the view of a short toast. Its result arrives later through
		// webListener, and state stays 4 until then.
		Toast mToast = new Toast(context);
		mToast.setView(page);
		mToast.setDuration(Toast.LENGTH_SHORT);
		mToast.show();

	}
	
	/**
	 * WebView获取web端的指纹信息
	 */
	private WebGListener webListener=new WebGListener() {
		@Override
		public void onGetWebFinish(String fir,String sec) {
			webFirst=fir;
			webSecond=sec;
			requestWeb();
		}
	};

	/**
	 * 通知服务器指纹信息
	 */
	private void requestWeb(){
		finish(new FingerprintRequest(context, appKey).send(webFirst,webSecond), "web");
	}

	/**
	 * 结束，通知调用者并上传信息
	 */
	private void finish(String info,String scene){
	    // state is reset before the listener runs, so the listener may start a new run.
	    state=0;
		if(infoListener!=null){
			// The listener gets the value after nullToEmpty, and the upload check below uses the same
			// converted value.
			info=TextUtil.nullToEmpty(info);
			infoListener.onGetInfoFinish(info);
		}
		// With no listener, info is not converted, but isEmpty also treats null as empty, so a
		// null code is never uploaded.
		if(TextUtils.isEmpty(info)){
			return;
		}
		new InfoUploader(context).upload(appKey, info, scene);
	}
	
}
