/*
 * Runs a payment flow in stages that share static state. Purchase stores the caller activity,
 * auth-code query values and listener, then AuthCodeRequester fetches an auth code by HTTP GET. A
 * usable code launches PurchaseActivity, which opens the payment SDK screen, and a paid trade
 * there starts TradeResult, which sends the auth code to the trade-result URL. Every outcome ends
 * in PurchaseResult, which clears mainActivity so a new Purchase can start and calls the listener
 * at most once.
 */
package com.lorralor.mycard.unity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import tw.com.mycard.paymentsdk.MyCardSDK;

/**
 * Suppresses the lint warning for keeping an Activity in a static field; mainActivity is cleared
 * by PurchaseResult.
 */
@SuppressLint("StaticFieldLeak")
public class MyCard {
	// 錯誤代碼
	public static final int ResultCode_Success = 1;							// 成功
	public static final int ResultCode_AuthCode_NetworkConnectionFailed = 2;// 網路連接失敗
	public static final int ResultCode_AuthCode_UnknownResult = 3;			// 未知回應
	public static final int ResultCode_Payment_JsonException = 4;	// 交易結果解析失敗
	public static final int ResultCode_Payment_UserCanceled = 5;	// 使用者取消
	public static final int ResultCode_Payment_TradingFailed = 6;	// MyCard回傳交易失敗
	public static final int ResultCode_TradeResult_NetworkConnectionFailed = 7;// 交易結果網路連接失敗

	// 遊戲交易結果回傳格式
	public interface OnPurchaseResultListener {
		/**
		 * On success, message is the trade-result response body; on trading failure it is the
		 * SDK's returnMsg; for every other code it is empty.
		 */
		void onResult(int resultCode, String message);
	}

	// 遊戲初始化
	public static void Initialize(Environment env, String authCodeUrl, String tradeResultUrl) {
		// Overwrites the defaults declared at the end of the class; only requests started
		// afterwards use the new values.
		environment = env;
		MyCard.authCodeUrl = authCodeUrl;
		MyCard.tradeResultUrl = tradeResultUrl;
	}

	// 遊戲交易
	public static void Purchase(Activity mainActivity, QueryValues authCodeQueryValues, OnPurchaseResultListener onPurchaseResultListener) {
		// A non-null mainActivity marks a purchase in flight, so a second call is dropped without
		// any listener callback.
		if (MyCard.mainActivity != null)
			return;

		MyCard.mainActivity = mainActivity;
		MyCard.authCodeQueryValues = authCodeQueryValues;
		MyCard.onPurchaseResultListener = onPurchaseResultListener;

		// The request runs off the UI thread; its onPostExecute continues the flow on the main
		// thread.
		new AuthCodeRequester().execute();
	}

	// 開啟SDK的交易Activity, 交易結果由PurchaseActivity上報
	static void StartPayActivity(Activity activity) {
		MyCardSDK payment = new MyCardSDK(activity);
		// The sandbox flag comes from environment, and authCode must already hold the value
		// fetched by AuthCodeRequester.
		payment.StartPayActivityForResult(environment == Environment.Sandbox, authCode);
	}
	
	// 結果回傳
	static void PurchaseResult(int resultCode) {
		PurchaseResult(resultCode, "");
	}

	// 結果回傳
	static void PurchaseResult(int resultCode, String message) {
		// Only the first result after a Purchase reaches the listener; later calls return here.
		if (mainActivity == null)
			return;

		// Cleared before the callback so the listener can start a new Purchase from inside
		// onResult.
		mainActivity = null;
		if (onPurchaseResultListener != null)
			onPurchaseResultListener.onResult(resultCode, message);
	}

