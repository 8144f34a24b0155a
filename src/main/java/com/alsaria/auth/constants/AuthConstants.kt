/*
 * Builds every server URL the app calls by joining host roots and paths read from the native
 * auth-lib through JNI. The result depends on two inputs: the build's AppContext, held in app, and
 * the inherited domain, which is DevelopDomain, ProductionDomain or CustomDomain. A CustomDomain
 * returns its own url in place of every host root. Each getter recomputes its value and calls
 * native code again on every read, so a change of domain shows up on the next access. The
 * functions at the bottom give callers stable names that forward to these getters.
 */
package com.alsaria.auth.constants

import android.content.Context
import android.util.Log
import app.domain.DomainAwareBase
import app.extension.simpleNameOf
import com.alsaria.config.AlsariaDomain.CustomDomain
import com.alsaria.config.AlsariaDomain.DevelopDomain
import com.alsaria.config.AlsariaDomain.ProductionDomain
import config.AppContext
import format.FormatUtils

/**
 * The constructor's context is only passed up to DomainAwareBase. The getters read the inherited
 * context and domain members, because a plain constructor parameter is not visible inside a
 * getter.
 */
class AuthConstants(
		context: Context,
		@JvmField val app: AppContext,
) : DomainAwareBase(context) {


	/**
	 * Runs for every instance; loading the same library again has no further effect. A caught
	 * failure is only logged at info level, tagged with the class's simple name, and construction
	 * still completes.
	 */
	init {
		// The native library supplies the host and path values below.
		try {
			System.loadLibrary("auth-lib")
		} catch (e: Exception) {
			Log.i(simpleNameOf(this), e.toString())
		}
	}


	// --- Native ---
	private external fun d0001(context: Context): String
	private external fun d0002(context: Context): String
	private external fun d0003(context: Context): String
	private external fun d0004(context: Context): String

	/**
	 * The a and b suffixes are the develop and production variants of one root, as rootUrl,
	 * webHost and authHost choose them. d0013/d0014 serve appHost in the same way.
	 */
	private external fun d0011a(context: Context): String
	private external fun d0011b(context: Context): String
	private external fun d0012a(context: Context): String
	private external fun d0012b(context: Context): String
	private external fun d0013(context: Context): String
	private external fun d0014(context: Context): String
	private external fun d0015a(context: Context): String
	private external fun d0015b(context: Context): String
	private external fun d0016(context: Context): String

	/**
	 * From here on, natives return pieces that FormatUtils.concat appends to a host. The
	 * exceptions are d2101, which is returned as it stands, and d2102/d2103, which supply a format
	 * string and its second argument.
	 */
	private external fun d1001(context: Context): String
	private external fun d1002(context: Context): String
	private external fun d1003(context: Context): String
	private external fun d1004(context: Context): String
	private external fun d1005(context: Context): String
	private external fun d1006(context: Context): String
	private external fun d1007(context: Context): String
	private external fun d1008(context: Context): String
	private external fun d1009(context: Context): String
	private external fun d1010(context: Context): String
	private external fun d1011(context: Context): String
	private external fun d1012(context: Context): String

	private external fun d1601(context: Context): String
	private external fun d1602(context: Context): String
	private external fun d1603(context: Context): String

	private external fun d1701(context: Context): String
	private external fun d1702(context: Context): String
	private external fun d1703(context: Context): String
	private external fun d1704(context: Context): String
	private external fun d1801(context: Context): String
	private external fun d1802(context: Context): String
	private external fun d1803(context: Context): String
	private external fun d1804(context: Context): String
	private external fun d1901(context: Context): String
	private external fun d1902(context: Context): String
	private external fun d1903(context: Context): String
	private external fun d1904(context: Context): String
	private external fun d1905(context: Context): String
	private external fun d1906(context: Context): String
	private external fun d1907(context: Context): String
	private external fun d1908(context: Context): String
	private external fun d1909(context: Context): String
	private external fun d1910(context: Context): String
	private external fun d1911(context: Context): String

	private external fun d2001(context: Context): String
	private external fun d2002(context: Context): String
	private external fun d2003(context: Context): String
	private external fun d2004(context: Context): String
	private external fun d2005(context: Context): String

	private external fun d2101(context: Context): String
	private external fun d2102(context: Context): String
	private external fun d2103(context: Context): String



	// --- Public ---
	val rootUrl: String
		get() = when (domain) {
			is DevelopDomain -> d0011a(context)
			is ProductionDomain -> d0011b(context)
			is CustomDomain -> (domain as CustomDomain).url
		}

	/**
	 * Apen and Phar read the same native for develop and production, so only other apps get
	 * distinct hosts per domain. For example, app = Phar with ProductionDomain gives d0003, and
	 * the else branch with DevelopDomain gives d0001.
	 */
	val serverHost: String get() =
		when (app) {
			AppContext.Apen -> when (domain) {
				is DevelopDomain -> d0004(context)
				is ProductionDomain -> d0004(context)
				is CustomDomain -> (domain as CustomDomain).url
			}
			AppContext.Phar -> when (domain) {
				is DevelopDomain -> d0003(context)
				is ProductionDomain -> d0003(context)
				is CustomDomain -> (domain as CustomDomain).url
			}
			else -> when(domain) {
				is DevelopDomain -> d0001(context)
				is ProductionDomain -> d0002(context)
				is CustomDomain -> (domain as CustomDomain).url
			}
		}

	/**
	 * authHost is the base for signInUrl through getRemoveUrl.
	 */
	val authHost: String get() =
		when(domain) {
			is DevelopDomain -> d0015a(context)
			is ProductionDomain -> d0015b(context)
			is CustomDomain -> (domain as CustomDomain).url
		}

	val webHost: String get() =
		when(domain) {
			is DevelopDomain -> d0012a(context)
			is ProductionDomain -> d0012b(context)
			is CustomDomain -> (domain as CustomDomain).url
		}

	val appHost: String get() =
		when(domain) {
			is DevelopDomain -> d0013(context)
			is ProductionDomain -> d0014(context)
			is CustomDomain -> (domain as CustomDomain).url
		}

	/**
	 * Every URL built on serverHost changes with both app and domain. With CustomDomain, rootUrl
	 * and serverHost are the same url, so adminRootUrl and adminServerUrl differ only in their
	 * paths.
	 */
	val logoutUrl get() = FormatUtils.concat(serverHost, d1010(context))
	val adminRootUrl get() = FormatUtils.concat(rootUrl, d1601(context))
	val adminServerUrl: String get() = FormatUtils.concat(serverHost, d1602(context))
	val adminUrl get() = FormatUtils.concat(rootUrl, d1603(context))
	/**
	 * For Nstation, privacyUrl and helpUrl use d1003 and d1001; for every other app they use d1004
	 * and d1002.
	 */
	val privacyUrl get() = when(app) {
		AppContext.Nstation -> FormatUtils.concat(serverHost, d1003(context))
		else -> FormatUtils.concat(serverHost, d1004(context))
	}
	val termsUrl get() = FormatUtils.concat(serverHost, d1005(context))
	val helpUrl get() = when(app) {
		AppContext.Nstation -> FormatUtils.concat(serverHost, d1001(context))
		else -> FormatUtils.concat(serverHost, d1002(context))
	}
	/**
	 * The joined string is used as a format pattern, and userId fills its specifier. The host is
	 * not escaped, so any % in the host also takes part in formatting.
	 */
	fun getCalendarUrl(userId: String): String {
		val urlFormat = FormatUtils.concat(serverHost, d1006(context))
		return urlFormat.format(userId)
	}

	val passwordUrl: String get() =
		FormatUtils.concat(serverHost, d1007(context))
	val statusUrl: String get() =
		FormatUtils.concat(serverHost, d1008(context))
	val settingsUrl: String get() =
		FormatUtils.concat(serverHost, d1009(context))
	val avatarUrl: String get() =
		FormatUtils.concat(serverHost, d1011(context))
	val profileUrl: String get() =
		FormatUtils.concat(serverHost, d1012(context))

	/**
	 * Doubling % in the host stops the host from being read as a format specifier. format() with
	 * no arguments then turns each %% back into %, so a host such as a%b comes out unchanged. A
	 * path containing a specifier that needs an argument would throw here.
	 */
	val deviceUrl: String get() =
		FormatUtils.concat(serverHost.replace("%", "%%"), d1701(context)).format()
	val callbackUrl: String get() =
		FormatUtils.concat(webHost.replace("%", "%%"), d1702(context)).format()
	val registerUrl: String get() =
		FormatUtils.concat(webHost.replace("%", "%%"), d1703(context)).format()
	val resetUrl: String get() =
		FormatUtils.concat(webHost.replace("%", "%%"), d1704(context)).format()
	/**
	 * verifyUrl, codeUrl and getUserUrl sit on appHost, which is d0013 for develop and d0014 for
	 * production.
	 */
	val verifyUrl: String get() =
		FormatUtils.concat(appHost, d1801(context))
	val refreshUrl: String get() =
		FormatUtils.concat(serverHost, d1802(context))
	val codeUrl: String get() =
		FormatUtils.concat(appHost, d1803(context))

	/**
	 * Same pattern as getCalendarUrl: the host plus d1804 forms a format string, and userId is its
	 * argument.
	 */
	fun getUserUrl(userId: String): String =
		FormatUtils.concat(appHost, d1804(context)).format(userId)

	val tokenUrl: String get() = FormatUtils.concat(serverHost, d1901(context))
	val signInUrl: String get() = FormatUtils.concat(authHost, d1902(context))
	val signOutUrl: String get() = FormatUtils.concat(authHost, d1903(context))
	val refreshTokenUrl: String get() = FormatUtils.concat(authHost, d1904(context))

	/**
	 * getItemUrl, getEditUrl, getDeleteUrl and getRemoveUrl each format authHost plus their own
	 * path with id. These four are the only id-taking URLs on authHost.
	 */
	fun getItemUrl(id: String): String =
		FormatUtils.concat(authHost, d1905(context)).format(id)

	val countUrl: String get() = FormatUtils.concat(authHost, d1906(context))

	fun getEditUrl(id: String): String =
		FormatUtils.concat(authHost, d1907(context)).format(id)

	val listUrl: String get() = FormatUtils.concat(authHost, d1908(context))

	fun getDeleteUrl(id: String): String =
		FormatUtils.concat(authHost, d1909(context)).format(id)

	val statsUrl: String get() = FormatUtils.concat(authHost, d1910(context))

	fun getRemoveUrl(id: String): String =
		FormatUtils.concat(authHost, d1911(context)).format(id)

	val reportUrl: String get() = FormatUtils.concat(serverHost, d2001(context))

	/**
	 * cdnRoot uses one native for both develop and production, so only CustomDomain changes it.
	 */
	val cdnRoot: String get() =
		when (domain) {
			is DevelopDomain -> d0016(context)
			is ProductionDomain -> d0016(context)
			is CustomDomain -> (domain as CustomDomain).url
		}

	/**
	 * imageUrl, assetUrl, uploadUrl and downloadUrl are the only URLs built on cdnRoot.
	 */
	val imageUrl: String get() = FormatUtils.concat(cdnRoot, d2002(context))
	val assetUrl: String get() = FormatUtils.concat(cdnRoot, d2003(context))
	val uploadUrl: String get() = FormatUtils.concat(cdnRoot, d2004(context))
	val downloadUrl: String get() = FormatUtils.concat(cdnRoot, d2005(context))

	/**
	 * channel is the raw native string, with no host joined to it.
	 */
	val channel get() = d2101(context)
	fun formatIpAddress(ip: String): String =
		d2102(context).format(ip, d2103(context))

	// --- Endpoints, under the names the remote data sources read them by (apiUrls) ---
	// Each group of native paths serves one service: d10xx the account, d16xx the shop, d17xx
	// Meetup, d18xx Megaphone, d19xx Hiring, d20xx Desla, d21xx the IP lookup; in each group the
	// path on serverHost is the signed-message call.
	fun eulaInfoUrl() = helpUrl
	/**
	 * The mapping is positional: each alias returns the getter named on its right, whatever the
	 * two names suggest. For example, loginUrl() returns privacyUrl, which depends on app.
	 */
	fun loginUrl() = privacyUrl
	fun signUpUrl() = termsUrl
	fun userUrl(userId: String) = getCalendarUrl(userId)
	fun meUrl() = passwordUrl
	fun reconnectFacebookUrl() = statusUrl
	fun myLocationUrl() = settingsUrl
	fun routineUpdateTimeUrl() = logoutUrl
	fun mySuperLikeScoreUrl() = avatarUrl
	fun myCharacterUrl() = profileUrl

	fun shopMeUrl() = adminRootUrl
	fun shopSignedMessageUrl() = adminServerUrl
	fun shopSignupUrl() = adminUrl

	/**
	 * The four Meetup aliases sit on deviceUrl and the webHost URLs. They are the only ones that
	 * pass through the %-escaping and format() step.
	 */
	fun meetupSignedMessageUrl() = deviceUrl
	fun meetupLoginUrl() = callbackUrl
	fun meetupMeUrl() = registerUrl
	fun meetupMeSpecialtiesUrl() = resetUrl

	fun mpLoginUrl() = verifyUrl
	fun mpSignedMessageUrl() = refreshUrl
	fun mpMeUrl() = codeUrl
	fun mpUserUrl(userId: String) = getUserUrl(userId)

	fun hiringSignedMessageUrl() = tokenUrl
	fun hiringLoginUrl() = signInUrl
	fun hiringUserDataUrl() = signOutUrl
	fun hiringEducationsUrl() = refreshTokenUrl
	fun hiringEducationUrl(id: String) = getItemUrl(id)
	fun hiringLicensesUrl() = countUrl
	fun hiringLicenseUrl(id: String) = getEditUrl(id)
	fun hiringWorkExperiencesUrl() = listUrl
	fun hiringWorkExperienceUrl(id: String) = getDeleteUrl(id)
	fun hiringLanguagesUrl() = statsUrl
	fun hiringLanguageUrl(id: String) = getRemoveUrl(id)

	fun deslaSignedMessageUrl() = reportUrl
	fun deslaMeUrl() = imageUrl
	fun deslaSignupUrl() = assetUrl
	fun deslaVerifyUrl() = uploadUrl
	fun deslaLoginUrl() = downloadUrl

	/**
	 * myPublicIpUrl returns channel as it stands. myLocationInfoUrl passes the looked-up IP into
	 * the d2102 pattern.
	 */
	fun myPublicIpUrl() = channel
	fun myLocationInfoUrl(publicIp: String) = formatIpAddress(publicIp)

}
