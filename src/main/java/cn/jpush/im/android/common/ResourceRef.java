/*
 * Plain mutable holder of four public strings, with no logic of its own.
 */
package cn.jpush.im.android.common;

public final class ResourceRef {
	public String key;
	public String value;
	public String contentText;
	public String tickerText;

	public ResourceRef() {
	}
}