	/**
	 * Started by PurchaseActivity once the SDK reports a paid trade.
	 */
	static class TradeResult extends AsyncTask<String, Integer, String> {
		// 耗時操作 http get authcode
		@Override
		protected String doInBackground(String... params) {
			String response = null;

			try {
				QueryValues query = new QueryValues();
				// The only parameter sent is the current authCode.
				query.append("authcode", authCode);
				response = HttpConnection(tradeResultUrl, query);
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Null means the request failed or the server answered with a status other than 200.
			return response;
		}

		// onPreExecute方法, 用于在執行後台任務前, 做一些UI操作
		@Override
		protected void onPreExecute() {
			Log.i(TAG, "TradeResult onPreExecute");
		}

		// 執行完後台任務後顯示結果, result是doInBackground執行後的回傳值
		@Override
		protected void onPostExecute(String result) {
			// Any non-null body, even an empty one, is reported as success with the body as
			// message.
			if (result != null)
				PurchaseResult(MyCard.ResultCode_Success, result);
			else
				PurchaseResult(MyCard.ResultCode_TradeResult_NetworkConnectionFailed);
		}
	}

	static class AuthCodeRequester extends AsyncTask<Void, Integer, String> {
		// 耗時操作 http get authcode
		@Override
		protected String doInBackground(Void... params) {
			String response = null;

			try {
				// Uses the query values stored by Purchase.
				response = HttpConnection(authCodeUrl, authCodeQueryValues);
			} catch (Exception e) {
				e.printStackTrace();
			}

			return response;
		}

		// onPreExecute方法, 用于在執行後台任務前, 做一些UI操作
		@Override
		protected void onPreExecute() {
			Log.i(TAG, "AuthCode onPreExecute");
		}

		// 執行完後台任務後顯示結果, result是doInBackground執行後的回傳值
		@Override
		protected void onPostExecute(String response) {
			if (response != null) {
				// An empty body or the literal "0" counts as no auth code.
				if (response.equals("") || response.equals("0")) {
					PurchaseResult(MyCard.ResultCode_AuthCode_UnknownResult);
				} else {
					// Kept in the static field so StartPayActivity and TradeResult can read it
					// later.
					authCode = response;
					Log.i(TAG, "取得AuthCode: " + authCode);

					// 開啟Activity繼續交易流程
					mainActivity.startActivity(new Intent(mainActivity, PurchaseActivity.class));
				}
			} else {
				PurchaseResult(MyCard.ResultCode_AuthCode_NetworkConnectionFailed);
			}
		}
	}

	/**
	 * Issues a GET with the query appended after "?", and returns the body on HTTP 200 or null on
	 * any other status or IOException.
	 */
	private static String HttpConnection(String url, QueryValues query) {
		String response = null;
		HttpURLConnection connection = null;

		try {
			Log.i(TAG, "HttpConnection: " + url + "?" + query.toString());

			// Query values go in exactly as QueryValues.toString produces them, with no further
			// encoding.
			URL requestUrl = new URL(url + "?" + query.toString());
			connection = (HttpURLConnection) requestUrl.openConnection();
			// Both timeouts are 30000 ms, which is 30 seconds.
			connection.setReadTimeout(30000);
			connection.setConnectTimeout(30000);
			connection.setRequestProperty("accept", "*/*");

			if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
				InputStream inputStream = connection.getInputStream();
				BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
				StringBuilder builder = new StringBuilder();
				String line;
				// readLine drops line breaks, so a body of "ab" and "cd" on two lines comes back
				// as "abcd".
				while ((line = reader.readLine()) != null) {
					builder.append(line);
				}
				reader.close();
				inputStream.close();
				response = builder.toString();
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Runs on both success and failure paths.
			if (connection != null)
				connection.disconnect();
		}

		return response;
	}

	private static final String TAG = MyCard.class.getName();

	/**
	 * Stays Sandbox until Initialize sets another value.
	 */
	private static Environment environment = Environment.Sandbox;

	private static String authCodeUrl = "http://billing.example/mycardweb/getauthcode.aspx";

	private static String tradeResultUrl = "http://billing.example/mycardweb/addpoint.aspx";

	private static Activity mainActivity = null;

	private static QueryValues authCodeQueryValues = null;

	private static OnPurchaseResultListener onPurchaseResultListener = null;

	/**
	 * Empty until an auth code arrives; each successful request overwrites it.
	 */
	private static String authCode = "";

}
