/*
 * Collects key/value pairs and renders them as a query string joined with "&".
 */
package com.lorralor.mycard.unity;

import java.util.HashMap;

public class QueryValues {
	/**
	 * A repeated key overwrites the earlier value.
	 */
	private HashMap<String, String> mValues = new HashMap<>(8);

	public void append(String key, String value) {
		mValues.put(key, value);
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();

		// HashMap gives no order, so {a=1, b=2} may render as "a=1&b=2" or "b=2&a=1".
		for (String key : mValues.keySet()) {
			String value = mValues.get(key);
			if (builder.length() > 0) {
				builder.append("&");
			}

			builder.append(key);
			builder.append("=");
			builder.append(value);
		}

		return builder.toString();
	}
}
