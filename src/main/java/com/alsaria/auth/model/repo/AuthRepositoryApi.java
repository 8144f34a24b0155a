/*
 * Declares the contract of an authentication repository covering a main account and the desla,
 * hiring, meetup, megaphone and shop accounts. Every method that returns a Flow wraps its value in
 * a Result, so callers collect the flow to learn success or failure, and writes with no payload
 * use Result of Unit. Beside these sit plain synchronous methods: the app token and user id,
 * getters returning Realm-typed records, and boolean login flags.
 */
package com.alsaria.auth.model.repo;

import com.alsaria.auth.model.data.desla.DatingPatchMeReqBody;
import com.alsaria.auth.model.data.desla.DatingSignupReqBody;
import com.alsaria.auth.model.data.desla.MyDatingUserProfile;
import com.alsaria.auth.model.data.desla.verify.VerifyEmailReqBody;
import com.alsaria.auth.model.data.desla.verify.VerifyEmailResBody;
import com.alsaria.auth.model.data.desla.verify.VerifyMyCodeReqBody;
import com.alsaria.auth.model.data.hiring.Education;
import com.alsaria.auth.model.data.hiring.HiringLoginResBody;
import com.alsaria.auth.model.data.hiring.HiringUserData;
import com.alsaria.auth.model.data.hiring.Language;
import com.alsaria.auth.model.data.hiring.License;
import com.alsaria.auth.model.data.hiring.WorkExperience;
import com.alsaria.auth.model.data.login.GetMeResponseBody;
import com.alsaria.auth.model.data.login.LoginReqBody;
import com.alsaria.auth.model.data.login.LoginResBody;
import com.alsaria.auth.model.data.login.PatchMeReqBody;
import com.alsaria.auth.model.data.login.SignUpReqBody;
import com.alsaria.auth.model.data.login.SignUpResBody;
import com.alsaria.auth.model.data.meetup.MeetupLoginResBody;
import com.alsaria.auth.model.data.meetup.MeetupUserInfo;
import com.alsaria.auth.model.data.megaphone.MegaphoneUser;
import com.alsaria.auth.model.data.realm.RealmUserDetailInfo;
import com.alsaria.auth.model.data.realm.desla.RealmDatingCompanyInfo;
import com.alsaria.auth.model.data.realm.desla.RealmDatingUserInfo;
import com.alsaria.auth.model.data.realm.hiring.RealmHiringUserInfo;
import com.alsaria.auth.model.data.realm.meetup.RealmMeetupUserInfo;
import com.alsaria.auth.model.data.realm.megaphone.RealmMegaphoneUserInfo;
import com.alsaria.auth.model.data.realm.shop.RealmWalletUserInfo;
import com.alsaria.auth.model.data.shop.WalletUserInfo;
import com.alsaria.auth.model.data.user.UserDetailInfo;
import com.alsaria.auth.model.data.user.UserInfo;

import java.util.List;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

import repository.Result;

public interface AuthRepositoryApi {
    /**
     * The delete, patch and post methods for hiring entries take the whole education, language,
     * license or work experience object and emit only success or failure as Result of Unit.
     */
    @NotNull
    Flow<Result<Unit>> deleteHiringEducation(@NotNull Education education);

    @NotNull
    Flow<Result<Unit>> deleteHiringLanguage(@NotNull Language language);

    @NotNull
    Flow<Result<Unit>> deleteHiringLicense(@NotNull License license);

    @NotNull
    Flow<Result<Unit>> deleteHiringWorkExperience(@NotNull WorkExperience workExperience);

    /**
     * Emits the stored accounts as a list of RealmUserDetailInfo records wrapped in a Result.
     */
    @NotNull
    Flow<Result<List<RealmUserDetailInfo>>> getAllLoginAccounts();

    @NotNull
    String getAppToken();

    @NotNull
    String getAppUserId();

    @NotNull
    Flow<Result<MyDatingUserProfile>> getDeslaUserInfo();

    @NotNull
    Flow<Result<HiringUserData>> getHiringUserData();

    RealmDatingCompanyInfo getLocalDeslaCompanyInfo();

    RealmDatingUserInfo getLocalDeslaUserInfo();

    RealmHiringUserInfo getLocalHiringUserInfo();

    RealmMeetupUserInfo getLocalMeetupUserInfo();

