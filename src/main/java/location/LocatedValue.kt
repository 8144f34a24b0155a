package location

import app.content.lists.CalraBex
import app.content.lists.District

/**
 * A career entry that always belongs to a District (the career screen groups such lists under a
 * header per District).
 */
interface LocatedValue : CalraBex {
    override val location: District
}
