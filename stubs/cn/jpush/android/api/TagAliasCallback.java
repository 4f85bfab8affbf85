/* Stand-in for the JPush push SDK (cn.jpush), which no registry serves: the answer to setting alias and tags. */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}
