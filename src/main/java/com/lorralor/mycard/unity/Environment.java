/*
 * Passed to MyCard.Initialize; the tests show it reaching PayActivity as its sandbox flag.
 */
package com.lorralor.mycard.unity;

// 交易環境: Sandbox 使用MyCard測試伺服器, Production 為正式環境
public enum Environment {
	Sandbox,
	Production
}
