package app.user;

import com.alsaria.auth.model.data.realm.RealmUserDetailInfo;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The signed-in user as the rest of the app reads it (implemented by userinfo.UserInfoManager).
 * Declared in Java, like AuthRepositoryApi, so Kotlin callers may read the stored user either as
 * getUserDetailInfo() or as the property userDetailInfo.
 */
public interface UserInfoViewModel {
    /**
     * The stored user detail of the current login; null when nobody is signed in.
     */
    RealmUserDetailInfo getUserDetailInfo();

    /**
     * The app's tag, the given tags and the user's tags, joined by commas.
     */
    String getTagsString(String... tags);

    ArrayList<String> getUserTags();

    /**
     * The user's properties for analytics.
     */
    JSONObject toJson();

    /**
     * The user properties the analytics trackers send with every event: those of toJson().
     */
    default JSONObject getUserProperties() {
        return toJson();
    }

    void reset();

    /**
     * Reads the stored user detail again (the store is read on every call, so this is the latest).
     */
    default RealmUserDetailInfo refreshUserDetailInfo() {
        return getUserDetailInfo();
    }
}
