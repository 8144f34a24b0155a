package event

/**
 * A login or sign-up that succeeded, with its properties (the platform).
 */
class AuthSuccessEvent(
    name: AuthEventName,
    props: Map<String, Any>,
) : ParamEvent(name, LinkedHashMap(props))
