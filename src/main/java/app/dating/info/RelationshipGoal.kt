/*
 * Lists the relationship goal options, from Marry through Undecided, each with a value string and
 * a localized title. The declaration order sets each entry's ordinal and the order that values()
 * returns, so reordering the entries changes both.
 */
package app.dating.info

import android.content.Context
import com.obtefen.gale.R

enum class RelationshipGoal(override val value: String): ItemOption {
    Marry("relation_marry"),
    Relationship("relation_relationship"),
    RelationshipButDating("relation_relationship_but_dating"),
    Dating("relation_dating"),
    DatingButRelationship("relation_dating_but_relationship"),
    Chat("relation_chat"),
    Undecided("relation_undecided");

    /**
     * Resolves the title through the given context from the string resource matching the entry.
     * The when has no else branch, so a new goal will not compile until it gets its own branch
     * here.
     */
    override fun getTitle(context: Context): String {
        return when (this) {
            Marry -> {
                context.getString(R.string.dating_info_relation_marry)
            }
            Relationship -> {
                context.getString(R.string.dating_info_relation_relationship)
            }
            RelationshipButDating -> {
                context.getString(R.string.dating_info_relation_relationship_but_dating)
            }
            Dating -> {
                context.getString(R.string.dating_info_relation_dating)
            }
            DatingButRelationship -> {
                context.getString(R.string.dating_info_relation_dating_but_relationship)
            }
            Chat -> {
                context.getString(R.string.dating_info_relation_chat)
            }
            Undecided -> {
                context.getString(R.string.dating_info_relation_undecided)
            }
        }
    }
}
