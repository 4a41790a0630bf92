// 替身: MyCard 支付SDK 的入口, 只有本函式庫用到的成員; 遊戲打包真正的SDK
package tw.com.mycard.paymentsdk;

import android.app.Activity;
import android.content.Intent;

public class MyCardSDK {
	static final String EXTRA_AUTH_CODE = "authCode";
	static final String EXTRA_SANDBOX = "sandbox";

	private final Activity activity;

	public MyCardSDK(Activity activity) {
		this.activity = activity;
	}

	// 開啟交易畫面, 結果以 requestCode 9999 回到 activity
	public void StartPayActivityForResult(boolean sandbox, String authCode) {
		Intent intent = new Intent(activity, PayActivity.class);
		intent.putExtra(EXTRA_AUTH_CODE, authCode);
		// The real SDK uses this flag to pick MyCard's test or live service; in this stub it only
		// appears in the returned message.
		intent.putExtra(EXTRA_SANDBOX, sandbox);
		activity.startActivityForResult(intent, 9999);
	}
}
