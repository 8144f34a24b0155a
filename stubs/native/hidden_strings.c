/*
 * Stand-in for the app's hidden-string native libraries (social-lib, auth-lib, shop-lib,
 * megaphone-lib, desla-lib, hiring-lib, ad-lib, deeplink-lib, nstation-lib).
 * Every function returns a placeholder made from its own name ("/s1022", "/s1045/%s"), and the
 * megaphone's from its library too ("/mp-d1604"), never the hidden text. Bases/hosts and the web
 * pages' addresses return HS_BASE + "/<name>" (an absolute URL on the local stub server).
 * build.sh compiles this file once per library with -DHS_LIB_<NAME>; see README.md.
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>

#ifndef HS_BASE
#define HS_BASE "http://127.0.0.1:8089"
#endif

/* Instance `private external fun name(context: Context): String` -> (JNIEnv*, jobject, jobject). */
#define HS_FN2(cls, fn, val)                                                              \
    JNIEXPORT jstring JNICALL Java_##cls##_##fn(JNIEnv *env, jobject self, jobject ctx) { \
        (void)self; (void)ctx;                                                            \
        return (*env)->NewStringUTF(env, val);                                            \
    }
#define HS_FN(cls, fn, val) HS_FN2(cls, fn, val)
#define P(fn) "/" #fn                 /* plain path / value, callers do not format it */
#define K(fn) #fn                     /* a key or token: its own name, no path */
#define S(fn) "/" #fn "/%s"           /* one String argument */
#define D(fn) "/" #fn "/%d"           /* one Int/Long argument */
#define B(fn) HS_BASE "/" #fn         /* base URL / host */

#ifdef HS_LIB_SOCIAL
#define C com_alsaria_social_constants_SocialConstants
HS_FN(C, s0001, B(s0001)) HS_FN(C, s0002, B(s0002)) HS_FN(C, s0003, B(s0003)) HS_FN(C, s0004, B(s0004))
HS_FN(C, s1001, P(s1001)) HS_FN(C, s1002, P(s1002)) HS_FN(C, s1003, S(s1003)) HS_FN(C, s1004, S(s1004))
HS_FN(C, s1005, S(s1005)) HS_FN(C, s1006, S(s1006)) HS_FN(C, s1007, S(s1007)) HS_FN(C, s1008, S(s1008))
HS_FN(C, s1009, S(s1009)) HS_FN(C, s1010, S(s1010)) HS_FN(C, s1011, S(s1011)) HS_FN(C, s1012, S(s1012))
HS_FN(C, s1013, S(s1013)) HS_FN(C, s1014, S(s1014)) HS_FN(C, s1015, D(s1015)) HS_FN(C, s1016, P(s1016))
HS_FN(C, s1017, P(s1017)) HS_FN(C, s1018, S(s1018)) HS_FN(C, s1019, P(s1019)) HS_FN(C, s1020, P(s1020))
HS_FN(C, s1021, D(s1021)) HS_FN(C, s1022, P(s1022)) HS_FN(C, s1023, S(s1023)) HS_FN(C, s1024, P(s1024))
HS_FN(C, s1025, S(s1025)) HS_FN(C, s1027, S(s1027)) HS_FN(C, s1028, S(s1028)) HS_FN(C, s1029, S(s1029))
HS_FN(C, s1030, S(s1030)) HS_FN(C, s1031, P(s1031)) HS_FN(C, s1032, P(s1032)) HS_FN(C, s1033, P(s1033))
HS_FN(C, s1034, S(s1034)) HS_FN(C, s1035, P(s1035)) HS_FN(C, s1035a, P(s1035a)) HS_FN(C, s1036, P(s1036))
HS_FN(C, s1037, S(s1037)) HS_FN(C, s1038, S(s1038)) HS_FN(C, s1039, S(s1039)) HS_FN(C, s1040, S(s1040))
HS_FN(C, s1041, S(s1041)) HS_FN(C, s1041a, S(s1041a)) HS_FN(C, s1042, P(s1042)) HS_FN(C, s1043, P(s1043))
HS_FN(C, s1044, S(s1044)) HS_FN(C, s1045, S(s1045)) HS_FN(C, s1046, P(s1046)) HS_FN(C, s1047, S(s1047))
HS_FN(C, s1048, S(s1048)) HS_FN(C, s1049, S(s1049)) HS_FN(C, s1050, P(s1050)) HS_FN(C, s1051, P(s1051))
HS_FN(C, s1052, S(s1052)) HS_FN(C, s1053, P(s1053)) HS_FN(C, s1054, S(s1054)) HS_FN(C, s1055, P(s1055))
HS_FN(C, s1056, S(s1056)) HS_FN(C, s1057, P(s1057)) HS_FN(C, s1058, S(s1058)) HS_FN(C, s1059, S(s1059))
HS_FN(C, reportPath, P(reportPath)) HS_FN(C, uploadPath, P(uploadPath))
HS_FN(C, s2011, P(s2011)) HS_FN(C, s2012, P(s2012)) HS_FN(C, s2013, P(s2013)) HS_FN(C, s2014, P(s2014))
HS_FN(C, s2015, P(s2015)) HS_FN(C, s2016, P(s2016)) HS_FN(C, s3001, P(s3001))
/* The web pages (terms, privacy policy, contact: s3002-s3010) are whole addresses, as the bases are. */
HS_FN(C, s3002, B(s3002)) HS_FN(C, s3003, B(s3003)) HS_FN(C, s3004, B(s3004)) HS_FN(C, s3005, B(s3005))
HS_FN(C, s3006, B(s3006)) HS_FN(C, s3007, B(s3007)) HS_FN(C, s3008, B(s3008)) HS_FN(C, s3009, B(s3009))
HS_FN(C, s3010, B(s3010))
#endif

