/*
 * Stand-in for the JPush SDK (not served): a command result. The stand-in has no server that
 * could send one, so it carries nothing.
 */
package cn.jpush.android.api;

public class CmdMessage {
}
