// 替身: MyCard 支付SDK 的 Config, 只有本函式庫用到的成員; 遊戲打包真正的SDK
package tw.com.mycard.paymentsdk.baseLib;

public class Config {
	// 交易結果JSON所在的Intent extra
	public static final String PaySDK_Result = "PaySDK_Result";
}
