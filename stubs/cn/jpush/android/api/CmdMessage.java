/*
 * Stand-in for the JPush SDK's CmdMessage (push SDK, no registry serves it). The app reads none of its
 * contents, so it carries none.
 */
package cn.jpush.android.api;

public class CmdMessage {
}