#ifdef HS_LIB_AUTH
#define C com_alsaria_auth_constants_AuthConstants
HS_FN(C, d0001, B(d0001)) HS_FN(C, d0002, B(d0002)) HS_FN(C, d0003, B(d0003)) HS_FN(C, d0004, B(d0004))
HS_FN(C, d0011a, B(d0011a)) HS_FN(C, d0011b, B(d0011b)) HS_FN(C, d0012a, B(d0012a)) HS_FN(C, d0012b, B(d0012b))
HS_FN(C, d0013, B(d0013)) HS_FN(C, d0014, B(d0014)) HS_FN(C, d0015a, B(d0015a)) HS_FN(C, d0015b, B(d0015b))
HS_FN(C, d0016, B(d0016))
HS_FN(C, d1001, P(d1001)) HS_FN(C, d1002, P(d1002)) HS_FN(C, d1003, P(d1003)) HS_FN(C, d1004, P(d1004))
HS_FN(C, d1005, P(d1005)) HS_FN(C, d1006, S(d1006)) HS_FN(C, d1007, P(d1007)) HS_FN(C, d1008, P(d1008))
HS_FN(C, d1009, P(d1009)) HS_FN(C, d1010, P(d1010)) HS_FN(C, d1011, P(d1011)) HS_FN(C, d1012, P(d1012))
HS_FN(C, d1601, P(d1601)) HS_FN(C, d1602, P(d1602)) HS_FN(C, d1603, P(d1603))
HS_FN(C, d1701, P(d1701)) HS_FN(C, d1702, P(d1702)) HS_FN(C, d1703, P(d1703)) HS_FN(C, d1704, P(d1704))
HS_FN(C, d1801, P(d1801)) HS_FN(C, d1802, P(d1802)) HS_FN(C, d1803, P(d1803)) HS_FN(C, d1804, S(d1804))
HS_FN(C, d1901, P(d1901)) HS_FN(C, d1902, P(d1902)) HS_FN(C, d1903, P(d1903)) HS_FN(C, d1904, P(d1904))
HS_FN(C, d1905, S(d1905)) HS_FN(C, d1906, P(d1906)) HS_FN(C, d1907, S(d1907)) HS_FN(C, d1908, P(d1908))
HS_FN(C, d1909, S(d1909)) HS_FN(C, d1910, P(d1910)) HS_FN(C, d1911, S(d1911))
HS_FN(C, d2001, P(d2001)) HS_FN(C, d2002, P(d2002)) HS_FN(C, d2003, P(d2003)) HS_FN(C, d2004, P(d2004))
HS_FN(C, d2005, P(d2005))
HS_FN(C, d2101, P(d2101)) HS_FN(C, d2102, "/d2102/%s/%s") HS_FN(C, d2103, P(d2103))
#endif

