/*
 * Flattens a possibly null UserDTO into a profile, replacing each missing field with 0 or the
 * emptyString value, while birthDate and createDate stay nullable.
 */
package app.model

import app.dto.user.UserDTO
import app.util.TextUtils.empty as emptyString

/**
 * Passing null gives 0 for id, gender and counts, emptyString for the text fields and null dates;
 * both flags always start false.
 */
class UserProfile (dto: UserDTO?){

    val id = dto?.id ?: 0
    val name = dto?.name ?: String.emptyString()
    val fullName = dto?.fullName ?: String.emptyString()
    val imageUrl = dto?.image ?: String.emptyString()
    val gender = dto?.gender ?: 0
    private val friendsCount = dto?.friendsCount ?: 0
    private val friendRequestsCount = dto?.friendRequestsCount ?: String.emptyString()
    private val trainingAreasCount = dto?.areasCount ?: 0
    private val journalsCount = dto?.journalsCount ?: 0
    val email = dto?.email ?: String.emptyString()
    val cityId = dto?.cityId ?: 0
    val countryId = dto?.countryId ?: 0
    val birthDate = dto?.birthDate
    private val createDate = dto?.createDate
    private var isInFriends: Boolean = false
    private var isMe: Boolean = false
}
