/*
 * Value type for an ad error made of a numeric code, a message and a domain, with equality,
 * hashing and text written out by hand over those same three fields.
 */
package app.ads

data class AdError(
    val code: Int,
    val message: String,
    val domain: String,
) {

    /**
     * Folds the fields in the order code, message, domain, multiplying by 31 between them, so two
     * errors that are equal under equals always give the same hash.
     */
    override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + domain.hashCode()
        return result
    }

    /**
     * The text starts with the prefix "PhAdError" rather than the class name.
     */
    override fun toString(): String {
        val sb = StringBuilder("PhAdError(code=")
        sb.append(this.code)
        sb.append(", message=")
        sb.append(this.message)
        sb.append(", domain=")
        sb.append(this.domain)
        sb.append(')')
        return sb.toString()
    }

    /**
     * Two errors are equal only when all three fields match.
     */
    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj !is AdError) {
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
        return true
    }
}