#ifdef HS_LIB_SHOP
#define C com_alsaria_shop_constants_ShopConstants
HS_FN(C, d0000, B(d0000)) HS_FN(C, d0001, B(d0001))
HS_FN(C, d1604, P(d1604)) HS_FN(C, d1605, S(d1605)) HS_FN(C, d1606, P(d1606)) HS_FN(C, d1607, S(d1607))
HS_FN(C, d1608, P(d1608)) HS_FN(C, d1609, S(d1609)) HS_FN(C, d1610, P(d1610)) HS_FN(C, d1611, P(d1611))
#endif

#ifdef HS_LIB_MEGAPHONE
#define C com_alsaria_megaphone_constants_MpConstants
/* The shop's paths have the same names (d1604 ... d1610): the megaphone's carry its library's
 * prefix ("/mp-d1604", "/mp-d1605/%s"), so each reaches the backend stand-in at its own address. */
#undef P
#undef S
#define P(fn) "/mp-" #fn
#define S(fn) "/mp-" #fn "/%s"
HS_FN(C, d0001, B(d0001)) HS_FN(C, d0002, B(d0002))
HS_FN(C, d1604, P(d1604)) HS_FN(C, d1605, S(d1605)) HS_FN(C, d1606, S(d1606)) HS_FN(C, d1607, S(d1607))
HS_FN(C, d1608, S(d1608)) HS_FN(C, d1609, S(d1609)) HS_FN(C, d1610, P(d1610)) HS_FN(C, d1612, S(d1612))
HS_FN(C, d1613, S(d1613))
#endif

#ifdef HS_LIB_HIRING
#define C com_alsaria_hiring_constants_HiringConstants
HS_FN(C, h0000, B(h0000)) HS_FN(C, h0001, B(h0001)) HS_FN(C, h0038, P(h0038))
#endif

#ifdef HS_LIB_AD
#define C com_alsaria_ad_constants_AdConstants
HS_FN(C, ad1010, B(ad1010)) HS_FN(C, ad1601, S(ad1601)) HS_FN(C, ad1602, S(ad1602))
#endif

#ifdef HS_LIB_NSTATION
#define C com_obtefen_gale_constants_Constants
HS_FN(C, a0002, B(a0002)) HS_FN(C, a3004, B(a3004)) HS_FN(C, a3005, B(a3005))
HS_FN(C, a1501, P(a1501)) HS_FN(C, a1502, S(a1502)) HS_FN(C, a1503, D(a1503)) HS_FN(C, a1504, P(a1504))
HS_FN(C, a1505, P(a1505)) HS_FN(C, a1506, S(a1506)) HS_FN(C, a1507, P(a1507)) HS_FN(C, a1508, P(a1508))
HS_FN(C, a3015, P(a3015)) HS_FN(C, sdkKey, K(sdkKey)) HS_FN(C, mixpanelKey, K(mixpanelKey))
#endif

#if defined(HS_LIB_DESLA) || defined(HS_LIB_DEEPLINK)
/*
 * These classes' external funs are not known (DeslaConstants is missing from the sources;
 * DeepLinkConstants declares none). JNI_OnLoad binds, with RegisterNatives, every native method
 * returning String that the classes below declare, whatever its name or parameters, to a
 * trampoline returning "/<name>" plus the slots listed for that name in hs_slots (none otherwise).
 */
