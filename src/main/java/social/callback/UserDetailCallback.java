/*
 * Callback that delivers a loaded RealmUserDetailInfo, declared non-null.
 */
package social.callback;

import com.alsaria.auth.model.data.realm.RealmUserDetailInfo;

import org.jetbrains.annotations.NotNull;

public interface UserDetailCallback {
    void onUserDetailLoaded(@NotNull RealmUserDetailInfo userDetail);
}
