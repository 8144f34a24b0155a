/*
 * Holds a saved copy of a post being composed, either a draft or an unsent post, and makes it
 * Parcelable by hand. writeToParcel writes each field in a fixed order, and PostBackupInfoCreator
 * reads them back in exactly that order, so any change to one side must be mirrored in the other.
 * Counts and presence flags written before the list and nullable values tell the reader how much
 * to consume.
 */
package app.post.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import ui.state.ValueHolder
import java.util.Locale

data class PostBackupInfo(
        var saveAt: Long,
        var userId: String = "",
        val title: String?,
        val content: String,
        val medias: List<Uri>,//all medias
        val departmentsTag: List<String> = emptyList(),
        val facilityTag: List<String> = emptyList(),
        val category: String,
        val isAnonymous: Boolean,
        val containsVote: Boolean,
        val voteOptions: List<String>,
        val tags: List<String>,
        val pollDuration: Long?,
        val backupType: BackupType,
        val blockCharacter: List<String>
): Parcelable{

    /**
     * Each constant has a string value that differs from its name in case, for example UnsentPost
     * and "unsentPost".
     */
    enum class BackupType(override val value: String): ValueHolder<String>{
        Draft("draft"),
        UnsentPost("unsentPost");

        companion object {
            // case-insensitive lookup by value, falls back to Draft
            fun from(value: String): BackupType{
                // first throws when no constant matches, and the catch turns that into Draft. For
                // example, "UNSENTPOST" gives UnsentPost and "archived" gives Draft.
                return try{
                    BackupType.values().first {
                        // Locale.ROOT keeps the comparison the same on every device locale.
                        it.value.toLowerCase(Locale.ROOT) ==
                                value.toLowerCase(Locale.ROOT)
                    }
                } catch(e: Exception){
                    BackupType.Draft
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(saveAt)
        out.writeString(userId)
        out.writeString(title)
        out.writeString(content)
        // The URI count comes first so the reader knows how many parcelables follow.
        out.writeInt(medias.size)
        medias.forEach { uri ->
            out.writeParcelable(uri, flags)
        }
        out.writeStringList(departmentsTag)
        out.writeStringList(facilityTag)
        out.writeString(category)
        // Booleans travel as 1 or 0, and the reader treats any nonzero value as true.
        out.writeInt(if(isAnonymous) 1 else 0)
        out.writeInt(if(containsVote) 1 else 0)
        out.writeStringList(voteOptions)
        out.writeStringList(tags)
        // A null duration writes only 0. A duration of 5000 writes 1 and then 5000L.
        pollDuration?.let {
            out.writeInt(1)
            out.writeLong(it)
        } ?: out.writeInt(0)
        // This writes the enum name, not its value, because the reader matches it with valueOf.
        out.writeString(backupType.name)
        out.writeStringList(blockCharacter)
    }

    class PostBackupInfoCreator : Parcelable.Creator<PostBackupInfo> {
        override fun createFromParcel(parcel: Parcel): PostBackupInfo {
            val saveAt = parcel.readLong()
            val userId = parcel.readString()!!
            val title = parcel.readString()
            val content = parcel.readString()!!
            val mediaCnt = parcel.readInt()
            val medias = mutableListOf<Uri>()
            for(i in 0 until mediaCnt){
                // The class loader lets readParcelable resolve the concrete Uri class.
                medias.add(parcel.readParcelable<Uri>(PostBackupInfo::class.java.classLoader)!!)
            }
            val departmentsTag = parcel.createStringArrayList()!!
            val facilityTag = parcel.createStringArrayList()!!
            val category = parcel.readString()!!
            val isAnonymous = if (parcel.readInt() != 0) true else false
            val containsVote = if (parcel.readInt() != 0) true else false
            val votes = parcel.createStringArrayList()!!
            val tags = parcel.createStringArrayList()!!
            // The flag must be read first; the long is read only when the flag is 1.
            val pollDuration = if(parcel.readInt() == 0) null else parcel.readLong()
            val backupType = parcel.readString().let { s ->
                PostBackupInfo.BackupType.valueOf(s!!)
            }
            val blockCharacter = parcel.createStringArrayList()!!
            return PostBackupInfo(saveAt, userId, title, content, medias,
                departmentsTag, facilityTag, category, isAnonymous, containsVote,
                votes, tags, pollDuration, backupType, blockCharacter)
        }

        override fun newArray(size: Int) = arrayOfNulls<PostBackupInfo>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PostBackupInfo> = PostBackupInfoCreator()
    }
}