#ifdef HS_LIB_DESLA
static const char *hs_classes[] = { "com/obtefen/desla/constants/DeslaConstants", NULL };
#else
static const char *hs_classes[] = { "com/alsaria/deeplink/constants/DeepLinkConstants",
                                    "domain/DomainAwareConstants", NULL };
#endif
/* name -> one letter per argument its callers format in: 's' (%s) or 'd' (%d); "B" = a base URL
 * (HS_BASE "/<name>"), which callers put in front of a path. */
static const struct { const char *name, *slots; } hs_slots[] = {
    { "ds0001", "B" }, { "ds3001", "B" }, { "ds3002", "B" }, /* terms, contact: whole web addresses */
    { "ds1002", "s" }, { "ds1003", "s" }, { "ds1004", "s" }, { "ds1005", "s" }, { "ds1006", "s" },
    { "ds1007", "s" }, { "ds1008", "s" }, { "ds1009", "s" }, { "ds1011", "s" }, { "ds1012", "d" },
    { "ds1013", "s" }, { "ds1020", "s" }, { "ds1023", "s" }, { "ds1024", "ss" },
    { NULL, NULL } };

#define HS_POOL 64
static char *hs_values[HS_POOL];
static int hs_used;
#define T(t, i) static jstring hs_t##t(JNIEnv *e, jobject o) { (void)o; return (*e)->NewStringUTF(e, hs_values[i]); }
#define T8(b) T(b##0, b*8) T(b##1, b*8+1) T(b##2, b*8+2) T(b##3, b*8+3) \
              T(b##4, b*8+4) T(b##5, b*8+5) T(b##6, b*8+6) T(b##7, b*8+7)
T8(0) T8(1) T8(2) T8(3) T8(4) T8(5) T8(6) T8(7)
#define R8(b) hs_t##b##0, hs_t##b##1, hs_t##b##2, hs_t##b##3, hs_t##b##4, hs_t##b##5, hs_t##b##6, hs_t##b##7
/* Extra JNI arguments (e.g. the Context) are ignored; safe with the caller-cleans C ABIs. */
static void *hs_tramp[HS_POOL] = { R8(0), R8(1), R8(2), R8(3), R8(4), R8(5), R8(6), R8(7) };

/* Appends the JNI descriptor of a Class.getName() value ("int", "android.content.Context", "[I"). */
static void hs_desc(char *out, size_t n, const char *cn) {
    static const char *prim[][2] = { {"boolean","Z"}, {"byte","B"}, {"char","C"}, {"short","S"},
        {"int","I"}, {"long","J"}, {"float","F"}, {"double","D"} };
    size_t k, len = strlen(out);
    for (k = 0; k < 8; k++)
        if (!strcmp(cn, prim[k][0])) { strncat(out, prim[k][1], n - len - 1); return; }
    if (len + strlen(cn) + 3 > n) return;
    int array = cn[0] == '[';           /* array names are already descriptors */
    if (!array) out[len++] = 'L';
    for (; *cn; cn++) out[len++] = *cn == '.' ? '/' : *cn;
    if (!array) out[len++] = ';';
    out[len] = 0;
}

static int hs_exc(JNIEnv *env) { /* clears and reports a pending exception */
    if (!(*env)->ExceptionCheck(env)) return 0;
    (*env)->ExceptionClear(env);
    return 1;
}

static void hs_bind(JNIEnv *env, const char *name) {
    jclass cls = (*env)->FindClass(env, name);
    if (!cls) { (*env)->ExceptionClear(env); return; }
    jclass ccls = (*env)->FindClass(env, "java/lang/Class");
    jclass mcls = (*env)->FindClass(env, "java/lang/reflect/Method");
    jclass scls = (*env)->FindClass(env, "java/lang/String");
    jmethodID declared = (*env)->GetMethodID(env, ccls, "getDeclaredMethods", "()[Ljava/lang/reflect/Method;");
    jmethodID cname = (*env)->GetMethodID(env, ccls, "getName", "()Ljava/lang/String;");
    jmethodID mods = (*env)->GetMethodID(env, mcls, "getModifiers", "()I");
    jmethodID mname = (*env)->GetMethodID(env, mcls, "getName", "()Ljava/lang/String;");
    jmethodID rtype = (*env)->GetMethodID(env, mcls, "getReturnType", "()Ljava/lang/Class;");
    jmethodID ptypes = (*env)->GetMethodID(env, mcls, "getParameterTypes", "()[Ljava/lang/Class;");
    jobjectArray ms = (*env)->CallObjectMethod(env, cls, declared);
    if (hs_exc(env) || !ms) return;
    jsize i, j, n = (*env)->GetArrayLength(env, ms);
    for (i = 0; i < n && hs_used < HS_POOL; i++) {
        jobject m = (*env)->GetObjectArrayElement(env, ms, i);
        jobject rt = (*env)->CallObjectMethod(env, m, rtype);
        int bad = hs_exc(env), native = (*env)->CallIntMethod(env, m, mods) & 0x0100; /* NATIVE */
        int ok = !hs_exc(env) && !bad && native && (*env)->IsSameObject(env, rt, scls);
        (*env)->DeleteLocalRef(env, rt);
        if (!ok) { (*env)->DeleteLocalRef(env, m); continue; }
        jstring jn = (*env)->CallObjectMethod(env, m, mname);
        hs_exc(env);
        const char *fn = (*env)->GetStringUTFChars(env, jn, NULL);
        char sig[512] = "(";
        jobjectArray ps = (*env)->CallObjectMethod(env, m, ptypes);
        hs_exc(env);
        for (j = 0; j < (*env)->GetArrayLength(env, ps); j++) {
            jobject pc = (*env)->GetObjectArrayElement(env, ps, j);
            jstring pn = (*env)->CallObjectMethod(env, pc, cname);
            hs_exc(env);
            const char *p = (*env)->GetStringUTFChars(env, pn, NULL);
            hs_desc(sig, sizeof sig - 24, p);
            (*env)->ReleaseStringUTFChars(env, pn, p);
            (*env)->DeleteLocalRef(env, pn);
            (*env)->DeleteLocalRef(env, pc);
        }
        strcat(sig, ")Ljava/lang/String;");
        const char *slots = "";
        size_t k;
        for (k = 0; hs_slots[k].name; k++) if (!strcmp(hs_slots[k].name, fn)) slots = hs_slots[k].slots;
        int base = !strcmp(slots, "B");
        char *v = malloc(strlen(HS_BASE) + strlen(fn) + 2 + 3 * strlen(slots) + 1);
        strcpy(v, base ? HS_BASE "/" : "/"); strcat(v, fn);
        for (; !base && *slots; slots++) { strcat(v, "/%"); strncat(v, slots, 1); }
        hs_values[hs_used] = v;
        JNINativeMethod nm = { (char *)fn, sig, hs_tramp[hs_used] };
        if ((*env)->RegisterNatives(env, cls, &nm, 1) == 0) hs_used++;
        else { (*env)->ExceptionClear(env); free(v); }
        (*env)->ReleaseStringUTFChars(env, jn, fn);
        (*env)->DeleteLocalRef(env, jn);
        (*env)->DeleteLocalRef(env, ps);
        (*env)->DeleteLocalRef(env, m);
    }
}

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    JNIEnv *env;
    const char **c;
    (void)reserved;
    if ((*vm)->GetEnv(vm, (void **)&env, JNI_VERSION_1_6) != JNI_OK) return JNI_ERR;
    for (c = hs_classes; *c; c++) hs_bind(env, *c);
    return JNI_VERSION_1_6;
}
#endif
