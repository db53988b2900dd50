/*
 * Immutable Gson-mapped holder for one integer user id, read from the JSON key user_id. Equality,
 * hashing and the string form depend only on that id.
 */
package app.dto.geo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class LoginResponseDTO {
    @SerializedName("user_id")@Expose
    private final int userId;

    public LoginResponseDTO(int userId) {
        this.userId = userId;
    }

    public final int getUserId() {
        return this.userId;
    }

    /**
     * Returns true at once for the same reference. Otherwise it returns true only for another
     * LoginResponseDTO with an equal userId, so null or any other type gives false.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof LoginResponseDTO) {
                LoginResponseDTO that = (LoginResponseDTO) other;
                if ((this.userId == that.userId ? 1 : 0) != 0) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Boxing and hashing the int yields the id itself, which keeps the hash consistent with
     * equals.
     */
    public int hashCode() {
        return Integer.valueOf(this.userId).hashCode();
    }

    public String toString() {
        return "LoginResponseDTO(userId=" + this.userId + ")";
    }
}
