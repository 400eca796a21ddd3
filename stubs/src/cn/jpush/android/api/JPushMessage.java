// Stand-in for the JPush client SDK (no push service here): a message type of the receiver callbacks; none arrive here.
package cn.jpush.android.api;

public class JPushMessage {
}
