package megaphone

/**
 * The megaphone push events under the name the landing screen imports.
 */
typealias MegaphoneNotificationType = app.model2.MegaphoneType
