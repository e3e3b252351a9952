/*
 * Value type for an ad load error: code, message, domain and an optional cause, with equality,
 * hashing and text written out by hand over all four fields.
 */
package app.ads

data class LoadAdError(
    val code: Int,
    val message: String,
    val domain: String,
    val cause: String?,
) {

    /**
     * Used for errors that carry only a code and a message. It fills the domain with an empty
     * string and the cause with null.
     */
    constructor(
        code: Int,
        message: String
    ) : this(code, message, "", null)

    override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + domain.hashCode()
        // A null cause adds 0, so the final step is 31 times the running hash plus 0.
        result = 31 * result + (cause?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The text starts with "PhLoadAdError", and a null cause prints as "null".
        val sb = StringBuilder("PhLoadAdError(code=")
        sb.append(this.code)
        sb.append(", message=")
        sb.append(this.message)
        sb.append(", domain=")
        sb.append(this.domain)
        sb.append(", cause=")
        sb.append(this.cause)
        sb.append(')')
        return sb.toString()
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj !is LoadAdError) {
            return false
        }
        if (this.code != obj.code) {
            return false
        }
        if (this.message != obj.message) {
            return false
        }
        if (this.domain != obj.domain) {
            return false
        }
        // Two null causes compare as equal.
        if (this.cause != obj.cause) {
            return false
        }
        return true
    }
}