    RealmMegaphoneUserInfo getLocalMegaphoneUserInfo();

    RealmWalletUserInfo getLocalWalletUserProfile();

    @NotNull
    Flow<Result<MeetupUserInfo>> getMeetupUserInfo();

    /**
     * Takes the user ID explicitly, unlike the per-service info calls around it, which take no
     * arguments.
     */
    @NotNull
    Flow<Result<MegaphoneUser>> getMpUserInfo(@NotNull String userId);

    @NotNull
    Flow<Result<GetMeResponseBody>> getMyUserInfo();

    UserDetailInfo getUserDetailInfo();

    @NotNull
    Flow<Result<UserInfo>> getUserInfo(@NotNull String userId);

    @NotNull
    Flow<Result<WalletUserInfo>> getWalletUserProfile();

    /**
     * Synchronous flags, one per service, with no Flow or Result around them.
     */
    boolean isDeslaLogin();

    boolean isHiringLogin();

    boolean isMeetupLogin();

    boolean isMegaphoneLogin();

    boolean isShopLogin();

    /**
     * The main login takes a request body, while the per-service logins below take no arguments.
     */
    @NotNull
    Flow<Result<LoginResBody>> login(@NotNull LoginReqBody loginReqBody);

    @NotNull
    Flow<Result<MyDatingUserProfile>> loginDesla();

    @NotNull
    Flow<Result<HiringLoginResBody>> loginHiring();

    @NotNull
    Flow<Result<MeetupLoginResBody>> loginMeetup();

    @NotNull
    Flow<Result<WalletUserInfo>> loginShop();

    @NotNull
    Flow<Result<Unit>> logout();

    @NotNull
    Flow<Result<Unit>> patchDeslaMe(@NotNull DatingPatchMeReqBody datingPatchMeReqBody);

    @NotNull
    Flow<Result<Unit>> patchHiringEducation(@NotNull Education education);

    @NotNull
    Flow<Result<Unit>> patchHiringLanguage(@NotNull Language language);

    @NotNull
    Flow<Result<Unit>> patchHiringLicense(@NotNull License license);

    @NotNull
    Flow<Result<Unit>> patchHiringUserData(@NotNull HiringUserData hiringUserData);

    @NotNull
    Flow<Result<Unit>> patchHiringWorkExperience(@NotNull WorkExperience workExperience);

    /**
     * Unlike the other patch methods, emits a MeetupUserInfo rather than Unit.
     */
    @NotNull
    Flow<Result<MeetupUserInfo>> patchMeetupMeSpecialties(@NotNull List<String> specialties);

    /**
     * Takes a refresh flag alongside the body, as updateAlsariaLibraries does.
     */
    @NotNull
    Flow<Result<Unit>> patchMyUserInfo(@NotNull PatchMeReqBody patchMeReqBody, boolean refresh);

    @NotNull
    Flow<Result<Unit>> postHiringEducation(@NotNull Education education);

    @NotNull
    Flow<Result<Unit>> postHiringLanguage(@NotNull Language language);

    @NotNull
    Flow<Result<Unit>> postHiringLicense(@NotNull License license);

    @NotNull
    Flow<Result<Unit>> postHiringWorkExperience(@NotNull WorkExperience workExperience);

    /**
     * signUp takes and returns the main account's bodies; signupDesla below emits a
     * MyDatingUserProfile, the same type as loginDesla and getDeslaUserInfo.
     */
    @NotNull
    Flow<Result<SignUpResBody>> signUp(@NotNull SignUpReqBody signUpReqBody);

    @NotNull
    Flow<Result<MyDatingUserProfile>> signupDesla(@NotNull DatingSignupReqBody datingSignupReqBody);

    @NotNull
    Flow<Result<Unit>> updateAlsariaLibraries(boolean refresh);

    @NotNull
    Flow<Result<Unit>> updateRealmUserInfoLoginAt(@NotNull String userId, long loginAt);

    @NotNull
    Flow<Result<VerifyEmailResBody>> verifyDeslaEmail(@NotNull VerifyEmailReqBody verifyEmailReqBody);

    /**
     * Takes an id separately from the request body, which verifyDeslaEmail does not.
     */
    @NotNull
    Flow<Result<Unit>> verifyDeslaMyCode(@NotNull String id, @NotNull VerifyMyCodeReqBody verifyMyCodeReqBody);
}
