/*
 * Connects the host's channel-SDK framework to BDGameSDK, handling SDK initialisation, login with
 * server-side verification, payment, account switching and lifecycle forwarding. The framework
 * calls initSDK and then routes numbered requests through exeSDKFun, and every result goes back
 * through getReqListener(). A login request that arrives before BDGameSDK.init has answered is
 * parked in needLogin and replayed by the init callback. The uid captured at login is reused by
 * doPay and refreshed when the float window switches accounts. Account switching and the exit
 * paths end the process with System.exit, and switching first schedules a relaunch through
 * AlarmManager.
 */
package com.brivelor.baidu;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.BDGameSDKSetting;
import com.baidu.gamesdk.IResponse;
import com.baidu.gamesdk.OnGameExitListener;
import com.baidu.platformsdk.PayOrderInfo;
import com.happyPlay.custom.toast.T;
import com.happyPlay.sdk.SDKManager;
import com.happyPlay.sdk.SDKSup;
import com.happyPlay.sdk.bean.SDKBean;
import com.happyPlay.sdk.bean.SDKPayBean;
import com.happyPlay.sdk.bean.SDKRequestBean;
import com.happyPlay.sdk.tools.Rsa;
import com.happyPlay.sdk.tools.UtilTools;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 百度渠道SDK
 *
 */
public class BaiduSDK extends SDKSup {

	/**
	 * Guards the one-time BDGameSDK.initApplication call; it is an instance field, so the guard
	 * holds per object.
	 */
	private Boolean isReg = false;

	public final static String SDK_NAME = "baidu";

	/**
	 * Server address for login verification, taken from the login request's "loginUrlPath" param;
	 * doAuth stops with a toast when it is null or empty.
	 */
	private String login_url = "";
	private String uid = "";
	private String accessToken = "";
	/**
	 * Set when a login request arrives before init has succeeded, so the init callback can run
	 * doLogin later.
	 */
	private Boolean needLogin = false;
	/**
	 * Becomes true only in the init callback on result code 0; it is never reset.
	 */
	private Boolean isInit = false;

	/**
	 * Registers the SDK name with the base class and passes the host's main Application to
	 * BDGameSDK.initApplication.
	 */
	public BaiduSDK() {
		setSdkName(SDK_NAME);
		Log.e("SDKManager", "reg BaiduSDK~~~~");
		if (!isReg) {
			isReg = true;
			BDGameSDK.initApplication(SDKManager.getInstance().getMainApplication()); // 初始化sdk
		}
	}

	/**
	 * Starts the asynchronous BDGameSDK.init and installs the exit, float-window switch and
	 * session-invalid listeners, then reports true at once without waiting for init to finish.
	 */
	@Override
	public boolean initSDK() {
		Log.e("SDKManager", "init BaiduSDK~~~~");
		initBaiduSDK();
		// Lets the framework route its exit request through BDGameSDK.gameExit, which kills the
		// process only when the SDK calls onGameExit.
		SDKManager.getInstance().setExitGameListener(new SDKManager.ExitGameListener() {
			@Override
			public void onExitGame() {
				BDGameSDK.gameExit(getMainActivity(), new OnGameExitListener() {
					@Override
					public void onGameExit() {
						System.exit(0);
					}
				});
			}
		});
		setSuspendWindowChangeAccountListener();
		setSessionInvalidListener();
		return true;
	}

	/**
	 * 初始化百度sdk
	 */
	private void initBaiduSDK() {
		BDGameSDKSetting bdGameSDKSetting = new BDGameSDKSetting();
		// getAppid() must hold a decimal integer, because Integer.parseInt throws
		// NumberFormatException for anything else and stops initSDK.
		bdGameSDKSetting.setAppID(Integer.parseInt(getAppid())); // 设置appid
		bdGameSDKSetting.setAppKey(getKey()); // 设置你的key
		bdGameSDKSetting.setDomain(BDGameSDKSetting.Domain.RELEASE); // 设置环境，sdk内部使用
		bdGameSDKSetting
				.setOrientation(BDGameSDKSetting.Orientation.LANDSCAPE); // 设置横竖屏
		BDGameSDK.init(getMainActivity(), bdGameSDKSetting,
				new IResponse<Void>() {
					public void onResponse(int resultCode, String resultDesc,
							Void extraData) {
						// A failed init only logs, so isInit stays false and later login requests
						// keep being deferred.
						if (0 != resultCode) {
							Log.e("SDKManager", "初始化失败～");
						} else {
							Log.e("SDKManager", "初始化成功～");
							isInit = true;
							// 初始化成功以后方可调用其他api
							if (needLogin) {
								doLogin();
							}
						}
					}
				});
	}

