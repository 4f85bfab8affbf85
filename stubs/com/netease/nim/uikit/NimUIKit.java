/* Stand-in for the NetEase IM UI kit (com.netease.nim.uikit), which no registry serves: a chat opens the plain stand-in ChatActivity. */
package com.netease.nim.uikit;

import android.content.Context;
import android.content.Intent;

public class NimUIKit {

    /** Opens a one-to-one chat with that IM account. */
    public static void startP2PSession(Context context, String account) {
        context.startActivity(new Intent(context, ChatActivity.class).putExtra(ChatActivity.ACCOUNT, account));
    }
}
