// Stand-in for the Hyphenate (Easemob) helpdesk SDK (no chat server here): the permission interceptor of its UI kit,
// which keeps XXPermissions' default behaviour.
package com.hyphenate.helpdesk.easeui.ui;

import com.hjq.permissions.IPermissionInterceptor;

public class PermissionInterceptor implements IPermissionInterceptor {
}
