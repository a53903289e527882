/*
 * Stand-in for the GeTui SDK's GTNotificationMessage (push SDK, no registry serves it). The app reads none of its
 * contents, so it carries none.
 */
package com.igexin.sdk.message;

public class GTNotificationMessage {
}