	/**
	 * Request codes map as follows: 5 is login, 2 is pay, 7 is account switch, and 6 and any
	 * unknown code do nothing. True is always returned, even when the work runs later or fails.
	 */
	@Override
	public boolean exeSDKFun(int requestCode, SDKBean sdkBean) {
		switch (requestCode) {
		case 5: // 登录
			// Stores the URL before the init check so that a deferred login still finds it when
			// doAuth runs.
			login_url = (String) sdkBean.getParam().get("loginUrlPath");
			Log.e("SDKManager", "doLogin~~~~~");
			if (isInit) {
				needLogin = false;
				doLogin();
			} else {
				needLogin = true;
			}
			break;
		case 2: // 支付
			onPay((SDKPayBean) sdkBean);
			break;
		case 6:
			break;
		case 7: // 切换账号
			onSwitchAccount();
			break;
		}
		return true;
	}

	/**
	 * Asks for confirmation, then logs out, schedules a relaunch of the app's launch activity and
	 * exits the process. Cancelling only closes the dialog.
	 */
	private void onSwitchAccount() {
		AlertDialog.Builder builder = new AlertDialog.Builder(SDKManager
				.getInstance().getMainActivity());
		builder.setTitle("切换账号");
		builder.setMessage("是否注销当前账号？点击确定后，将重新登录游戏！");
		builder.setCancelable(false);
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			@SuppressLint("NewApi")
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				BDGameSDK.logout();
				Intent intent = getMainActivity().getPackageManager()
						.getLaunchIntentForPackage(
								getMainActivity().getPackageName());
				// FLAG_ONE_SHOT makes the relaunch intent usable only once, and request code 0
				// identifies it.
				PendingIntent restartIntent = PendingIntent.getActivity(
						SDKManager.getInstance().getMainApplication(), 0,
						intent, PendingIntent.FLAG_ONE_SHOT);
				AlarmManager mgr = (AlarmManager) getMainActivity()
						.getSystemService(Context.ALARM_SERVICE);
				// The alarm must be set before System.exit, because nothing after exit runs; 600
				// ms of RTC time later the launcher intent fires.
				mgr.set(AlarmManager.RTC,
						System.currentTimeMillis() + 600L, restartIntent); // 600毫秒后重启应用
				System.exit(0); // 结束进程之前可以把你程序的注销或者退出代码放在这段代码之前
			}
		});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.create().show();
	}

	/**
	 * Shows announcements, then opens the SDK login. Code -20 reports cancel, 0 continues to
	 * doAuth, and any other code reports failure with that code.
	 */
	private void doLogin() {
		// 获取公告信息
		BDGameSDK.getAnnouncementInfo(getMainActivity());
		BDGameSDK.login(getMainActivity(), new IResponse<Void>() {
			@Override
			public void onResponse(int resultCode, String resultDesc,
					Void extraData) {
				Log.d("login", "this resultCode is " + resultCode);
				switch (resultCode) {
				case -20: // 登录取消
					showLogin("登录取消，请重试！");
					getReqListener().onCancel(BaiduSDK.this, resultCode);
					break;
				case 0: // 登录成功，处理登录信息验证和用户信息获取。
					// The uid is kept in the field for doPay's setCpUid, while the token is passed
					// on to doAuth for verification.
					uid = BDGameSDK.getLoginUid();
					accessToken = BDGameSDK.getLoginAccessToken();
					Log.e("SDKManager", "uid___" + uid);
					Log.e("SDKManager", "accessToken___" + (TextUtils.isEmpty(accessToken) ? "" : "***"));
					doAuth(uid, accessToken);
					break;
				default: // 登录失败
					showLogin("登录失败，请重试！");
					getReqListener().onFailed(BaiduSDK.this, resultCode);
					break;
				}
			}
		});
	}

	/**
	 * The float view is shown before the URL check, so it appears even when verification cannot
	 * run. The body is a JSON object with appId, AccessToken, Timestamp, ChannelCode, Idfa and
	 * ClientSign, POSTed to login_url.
	 */
	private void doAuth(String uid, String accessToken) {
		BDGameSDK.showFloatView(getMainActivity());
		if (login_url == null || login_url.equals("")) {
			Toast.makeText(getMainActivity(), "未配置服务器请求地址！", Toast.LENGTH_LONG)
					.show();
			return;
		}
		List<NameValuePair> param = new ArrayList<NameValuePair>();
		param.add(new BasicNameValuePair("appId", getAppid()));
		param.add(new BasicNameValuePair("AccessToken", accessToken));
		// The timestamp is Unix seconds cast to int and is used both in the body and in the
		// signature.
		String timestamp = Integer.toString((int) (System.currentTimeMillis() / 1000L));
		param.add(new BasicNameValuePair("Timestamp", timestamp));
		param.add(new BasicNameValuePair("ChannelCode", UtilTools
				.getChannelCode()));
		param.add(new BasicNameValuePair("Idfa", UtilTools.getIMEI()));

		// 计算client sign
		String clientSign = "";
		String secretstr = "";
		// The signing key is appended only when one is configured; otherwise the signature covers
		// just the timestamp text.
		if (getWebMD5Key()) {
			secretstr = getWebServerMd5();
		}
		// For timestamp "1000" with key K, the MD5 input is "Timestamp=1000K"; the uid and token
		// are not part of the signature.
		String signCollection = "Timestamp=" + timestamp + secretstr;
		clientSign = Rsa.getMD5(signCollection);

		JSONObject arrayObj = new JSONObject();
		try {
		for (NameValuePair p : param) {
			arrayObj.put(p.getName(), p.getValue());
		}
				arrayObj.put("ClientSign", clientSign);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		String entity_ = arrayObj.toString();

		Log.d("SDKManager", "doauth URL is:" + login_url);
		Log.d("SDKManager", "entity_ length is:" + entity_.length());

		UtilTools.sendHttpRequestPost(getMainActivity(), login_url, entity_,
				"请求服务器，获取鉴权中..", new UtilTools.HttpResponseCallback() {

					@Override
					public void success(byte[] data) {
						// Decodes the reply with the platform default charset; a reply without
						// "code" ends in the JSONException branch as a failure.
						String reqData = new String(data);
						Log.d("SDKManager", "reqData length is:" + reqData.length());
						try {
							JSONObject ret = new JSONObject(reqData);
							Integer code = ret.getInt("code");
							// Success requires code 1 together with account, pwd and isReg fields;
							// a missing field throws JSONException and is reported as failed with
							// code 0.
							if (code == 1) {// 鉴权成功
								String account = ret.getString("account");
								String pwd = ret.getString("pwd");
								Boolean isReg = ret.getBoolean("isReg");

								SDKRequestBean requestBean = new SDKRequestBean();
								requestBean.setUserName(account);// 渠道唯一账号ID
								requestBean.setUserPw(pwd);

								HashMap<String, String> param = new HashMap<String, String>();
								// The raw server reply is forwarded as "loginData", and isReg
								// becomes the "true" or "false" string in "isNewUser".
								param.put("isNewUser", isReg.toString());
								param.put("loginData", reqData);
								requestBean.setParam(param);
								getReqListener().onSuccess(BaiduSDK.this,
										requestBean);
							} else {
								showLogin("登录失败，请重试！");
								getReqListener().onFailed(BaiduSDK.this, 0);
							}
						} catch (JSONException e) {
							e.printStackTrace();
							showLogin("登录参数异常！");
							getReqListener().onFailed(BaiduSDK.this, 0);
						}
					}

					@Override
					public void failed(int code) {
						showLogin("网络异常，请重新登录！");
						getReqListener().onFailed(BaiduSDK.this, code);
					}
				});
	}

	/**
	 * 获取网站md5加密key
	 */
	private boolean getWebMD5Key() {
		// Only checks that a signing key is configured; callers then read it again through
		// getWebServerMd5().
		String key = getWebServerMd5();
		if (key == null || key.equals("")) {
			Log.e("SDKManager", "未配置网站md5加密key！");
			return false;
		}

		return true;
	}

	private void showLogin(String msg) {
		Toast.makeText(getMainActivity(), msg, Toast.LENGTH_LONG).show();
	}

	private void onPay(SDKPayBean sdkBean) {
		doPay(sdkBean);
	}

	/**
	 * Posts a signed order request to the channel's ExURL2 and calls doPay only when the reply's
	 * code is 1. Unlike doAuth, its body carries no appId or token.
	 */
	private void onCreateBaiduOrder(final SDKPayBean sdkBean) {
		/*
		 * 创建订单
		 */
		String url = sdkBean.getChannelInfo().getExURL2();
		if (url == null || url.equals("")) {
			Toast.makeText(getMainActivity(), "未配置服务器请求地址！", Toast.LENGTH_LONG)
					.show();
			return;
		}
		List<NameValuePair> param = new ArrayList<NameValuePair>();
		try {
			URLEncoder.encode(sdkBean.getGoodsname(), "utf-8");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		String timestamp = Integer.toString((int) (System.currentTimeMillis() / 1000L));
		param.add(new BasicNameValuePair("Timestamp", timestamp));
		param.add(new BasicNameValuePair("ChannelCode", UtilTools
				.getChannelCode()));
		param.add(new BasicNameValuePair("Idfa", UtilTools.getIMEI()));

		// 计算client sign
		String clientSign = "";
		String secretstr = "";
		if (getWebMD5Key()) {
			secretstr = getWebServerMd5();
		}
		String signCollection = "Timestamp=" + timestamp + secretstr;
		clientSign = Rsa.getMD5(signCollection);

		JSONObject arrayObj = new JSONObject();
		try {
			for (NameValuePair p : param) {
				arrayObj.put(p.getName(), p.getValue());
			}
			arrayObj.put("ClientSign", clientSign);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		String entity_ = arrayObj.toString();

		UtilTools.sendHttpRequestPost(getMainActivity(), url, entity_, "下单中..",
				new UtilTools.HttpResponseCallback() {
			
					@Override
					public void success(byte[] data) {
						// An empty reply only logs, so the listener receives no result for this
						// order.
						if (data == null || data.length == 0) {
							Log.e("SDKManager",
									"onCreateOppoOrder failed.. data = 0");
							return;
						}
						String reqData = new String(data);
						try {
							JSONObject ret = new JSONObject(reqData);
							Integer code = ret.getInt("code");
							if (code == 1) {// 下单成功
								doPay(sdkBean);
							} else {
								T.showAnimErrorToast(getMainActivity(), "下单失败！服务器返回异常");
								getReqListener().onFailed(BaiduSDK.this, 0);
							}
						} catch (JSONException e) {
							T.showAnimErrorToast(getMainActivity(), "下单失败！服务器返回异常");
							getReqListener().onFailed(BaiduSDK.this, 0);
						}
					}

					@Override
					public void failed(int code) {
						T.showAnimErrorToast(getMainActivity(), "下单失败！");
						// A transport failure is reported as cancel rather than failure.
						getReqListener().onCancel(BaiduSDK.this, 0);
					}
				});
	}

	/**
	 * Builds a PayOrderInfo from the pay bean and starts the SDK payment, reporting the outcome
	 * through the listener.
	 */
	private void doPay(SDKPayBean sdkBean) {
		String gameOrderSN = sdkBean.getOrderno();
		String productName = sdkBean.getGoodsname();
		String totalAmount = sdkBean.getMoney() + "";
		// The ext info joins channel code, app id and a fixed tag with "|"; for example, channel
		// "C1" and app id "123" give "C1|123|NewNotify".
		String ext = UtilTools.getChannelCode() + "|" + getAppid() + "|NewNotify";
		if (TextUtils.isEmpty(totalAmount)) {
			Toast.makeText(getMainActivity(), "无效的订单金额", Toast.LENGTH_LONG)
					.show();
			return;
		}
		// getMoney() must render as a whole number; a value such as "6.0" makes parseLong throw
		// NumberFormatException.
		long amount = Long.parseLong(totalAmount);
		PayOrderInfo orderInfo = new PayOrderInfo();
		orderInfo.setCooperatorOrderSerial(gameOrderSN);// 合作方自定义订单号，必填，确保唯一
		orderInfo.setProductName(productName);
		orderInfo.setTotalPriceCent(amount);// 以分为单位。必须是大于0的整数。
		orderInfo.setRatio(1);//百度支付添加的充值比例，默认1倍。
		orderInfo.setExtInfo(ext);
		// Uses the uid from the last successful login or float-window switch, and it is empty if
		// neither has happened.
		orderInfo.setCpUid(uid);
		BDGameSDK.pay(getMainActivity(), orderInfo, null,
				new IResponse<PayOrderInfo>() {
					public void onResponse(int resultCode, String resultDesc,
							PayOrderInfo orderInfo) {
						String result = "订单已经提交，支付结果未知";
						// Only -30 reports cancel and -31 reports failure; 0, -32 and every other
						// code report success, with the final result left to the server
						// notification.
						switch (resultCode) {
						case 0: // 支付成功
							result = "支付成功:" + resultDesc;
							getReqListener().onSuccess(BaiduSDK.this);
							break;
						case -30:
							// 支付取消,查询服务器上订单状态,以服务器通知为准
							result = "取消支付";
							getReqListener().onCancel(BaiduSDK.this, 0);
							break;
						case -31: // 支付失败
							result = "支付失败：" + resultDesc;
							getReqListener().onFailed(BaiduSDK.this, 0);
							break;
						case -32:
							result = "订单已经提交，支付结果未知"; // 处理中,最终支付结果以服务器通知为准
							getReqListener().onSuccess(BaiduSDK.this);
							break;
						default:
							result = "订单已经提交，支付结果未知";
							getReqListener().onSuccess(BaiduSDK.this);
							break;
						}
						Log.e("SDKManager", "resultStr___" + result);
					}
				});
	}

	/**
	 * 设置浮窗的账号切换监听器
	 */
	private void setSuspendWindowChangeAccountListener() {
		// Handles switches started from the SDK float window: -21 and unknown codes show a failure
		// toast, -20 is ignored, and 0 refreshes uid and forces a restart.
		BDGameSDK.setSuspendWindowChangeAccountListener(getMainActivity(),
				new IResponse<Void>() {
					@Override
					public void onResponse(int resultCode, String resultDesc,
							Void extraData) {
						switch (resultCode) {
						case -21:
							Toast.makeText(
									getMainActivity(),
									"账号切换失败!",
									Toast.LENGTH_LONG).show();
							break;
						case -20:
							break;
						case 0: // 切换成功
							// The new uid is stored before the dialog, though the process exits
							// once it is confirmed.
							uid = BDGameSDK.getLoginUid();
							Toast.makeText(getMainActivity(), "账号切换成功！",
									Toast.LENGTH_LONG).show();

							// The dialog is not cancelable and offers only a confirm button, so
							// the user must accept the restart.
							AlertDialog.Builder builder = new AlertDialog.Builder(
									SDKManager.getInstance().getMainActivity());
							builder.setTitle("账号切换成功");
							builder.setMessage("点击确定后，将重新登录游戏！");
							builder.setCancelable(false);
							builder.setPositiveButton("确定",
									new DialogInterface.OnClickListener() {
										@Override
										@SuppressLint("NewApi")
										public void onClick(
												DialogInterface dialog,
												int which) {
											dialog.dismiss();
											Intent intent = getMainActivity()
													.getPackageManager()
													.getLaunchIntentForPackage(
															getMainActivity()
																	.getPackageName());
											PendingIntent restartIntent = PendingIntent
													.getActivity(
															SDKManager
																	.getInstance()
																	.getMainApplication(),
															0,
															intent,
															PendingIntent.FLAG_ONE_SHOT);
											AlarmManager mgr = (AlarmManager) getMainActivity()
													.getSystemService(
															Context.ALARM_SERVICE);
											mgr.set(AlarmManager.RTC,
													System.currentTimeMillis()
															+ 600L,
													restartIntent); // 600毫秒后重启应用
											System.exit(0); // 结束进程之前可以把你程序的注销或者退出代码放在这段代码之前
										}
									});
							builder.create().show();
							break;
						default:
							Toast.makeText(getMainActivity(), "账号切换失败",
									Toast.LENGTH_LONG).show();
						}
					}
				});
	}

	/**
	 * session失效的监听器
	 */
	private void setSessionInvalidListener() {
		// On code 0 the session listener runs the whole login flow again, including doAuth, and
		// ignores all other codes.
		BDGameSDK.setSessionInvalidListener(new IResponse<Void>() {
			@Override
			public void onResponse(int resultCode, String resultDesc,
					Void extraData) {
				switch (resultCode) {
				case 0:
					doLogin();
					break;
				default:
					break;
				}
			}
		});
	}

	/**
	 * Forwards resume and pause to BDGameSDK alongside the base class handling.
	 */
	@Override
	public void activityOnResume() {
		super.activityOnResume();
		BDGameSDK.onResume(getMainActivity());
	}

	@Override
	public void activityOnCreate() {
		super.activityOnCreate();
	}

	@Override
	public void activityOnActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.activityOnActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Back press always asks BDGameSDK to show its exit flow, and the process ends only if the
	 * user confirms.
	 */
	@Override
	public void activityOnBackKeyPressed() {
		super.activityOnBackKeyPressed();
		BDGameSDK.gameExit(getMainActivity(), new OnGameExitListener() {
			@Override
			public void onGameExit() {
				System.exit(0);
			}
		});
	}

	@Override
	public void activityOnNewIntent(Intent paramIntent) {
		super.activityOnNewIntent(paramIntent);
	}

	@Override
	public void activityOnStop() {
		super.activityOnStop();
	}

	@Override
	public void activityOnStart() {
		super.activityOnStart();
	}

	@Override
	public void activityOnRestart() {
		super.activityOnRestart();
	}

	@Override
	public void activityOnPause() {
		super.activityOnPause();
		BDGameSDK.onPause(getMainActivity());
	}

	/**
	 * Closes the float view that doAuth showed when the host activity is destroyed.
	 */
	@Override
	public void activityOnDestroy() {
		super.activityOnDestroy();
		BDGameSDK.closeFloatView(getMainActivity());
	}

}
