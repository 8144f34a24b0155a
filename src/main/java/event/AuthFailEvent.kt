package event

/**
 * A login or sign-up that failed on the server, with its properties (the platform and message).
 */
class AuthFailEvent(
    name: AuthEventName,
    props: Map<String, Any>,
) : ParamEvent(name, LinkedHashMap(props))
