package api.response

/**
 * The HTTP statuses a response can carry, each known by an id from 1 (Unknown) up. The ids
 * follow the order below.
 */
object ErrorCodes {
    private val statuses = listOf(
        "Unknown" to -1,
        "Continue" to 100,
        "SwitchingProtocols" to 101,
        "Processing" to 102,
        "OK" to 200,
        "Created" to 201,
        "Accepted" to 202,
        "NonAuthoritativeInformation" to 203,
        "NoContent" to 204,
        "ResetContent" to 205,
        "PartialContent" to 206,
        "MultiStatus" to 207,
        "AlreadyReported" to 208,
        "IMUsed" to 226,
        "MultipleChoices" to 300,
        "MovedPermanently" to 301,
        "Found" to 302,
        "SeeOther" to 303,
        "NotModified" to 304,
        "UseProxy" to 305,
        "TemporaryRedirect" to 307,
        "PermanentRedirect" to 308,
        "BadRequest" to 400,
        "Unauthorized" to 401,
        "PaymentRequired" to 402,
        "Forbidden" to 403,
        "NotFound" to 404,
        "MethodNotAllowed" to 405,
        "NotAcceptable" to 406,
        "ProxyAuthenticationRequired" to 407,
        "RequestTimeout" to 408,
        "Conflict" to 409,
        "Gone" to 410,
        "LengthRequired" to 411,
        "PreconditionFailed" to 412,
        "PayloadTooLarge" to 413,
        "URITooLong" to 414,
        "UnsupportedMediaType" to 415,
        "RangeNotSatisfiable" to 416,
        "ExpectationFailed" to 417,
        "ImATeapot" to 418,
        "MisdirectedRequest" to 421,
        "UnprocessableEntity" to 422,
        "Locked" to 423,
        "FailedDependency" to 424,
        "UpgradeRequired" to 426,
        "PreconditionRequired" to 428,
        "TooManyRequests" to 429,
        "RequestHeaderFieldsTooLarge" to 431,
        "UnavailableForLegalReasons" to 451,
        "InternalServerError" to 500,
        "NotImplemented" to 501,
        "BadGateway" to 502,
        "ServiceUnavailable" to 503,
        "GatewayTimeout" to 504,
        "HTTPVersionNotSupported" to 505,
        "VariantAlsoNegotiates" to 506,
        "InsufficientStorage" to 507,
        "LoopDetected" to 508,
        "NotExtended" to 510,
        "NetworkAuthenticationRequired" to 511
    )

    /** How many statuses there are; their ids run from 1 to this. */
    val count: Int
        get() = statuses.size

    /** The HTTP code of the status [id]; an unknown id is Unknown's -1. */
    fun toStatusCode(id: Int): Int = statuses.getOrNull(id - 1)?.second ?: -1

    /** The name of the status [id]; an unknown id is "Unknown". */
    fun toName(id: Int): String = statuses.getOrNull(id - 1)?.first ?: "Unknown"
}
